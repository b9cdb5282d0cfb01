/*
 * Models a paged list response whose only declared field is a DataBean payload; any other response
 * fields come from BaseBean, which it extends. DataBean keeps int paging counters and a list of
 * ListBean records. ListBean stores each course with underscore field names and matching
 * underscore accessors such as getCourse_uuid and setCourse_uuid. All three are plain mutable
 * holders with no logic, so no counter is derived from another and no field is checked.
 */
package com.tz.tiziread.Bean;

import java.util.List;

/**
 * Inherits whatever fields and methods BaseBean declares and adds only data, so changing BaseBean
 * changes the shape of this class too.
 */
public class SportBooksListBean extends BaseBean {

    /**
     * Null until setData runs; callers must check it before reaching the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Paging counters are ints here, unlike the doubles in ShouCangResultBean, and all default
         * to 0. totalPage is stored as given: with total 25 and pageSize 10 this class does not
         * set it to 3, and it stays 0 if setTotalPage is never called.
         */
        private int pageNum;
        private int pageSize;
        private int totalPage;
        private int total;
        /**
         * Null until setList runs. getList returns this same list object, not a copy, so edits to
         * the returned list change the bean.
         */
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Underscore names appear in both fields and accessors. Any mapper that matches keys by
         * field name expects these exact names, so renaming course_uuid to courseUuid would change
         * which key fills it.
         */
        public static class ListBean {

            private String aurhor;
            private String banner_url;
            private String classify;
            private String content;
            private String course_name;
            private String course_type;
            /**
             * create_time, ground_time, update_time and time are raw Strings with no parsing, so
             * compareTo on them orders by characters, not by time.
             */
            private String create_time;
            /**
             * defined_count is an int here but a String in VipdataDetailBean, so code moving the
             * value between the two must convert it; it reads 0 when never set.
             */
            private int defined_count;
            private String detail_url;
            private String ground_time;
            private String image_rul;
            private String is_audition;
            /**
             * The is_ fields are Strings, not booleans, so a test on them is a text comparison
             * with equals and must allow for null.
             */
            private String is_bag;
            private String is_banner;
            private String is_ground;
            private String is_show;
            /**
             * mind_url is a String here, while the matching field in SchoolBagUserReadBean's
             * CoursesBean is an Object, so copying from that field into this one needs a cast or
             * toString.
             */
            private String mind_url;
            private String show_que;
            /**
             * teacher_id and view_count are ints that read 0 when never set, so an unset id is
             * indistinguishable from id 0.
             */
            private int teacher_id;
            private String time;
            private String update_time;
            private String vedio_url;
            private int view_count;
            private String voice_image;
            private String voice_url;
            /**
             * Null until setCourse_uuid runs; nothing here checks that it is present or unique.
             */
            private String course_uuid;


            public String getCourse_uuid() {
                return course_uuid;
            }

            public void setCourse_uuid(String course_uuid) {
                this.course_uuid = course_uuid;
            }


            public int getDefined_count() {
                return defined_count;
            }

            public void setDefined_count(int defined_count) {
                this.defined_count = defined_count;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public void setDetail_url(String detail_url) {
                this.detail_url = detail_url;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public int getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(int teacher_id) {
                this.teacher_id = teacher_id;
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



            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getCourse_type() {
                return course_type;
            }

            public void setCourse_type(String course_type) {
                this.course_type = course_type;
            }



            public String getVoice_image() {
                return voice_image;
            }

            public void setVoice_image(String voice_image) {
                this.voice_image = voice_image;
            }

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }



            public String getAurhor() {
                return aurhor;
            }

            public void setAurhor(String aurhor) {
                this.aurhor = aurhor;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getVoice_url() {
                return voice_url;
            }

            public void setVoice_url(String voice_url) {
                this.voice_url = voice_url;
            }

            public String getVedio_url() {
                return vedio_url;
            }

            public void setVedio_url(String vedio_url) {
                this.vedio_url = vedio_url;
            }

            public String getShow_que() {
                return show_que;
            }

            public void setShow_que(String show_que) {
                this.show_que = show_que;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public String getMind_url() {
                return mind_url;
            }

            public void setMind_url(String mind_url) {
                this.mind_url = mind_url;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getIs_banner() {
                return is_banner;
            }

            public void setIs_banner(String is_banner) {
                this.is_banner = is_banner;
            }

            public String getGround_time() {
                return ground_time;
            }

            public void setGround_time(String ground_time) {
                this.ground_time = ground_time;
            }

            public String getIs_ground() {
                return is_ground;
            }

            public void setIs_ground(String is_ground) {
                this.is_ground = is_ground;
            }

            public String getIs_bag() {
                return is_bag;
            }

            public void setIs_bag(String is_bag) {
                this.is_bag = is_bag;
            }

            public String getIs_audition() {
                return is_audition;
            }

            public void setIs_audition(String is_audition) {
                this.is_audition = is_audition;
            }

            /**
             * Returns 0 when setView_count was never called.
             */
            public int getView_count() {
                return view_count;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }
        }
    }
}
