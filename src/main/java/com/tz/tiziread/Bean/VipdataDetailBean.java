/*
 * Models a response whose payload is a list of DataBean records rather than a single object, with
 * any other response fields inherited from BaseBean. Each DataBean holds course details as Strings
 * except view_count, which is an int. Neither class contains logic beyond plain getters and
 * setters.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class VipdataDetailBean extends BaseBean{

    /**
     * Null until setData runs, which differs from an empty list. getData returns this same list,
     * not a copy, so changes to it change the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String aurhor;
        private String content;
        /**
         * course_id is a String here, while the other course beans carry course_uuid or courseUuid
         * instead; nothing converts between them.
         */
        private String course_id;
        private String course_name;
        private String image_rul;
        /**
         * study_num and defined_count are Strings, so arithmetic on them needs Integer.parseInt.
         * That call throws NumberFormatException for null or for text that is not a whole number,
         * such as "12a".
         */
        private String study_num;
        private String type_name;
        private String update_time;
        private String user_id;
        /**
         * The only numeric field here; it reads 0 when setView_count was never called.
         */
        private int view_count;
        /**
         * video_time and update_time are raw Strings; no parsing or format check happens here.
         */
        private String video_time;
        private String img_url;
        private String defined_count;

        public String getDefined_count() {
            return defined_count;
        }

        public void setDefined_count(String defined_count) {
            this.defined_count = defined_count;
        }

        public String getVideo_time() {
            return video_time;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getAurhor() {
            return aurhor;
        }

        public void setAurhor(String aurhor) {
            this.aurhor = aurhor;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getStudy_num() {
            return study_num;
        }

        public void setStudy_num(String study_num) {
            this.study_num = study_num;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getImage_rul() {
            return image_rul;
        }

        public void setImage_rul(String image_rul) {
            this.image_rul = image_rul;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }
    }
}
