/*
 * Holds a response made of a code, a message and a data payload; the payload carries one main text
 * entry plus a list of further entries with the same field names. Objects nest as E_BookDetailBean
 * → DataBean → CourseTextBean and List<CourseTextListBean>, and each level is reached through its
 * getter and filled through its setter. Every setter stores the given value or reference as-is and
 * every getter hands back that same value, with no parsing, checking or copying. Until set, int
 * fields read 0 and String, Object and List fields read null.
 */
package com.tz.tiziread.Bean.e_book;

import java.util.List;

/**
 * Nothing ties code, msg and data together: data stays null unless setData is called, so a reader
 * must null-check getData() whatever code and msg hold.
 */
public class E_BookDetailBean {

    /**
     * Primitive int that reads 0 when never set, so a 0 here cannot be told apart from an unset
     * value.
     */
    private int code;
    private String msg;
    private DataBean data;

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
     * Pairs a single CourseTextBean with a list of CourseTextListBean items, held separately.
     * Nothing links the single entry to any list element, and nothing stops the list from being
     * null or empty.
     */
    public static class DataBean {

        private CourseTextBean courseText;
        /**
         * The reference is stored and returned as-is, so changes made through the list from
         * getCourseTextList also change this object's contents.
         */
        private List<CourseTextListBean> courseTextList;

        public CourseTextBean getCourseText() {
            return courseText;
        }

        public void setCourseText(CourseTextBean courseText) {
            this.courseText = courseText;
        }

        public List<CourseTextListBean> getCourseTextList() {
            return courseTextList;
        }

        public void setCourseTextList(List<CourseTextListBean> courseTextList) {
            this.courseTextList = courseTextList;
        }

        /**
         * Single main entry, with the same field names as CourseTextListBean. Here noticeOrder and
         * moreshowOrder are Object, so they may hold null or any runtime type. The list type
         * instead keeps moreshowOrder as an int that reads 0 when never set.
         */
        public static class CourseTextBean {

            private int id;
            private String textName;
            private String imageUrl;
            private String aurhor;
            /**
             * classify, isNotice, isMoreshow, isShow and isDelete are plain ints with no range
             * check: any int is accepted, and each reads 0 until set.
             */
            private int classify;
            private String shortContent;
            private String contentUrl;
            private String textFileUrl;
            private int lookNumber;
            private int isNotice;
            /**
             * Declared as Object, so a caller must check for null and the runtime type before
             * using the value as a number or a string.
             */
            private Object noticeOrder;
            private int isMoreshow;
            private Object moreshowOrder;
            private String relationCourseUuif;
            private int definedCount;
            private int isShow;
            private int isDelete;
            /**
             * Both timestamps are kept as raw Strings, with no parsing or format check, so
             * comparing them or converting them to dates is left to the caller.
             */
            private String createTime;
            private String updataTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTextName() {
                return textName;
            }

            public void setTextName(String textName) {
                this.textName = textName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getAurhor() {
                return aurhor;
            }

            public void setAurhor(String aurhor) {
                this.aurhor = aurhor;
            }

            public int getClassify() {
                return classify;
            }

            public void setClassify(int classify) {
                this.classify = classify;
            }

            public String getShortContent() {
                return shortContent;
            }

            public void setShortContent(String shortContent) {
                this.shortContent = shortContent;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public String getTextFileUrl() {
                return textFileUrl;
            }

            public void setTextFileUrl(String textFileUrl) {
                this.textFileUrl = textFileUrl;
            }

            public int getLookNumber() {
                return lookNumber;
            }

            public void setLookNumber(int lookNumber) {
                this.lookNumber = lookNumber;
            }

            public int getIsNotice() {
                return isNotice;
            }

            public void setIsNotice(int isNotice) {
                this.isNotice = isNotice;
            }

            public Object getNoticeOrder() {
                return noticeOrder;
            }

            public void setNoticeOrder(Object noticeOrder) {
                this.noticeOrder = noticeOrder;
            }

            public int getIsMoreshow() {
                return isMoreshow;
            }

            public void setIsMoreshow(int isMoreshow) {
                this.isMoreshow = isMoreshow;
            }

            /**
             * Returns Object, while CourseTextListBean.getMoreshowOrder returns int, so code
             * handling both types needs a type check or cast for this one.
             */
            public Object getMoreshowOrder() {
                return moreshowOrder;
            }

            public void setMoreshowOrder(Object moreshowOrder) {
                this.moreshowOrder = moreshowOrder;
            }

            public String getRelationCourseUuif() {
                return relationCourseUuif;
            }

            public void setRelationCourseUuif(String relationCourseUuif) {
                this.relationCourseUuif = relationCourseUuif;
            }

            public int getDefinedCount() {
                return definedCount;
            }

            public void setDefinedCount(int definedCount) {
                this.definedCount = definedCount;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public int getIsDelete() {
                return isDelete;
            }

            /**
             * Stores any int without validation and has no other effect, so setting it does not
             * remove this entry from anything that holds it.
             */
            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdataTime() {
                return updataTime;
            }

            public void setUpdataTime(String updataTime) {
                this.updataTime = updataTime;
            }
        }

        /**
         * Element type of courseTextList. It is a distinct class from CourseTextBean even though
         * the field names match, so an instance of one cannot be assigned to the other. Copying
         * between them means calling each setter, and moreshowOrder must be converted from Object
         * to int.
         */
        public static class CourseTextListBean {

            private int id;
            private String textName;
            private String imageUrl;
            private String aurhor;
            private int classify;
            private String shortContent;
            private String contentUrl;
            private String textFileUrl;
            private int lookNumber;
            private int isNotice;
            private Object noticeOrder;
            private int isMoreshow;
            /**
             * Primitive int, unlike the Object field of the same name in CourseTextBean: it cannot
             * hold null and reads 0 when never set.
             */
            private int moreshowOrder;
            private String relationCourseUuif;
            private int definedCount;
            private int isShow;
            private int isDelete;
            private String createTime;
            private String updataTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTextName() {
                return textName;
            }

            public void setTextName(String textName) {
                this.textName = textName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getAurhor() {
                return aurhor;
            }

            public void setAurhor(String aurhor) {
                this.aurhor = aurhor;
            }

            public int getClassify() {
                return classify;
            }

            public void setClassify(int classify) {
                this.classify = classify;
            }

            public String getShortContent() {
                return shortContent;
            }

            public void setShortContent(String shortContent) {
                this.shortContent = shortContent;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public String getTextFileUrl() {
                return textFileUrl;
            }

            public void setTextFileUrl(String textFileUrl) {
                this.textFileUrl = textFileUrl;
            }

            public int getLookNumber() {
                return lookNumber;
            }

            public void setLookNumber(int lookNumber) {
                this.lookNumber = lookNumber;
            }

            public int getIsNotice() {
                return isNotice;
            }

            public void setIsNotice(int isNotice) {
                this.isNotice = isNotice;
            }

            public Object getNoticeOrder() {
                return noticeOrder;
            }

            public void setNoticeOrder(Object noticeOrder) {
                this.noticeOrder = noticeOrder;
            }

            public int getIsMoreshow() {
                return isMoreshow;
            }

            public void setIsMoreshow(int isMoreshow) {
                this.isMoreshow = isMoreshow;
            }

            public int getMoreshowOrder() {
                return moreshowOrder;
            }

            /**
             * Takes an int, so the Object returned by CourseTextBean.getMoreshowOrder must be cast
             * or converted before it can be passed here.
             */
            public void setMoreshowOrder(int moreshowOrder) {
                this.moreshowOrder = moreshowOrder;
            }

            public String getRelationCourseUuif() {
                return relationCourseUuif;
            }

            public void setRelationCourseUuif(String relationCourseUuif) {
                this.relationCourseUuif = relationCourseUuif;
            }

            public int getDefinedCount() {
                return definedCount;
            }

            public void setDefinedCount(int definedCount) {
                this.definedCount = definedCount;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdataTime() {
                return updataTime;
            }

            /**
             * Like every setter in these classes, it only assigns the field and has no side
             * effects.
             */
            public void setUpdataTime(String updataTime) {
                this.updataTime = updataTime;
            }
        }
    }
}
