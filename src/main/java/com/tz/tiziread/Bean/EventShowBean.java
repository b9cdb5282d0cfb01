/*
 * Holds a code and a list of display entries, each with a name, image URL, event type string and
 * int eventRelation.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class EventShowBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String imageUrl;
        private String eventType;
        /**
         * A primitive int, so a missing value reads as 0 rather than null, unlike the string
         * fields beside it.
         */
        private int eventRelation;

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getEventType() {
            return eventType;
        }

        public int getEventRelation() {
            return eventRelation;
        }
    }
}
