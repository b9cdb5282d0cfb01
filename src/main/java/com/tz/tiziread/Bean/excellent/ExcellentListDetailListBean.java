/*
 * Read-only paged-list shape: the data object carries an int total alongside the list of course
 * entries, each with a String uuid, name, author and a double price.
 */
package com.tz.tiziread.Bean.excellent;

import java.util.List;

public class ExcellentListDetailListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Held apart from the list, so total and list size can differ; an unset total reads 0.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String courseUuid;
            private String courseName;
            private String aurhor;
            /**
             * A double, so amounts such as 0.1 are binary approximations and need formatting
             * before display.
             */
            private double price;

            public String getCourseUuid() {
                return courseUuid;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getAurhor() {
                return aurhor;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
