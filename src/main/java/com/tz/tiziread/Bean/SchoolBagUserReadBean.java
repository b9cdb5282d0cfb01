/*
 * Models a response with an int status code, a message and one DataBean payload. DataBean carries
 * three int counters and three lists whose elements all share the CoursesBean record type. Every
 * type is a mutable holder with a getter and setter per private field and no other logic, so
 * values enter only through the setters or through field-level reflection and leave unchanged
 * through the getters. Nothing in these classes relates the counters to the list sizes or checks
 * any field, so every rule about the values must be kept by the code that fills or reads them.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class SchoolBagUserReadBean {

    /**
     * Primitive int, so it reads 0 until setCode runs; a response that never set it cannot be told
     * apart from one that set 0.
     */
    private int code;
    /**
     * Null until setData runs, so a chained call such as getData().getCourses() throws
     * NullPointerException unless both levels are checked first.
     */
    private DataBean data;
    /**
     * Null until setMsg runs.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no enclosing SchoolBagUserReadBean instance and can be created on
     * its own, for example by reflection through its implicit no-argument constructor.
     */
    public static class DataBean {

        /**
         * The three counters are independent ints that default to 0, and none is computed from the
         * lists below. For example, ingCourses can hold three courses while getIngNumber still
         * returns 0 if setIngNumber was never called.
         */
        private int count;
        private int ingNumber;
        private int edNumber;
        /**
         * Each list is null until its setter runs, which differs from an empty list of size 0, so
         * callers must check for null before iterating.
         */
        private List<CoursesBean> courses;
        private List<CoursesBean> endCourses;
        private List<CoursesBean> ingCourses;

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean's contents.
         */
        public List<CoursesBean> getEndCourses() {
            return endCourses;
        }

        /**
         * Keeps the caller's reference, so later changes the caller makes to that list show up
         * through getEndCourses.
         */
        public void setEndCourses(List<CoursesBean> endCourses) {
            this.endCourses = endCourses;
        }

        public List<CoursesBean> getIngCourses() {
            return ingCourses;
        }

        public void setIngCourses(List<CoursesBean> ingCourses) {
            this.ingCourses = ingCourses;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getIngNumber() {
            return ingNumber;
        }

        public void setIngNumber(int ingNumber) {
            this.ingNumber = ingNumber;
        }

        public int getEdNumber() {
            return edNumber;
        }

        public void setEdNumber(int edNumber) {
            this.edNumber = edNumber;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        /**
         * One course record used by all three lists: a flat set of Strings, ints and one Object.
         * The is-prefixed fields such as isBag and isShow are typed as String rather than boolean,
         * so any test on them must compare text with equals and allow for null.
         */
        public static class CoursesBean {

            private String aurhor;
            /**
             * bagStatus is an int and isBag is a separate String; no code here keeps the two
             * consistent when one is set.
             */
            private int bagStatus;
            private String bannerUrl;
            private String classify;
            private String content;
            private String courseName;
            private String courseType;
            private String courseUuid;
            /**
             * The time fields createTime, groundTime, updateTime and time are stored as raw
             * Strings with no parsing, so the format is whatever was set. String.compareTo on two
             * of them orders by characters, not by time.
             */
            private String createTime;
            private String detailUrl;
            private String groundTime;
            private String imageRul;
            private String isAudition;
            private String isBag;
            private String isBanner;
            private String isGround;
            private String isShow;
            /**
             * Declared as Object, unlike the String URL fields. Callers of getMindUrl must check
             * its runtime type or call toString before using it as text, and must handle null.
             */
            private Object mindUrl;
            private String showQue;
            /**
             * teacherId and viewCount are ints that read 0 when never set.
             */
            private int teacherId;
            private String updateTime;
            private String vedioUrl;
            private int viewCount;
            private String voiceImage;
            private String voiceUrl;
            private String time;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getCourseUuid() {
                return courseUuid;
            }

            public void setCourseUuid(String courseUuid) {
                this.courseUuid = courseUuid;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getAurhor() {
                return aurhor;
            }

            public void setAurhor(String aurhor) {
                this.aurhor = aurhor;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public void setDetailUrl(String detailUrl) {
                this.detailUrl = detailUrl;
            }

            public String getVedioUrl() {
                return vedioUrl;
            }

            public void setVedioUrl(String vedioUrl) {
                this.vedioUrl = vedioUrl;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }

            public String getVoiceImage() {
                return voiceImage;
            }

            public void setVoiceImage(String voiceImage) {
                this.voiceImage = voiceImage;
            }

            public String getImageRul() {
                return imageRul;
            }

            public void setImageRul(String imageRul) {
                this.imageRul = imageRul;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public Object getMindUrl() {
                return mindUrl;
            }

            public void setMindUrl(Object mindUrl) {
                this.mindUrl = mindUrl;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            public String getIsBanner() {
                return isBanner;
            }

            public void setIsBanner(String isBanner) {
                this.isBanner = isBanner;
            }

            public String getIsGround() {
                return isGround;
            }

            public void setIsGround(String isGround) {
                this.isGround = isGround;
            }

            public String getIsBag() {
                return isBag;
            }

            public void setIsBag(String isBag) {
                this.isBag = isBag;
            }

            public String getIsAudition() {
                return isAudition;
            }

            public void setIsAudition(String isAudition) {
                this.isAudition = isAudition;
            }

            public String getShowQue() {
                return showQue;
            }

            public void setShowQue(String showQue) {
                this.showQue = showQue;
            }

            public String getGroundTime() {
                return groundTime;
            }

            public void setGroundTime(String groundTime) {
                this.groundTime = groundTime;
            }

            public int getViewCount() {
                return viewCount;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns 0 when setBagStatus was never called, the same value as an explicit 0.
             */
            public int getBagStatus() {
                return bagStatus;
            }

            public void setBagStatus(int bagStatus) {
                this.bagStatus = bagStatus;
            }
        }
    }
}
