/*
 * Holds a list of entries, each pairing a bankImage string with a bankImageType string; the list
 * is null until filled, as no setter exists.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class BankMeetingListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bankImageType;
        private String bankImage;

        public String getBankImageType() {
            return bankImageType;
        }

        public String getBankImage() {
            return bankImage;
        }
    }
}
