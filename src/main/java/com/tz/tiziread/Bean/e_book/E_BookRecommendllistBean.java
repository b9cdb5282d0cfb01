package com.tz.tiziread.Bean.e_book;

import java.util.List;

public class E_BookRecommendllistBean {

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

            private int id;
            private String textName;
            private String imageUrl;
            private String aurhor;
            private String shortContent;
            private int lookNumber;
            private int definedCount;

            public int getId() {
                return id;
            }

            public String getTextName() {
                return textName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getAurhor() {
                return aurhor;
            }

            public String getShortContent() {
                return shortContent;
            }

            public int getLookNumber() {
                return lookNumber;
            }

            public int getDefinedCount() {
                return definedCount;
            }
        }
    }
}
