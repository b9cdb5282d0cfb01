/*
 * Holds a course detail response: a wrapper extending BaseBean whose single data field carries a
 * DataBean of course attributes. DataBean is a flat set of fields with getters and setters and no
 * logic, so every rule about the values lives in the code that fills and reads it. Its yes/no
 * style flags mix types: some are ints, some Strings, and one is an untyped Object.
 */
package com.tz.tiziread.Bean;

public class ClassDetailBean extends BaseBean{


    /**
     * Null until setData is called or a deserializer fills it; callers must check it before
     * reading any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so it can be created without a ClassDetailBean instance.
     */
    public static class DataBean {
        /**
         * Int flag, so a value that is never set reads as 0.
         */
        private int isPaty;// 是否有付费模块，1是，0否
        private String patyImagesUrl; //付费图片模块地址
        private String courseTextId;    //课程文稿模块的资源平台系列化ID，为空则该课程无课程文稿模块
        private String seriesId;    //课程的资源平台系列化ID
        /**
         * Stored as a double, so decimal prices are binary approximations; for example 0.1 + 0.2
         * gives 0.30000000000000004, so exact equality checks or running sums can be off by a tiny
         * amount.
         */
        private double price;     //课程的价格
        /**
         * time, groundTime, createTime and updateTime are kept as raw strings; no parsing or
         * format check happens here.
         */
        private String time;
        private String mindUrl;
        private String courseUuid;
        private String courseName;
        private String courseCoverImage;
        private String aurhor;
        private String content;
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int teacherId;
        /**
         * detailUrl, vedioUrl, voiceUrl, voiceImage, imageRul and bannerUrl are plain strings;
         * nothing here checks that they are well formed or non-empty.
         */
        private String detailUrl;
        private String vedioUrl;
        private String voiceUrl;
        private String voiceImage;
        private String imageRul;
        private String bannerUrl;
        private String classify;
        private String courseType;
        /**
         * isShow, isBanner, isGround and isAudition are Strings, unlike the int isPaty; compare
         * them with equals on the string, since == compares references.
         */
        private String isShow;//是否显示0 否，1是
        private String isBanner;//是否轮播0 否，1是
        private String isGround;//是否上架0 否，1是
        /**
         * Declared as Object, so its runtime type is whatever was assigned; check with instanceof
         * before casting to avoid a ClassCastException.
         */
        private Object isBag;//是否绑定小册
        private String isAudition;//0 否，1是，是否试听
        private String showQue;//显示什么的咨询
        private String groundTime;
        /**
         * An int counter here, while CourseBean keeps its view count as a String.
         */
        private int viewCount;      //浏览次数
        private String createTime;
        private String updateTime;
        private String bagStatusType;//小册状态对应的类型
        /**
         * An int, while its companion bagStatusType is a String; the two are set independently and
         * nothing keeps them in step.
         */
        private int bagStatus;//小册状态，1下架/已处理，0上架/等处理
        /**
         * Int with no values defined in this class; reads 0 when never set.
         */
        private int isHaveBook;

        public String getBagStatusType() {
            return bagStatusType;
        }

        public void setBagStatusType(String bagStatusType) {
            this.bagStatusType = bagStatusType;
        }

        public String getPatyImagesUrl() {
            return patyImagesUrl;
        }

        public void setPatyImagesUrl(String patyImagesUrl) {
            this.patyImagesUrl = patyImagesUrl;
        }

        public int getIsPaty() {
            return isPaty;
        }

        public void setIsPaty(int isPaty) {
            this.isPaty = isPaty;
        }

        /**
         * Returns the field as stored, so null and empty both pass through and callers must handle
         * each case.
         */
        public String getCourseTextId() {
            return courseTextId;
        }

        public void setCourseTextId(String courseTextId) {
            this.courseTextId = courseTextId;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public double getPrice() {
            return price;
        }

        /**
         * No range check; negative or NaN values are stored as given.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMindUrl() {
            return mindUrl;
        }

        public void setMindUrl(String mindUrl) {
            this.mindUrl = mindUrl;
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

        public String getCourseCoverImage() {
            return courseCoverImage;
        }

        public void setCourseCoverImage(String courseCoverImage) {
            this.courseCoverImage = courseCoverImage;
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

        /**
         * Returns the raw Object with no conversion to a flag or number.
         */
        public Object getIsBag() {
            return isBag;
        }

        public void setIsBag(Object isBag) {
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

        /**
         * Replaces the count outright; there is no increment method, so counting up is a
         * read-then-set done by the caller.
         */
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

        public int getBagStatus() {
            return bagStatus;
        }

        public void setBagStatus(int bagStatus) {
            this.bagStatus = bagStatus;
        }

        public int getIsHaveBook() {
            return isHaveBook;
        }

        public void setIsHaveBook(int isHaveBook) {
            this.isHaveBook = isHaveBook;
        }
    }
}
