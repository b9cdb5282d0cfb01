/*
 * Holds a code and a data object with a list of entries, each pairing a comment (content and
 * createTime) with a course (courseName, aurhor, imageRul, courseUuid).
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class MineXindeListBean {

    /**
     * Reads 0 when absent.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private CommentBean comment;
            /**
             * Resolves to the nested CourseBean declared below, not a same-package top-level one,
             * because a member type shadows same-package types inside this class.
             */
            private CourseBean course;

            public CommentBean getComment() {
                return comment;
            }

            public CourseBean getCourse() {
                return course;
            }

            /**
             * Comment text and its createTime are both plain strings, with no date parsing here.
             */
            public static class CommentBean {

                private String content;
                private String createTime;

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }

            public static class CourseBean {

                private String courseName;
                private String aurhor;
                private String imageRul;
                private String courseUuid;

                public String getCourseName() {
                    return courseName;
                }

                public String getAurhor() {
                    return aurhor;
                }

                public String getImageRul() {
                    return imageRul;
                }

                public String getCourseUuid() {
                    return courseUuid;
                }
            }
        }
    }
}
