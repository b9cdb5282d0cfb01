/*
 * Wraps an int code around a record listing ListBean entries. Each entry carries counts, text and
 * its own list of CourseListBean items.
 */
package com.tz.tiziread.Bean;

import java.io.Serializable;
import java.util.List;

public class TeacherBookListBean {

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

        /**
         * Implements Serializable so an entry can pass through Java serialization. Its courseList
         * is written with it, which is why CourseListBean must be Serializable too; otherwise
         * writing it throws NotSerializableException. The list instance itself must also be
         * serializable. No serialVersionUID is declared, so the default one is computed from the
         * class shape, and adding or removing a field changes it.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String name;
            private String img_url;
            private String introduce;
            private int courseNum;
            private int viewCount;
            private int definedCount;
            /**
             * May be null if never set. courseNum is a separate int, and nothing here keeps it
             * equal to courseList.size().
             */
            private List<CourseListBean> courseList;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getCourseNum() {
                return courseNum;
            }

            public int getViewCount() {
                return viewCount;
            }

            public int getDefinedCount() {
                return definedCount;
            }

            public List<CourseListBean> getCourseList() {
                return courseList;
            }

            /**
             * Has to stay Serializable for entries that hold it to serialize. It also has no
             * serialVersionUID, so changing its fields changes its computed one.
             */
            public static class CourseListBean implements Serializable {

                private String course_uuid;
                private String course_name;
                private String image_rul;

                public String getCourse_uuid() {
                    return course_uuid;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public String getImage_rul() {
                    return image_rul;
                }
            }
        }
    }
}
