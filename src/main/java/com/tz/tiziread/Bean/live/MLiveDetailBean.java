/*
 * Read-only full detail of one live session: an int code and a single DataBean with title, image,
 * detail and poster URLs, head count, begin time, int status, booking flag, expert name, position,
 * URL and introduction, a key, a begin URL and a list of booked user names. Unlike HomeLiveBean,
 * it carries no id or type name.
 */
package com.tz.tiziread.Bean.live;

import java.util.List;

public class MLiveDetailBean {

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

        private String title;
        private String imageUrl;
        private String detailUrl;
        private String posterUrl;
        private int peopleNum;
        private String beginTime;
        /**
         * An int here, matching LiveDetailBean but not the String status of HomeLiveBean.
         */
        private int status;
        private boolean appoint;
        private String expertName;
        private String expertPosition;
        private String expertUrl;
        private String expertIntroduce;
        private String secretKey;
        private String beginUrl;
        private List<String> appointUserNames;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public int getStatus() {
            return status;
        }

        public boolean isAppoint() {
            return appoint;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getExpertPosition() {
            return expertPosition;
        }

        public String getExpertUrl() {
            return expertUrl;
        }

        public String getExpertIntroduce() {
            return expertIntroduce;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getBeginUrl() {
            return beginUrl;
        }

        /**
         * Returns the stored list itself, which is null when unset; its size need not equal
         * peopleNum, since the two are separate fields.
         */
        public List<String> getAppointUserNames() {
            return appointUserNames;
        }
    }
}
