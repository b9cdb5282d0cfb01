/*
 * Holds an int code and a nested record of three int counts. No field is assigned in this code, so
 * getData gives null when no record was set. A count that was never set reads 0, and callers can't
 * tell that apart from a real zero.
 */
package com.tz.tiziread.Bean;

public class ParyDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int noteNum;
        private int creatorNum;
        private int partyNum;

        public int getNoteNum() {
            return noteNum;
        }

        public int getCreatorNum() {
            return creatorNum;
        }

        public int getPartyNum() {
            return partyNum;
        }
    }
}
