/*
 * Holds a nested response shape: a data object wrapping a list of entries, each with a saying and
 * an author string.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class ActorBean {

    /**
     * No setter or constructor assigns this, so it stays null unless filled by direct field
     * access; check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String saying;
            private String author;

            public String getSaying() {
                return saying;
            }

            public String getAuthor() {
                return author;
            }
        }
    }
}
