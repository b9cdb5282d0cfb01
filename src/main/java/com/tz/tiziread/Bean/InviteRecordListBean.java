/*
 * Holds a data object with a total count and a list of invite records, each carrying the invitee's
 * phone, image and createTime strings.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class InviteRecordListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept separately from list and never checked against it, so it need not match
         * list.size().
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

            private String inviteeUserPhone;
            private String inviteeUserImg;
            private String createTime;

            public String getInviteeUserPhone() {
                return inviteeUserPhone;
            }

            public String getInviteeUserImg() {
                return inviteeUserImg;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
