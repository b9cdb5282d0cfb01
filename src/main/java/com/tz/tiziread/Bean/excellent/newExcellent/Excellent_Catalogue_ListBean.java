/*
 * Read-only catalogue response whose data object holds three lists: user chapter records, plus two
 * lists of the same FineChaptersBean type under isPayChapters and fineChapters. Only
 * FineChaptersBean implements Serializable, so of these types it alone can pass through Java
 * serialization.
 */
package com.tz.tiziread.Bean.excellent.newExcellent;

import java.io.Serializable;
import java.util.List;

public class Excellent_Catalogue_ListBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UserChapterBean> userChapter;
        /**
         * Shares its element type with fineChapters, so one handler can process both lists; the
         * two getters return separate references that may each be null.
         */
        private List<FineChaptersBean> isPayChapters;
        private List<FineChaptersBean> fineChapters;

        public List<UserChapterBean> getUserChapter() {
            return userChapter;
        }

        public List<FineChaptersBean> getIsPayChapters() {
            return isPayChapters;
        }

        public List<FineChaptersBean> getFineChapters() {
            return fineChapters;
        }

        public static class UserChapterBean {

            private int id;
            private String chapter;
            private String chapter_name;
            /**
             * An int flag that reads 0 when unset.
             */
            private int is_deleted;

            public int getId() {
                return id;
            }

            public String getChapter() {
                return chapter;
            }

            public String getChapter_name() {
                return chapter_name;
            }

            public int getIs_deleted() {
                return is_deleted;
            }
        }

        /**
         * Has no explicit serialVersionUID, so Java derives one from the class shape; adding or
         * renaming a field changes it and makes earlier serialized instances fail to deserialize.
         */
        public static class FineChaptersBean implements Serializable {

            private int id;
            private int findCourseId;
            private String parantName;
            private String chapterNo;
            private String chapterName;
            private String author;
            private String nodeVideoTime;
            private String chapterVideoUrl;
            private String nodeDeteilUrl;
            /**
             * Kept as a String rather than a boolean, so callers compare text; it reads null when
             * unset.
             */
            private String isPlay;

            public int getId() {
                return id;
            }

            public int getFindCourseId() {
                return findCourseId;
            }

            public String getParantName() {
                return parantName;
            }

            public String getChapterNo() {
                return chapterNo;
            }

            public String getChapterName() {
                return chapterName;
            }

            public String getAuthor() {
                return author;
            }

            public String getNodeVideoTime() {
                return nodeVideoTime;
            }

            public String getChapterVideoUrl() {
                return chapterVideoUrl;
            }

            public String getNodeDeteilUrl() {
                return nodeDeteilUrl;
            }

            public String getIsPlay() {
                return isPlay;
            }
        }
    }
}
