/*
 * Holds a list of records that each pair a versionNum with isUsed. Both are Strings, so versions
 * compare as text, not numbers.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class VersionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String versionNum;
        private String isUsed;

        public String getVersionNum() {
            return versionNum;
        }

        public String getIsUsed() {
            return isUsed;
        }
    }
}
