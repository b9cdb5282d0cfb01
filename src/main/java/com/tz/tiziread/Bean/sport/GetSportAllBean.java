/*
 * Holds a sport summary plus one page of records. A caller walks getData, then getPageList, then
 * getList to reach the records. Nothing initializes any level, so each may be null and should be
 * checked on the way down. Only getters exist, so values come from deserialization alone.
 */
package com.tz.tiziread.Bean.sport;

import java.io.Serializable;
import java.util.List;

public class GetSportAllBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The summed distance sits beside two per-type distances as doubles, and nothing here ties
         * the parts to the sum.
         */
        private double sumkm;
        private double type1km;
        private double type2km;
        /**
         * An int count held beside the distances, with no link to the size of the page's list.
         */
        private int sumtotal;
        private PageListBean pageList;

        public double getSumkm() {
            return sumkm;
        }

        public double getType1km() {
            return type1km;
        }

        public double getType2km() {
            return type2km;
        }

        public int getSumtotal() {
            return sumtotal;
        }

        public PageListBean getPageList() {
            return pageList;
        }

        /**
         * Wraps only the list; no page number or size is kept here.
         */
        public static class PageListBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Records are Serializable so a single one can go into an Intent, while the outer
             * levels are not.
             */
            public static class ListBean implements Serializable {

                private int id;
                private int detailType;
                private double detailKm;
                /**
                 * Both timings are longs, and the start time is a string, so parsing a date is
                 * left to the caller.
                 */
                private long detailKmTime;
                private long detailTime;
                private int detailTotal;
                private String detailStartTime;

                public int getId() {
                    return id;
                }

                public int getDetailType() {
                    return detailType;
                }

                public double getDetailKm() {
                    return detailKm;
                }

                public long getDetailKmTime() {
                    return detailKmTime;
                }

                public long getDetailTime() {
                    return detailTime;
                }

                public int getDetailTotal() {
                    return detailTotal;
                }

                public String getDetailStartTime() {
                    return detailStartTime;
                }
            }
        }
    }
}
