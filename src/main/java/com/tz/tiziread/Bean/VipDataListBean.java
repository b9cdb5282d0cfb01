/*
 * Wraps a record whose list holds user entries. Each entry has an int user_id, text fields and
 * three lists of small records.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class VipDataListBean {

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

            private int user_id;
            private String nickname;
            private String phone;
            private String user_img;
            private List<CourseListBean> courseList;
            /**
             * typList, courseList and videoList are each null when never set, so callers check
             * each one separately.
             */
            private List<TypListBean> typList;
            private List<VideoListBean> videoList;

            public int getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getUser_img() {
                return user_img;
            }

            public List<CourseListBean> getCourseList() {
                return courseList;
            }

            public List<TypListBean> getTypList() {
                return typList;
            }

            public List<VideoListBean> getVideoList() {
                return videoList;
            }

            public static class CourseListBean {

                private String course_name;

                public String getCourse_name() {
                    return course_name;
                }
            }

            public static class TypListBean {

                private String type_name;

                public String getType_name() {
                    return type_name;
                }
            }

            /**
             * Has the same single course_name field as CourseListBean, but it is a separate class,
             * so the two types can't be swapped for each other.
             */
            public static class VideoListBean {

                private String course_name;

                public String getCourse_name() {
                    return course_name;
                }
            }
        }
    }
}
