/*
 * Read-only response shape for a list of entries nested under data, each carrying the writer's
 * nick name, phone and image, a chapter number and name, the text and a creation time.
 */
package com.tz.tiziread.Bean.excellent.newExcellent;

import java.util.List;

public class Excellent_AssessListBean {

    private int code;
    private String msg;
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

            private String nick_name;
            private String phone;
            private String user_img;
            private String chapter;
            private String chapter_name;
            private String content;
            /**
             * Every entry field is a String that reads null when unset, so chapter and create_time
             * must be parsed before any numeric or date comparison.
             */
            private String create_time;

            public String getNick_name() {
                return nick_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getUser_img() {
                return user_img;
            }

            public String getChapter() {
                return chapter;
            }

            public String getChapter_name() {
                return chapter_name;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
