/*
 * Read-only response for one live session: an int code and a single DataBean with title, image,
 * type, head count, begin time, status, booking flag, expert details, a key and a begin URL.
 */
package com.tz.tiziread.Bean.live;

public class HomeLiveBean {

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

        private int id;
        private String title;
        private String imageUrl;
        private String typeName;
        private int peopleNum;
        private String beginTime;
        /**
         * A String here but an int in LiveDetailBean and MLiveDetailBean, so status values cannot
         * be compared across these classes without conversion.
         */
        private String status;
        /**
         * The field is isAppoint and its getter getIsAppoint, while the other live classes use
         * appoint with isAppoint(); an unset value reads false.
         */
        private boolean isAppoint;
        private String expertName;
        private String expertPosition;
        private String secretKey;
        private String beginUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getStatus() {
            return status;
        }

        public boolean getIsAppoint() {
            return isAppoint;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getExpertPosition() {
            return expertPosition;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getBeginUrl() {
            return beginUrl;
        }
    }
}
