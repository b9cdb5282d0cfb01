/*
 * Holds a paged list response made of a code, a message and a data page. The page records page
 * number, page size, page count and total, and carries a list of entries. Each entry pairs one
 * SeriesListBean with a list of CourseListsBean, giving the shape MyExcellentCourse → DataBean →
 * List<ListBean> → (SeriesListBean, List<CourseListsBean>). Setters store the given value or
 * reference and getters return it unchanged, with no validation, copying or derived values. Unset
 * int and double fields read 0 and reference fields read null, so callers walking the nesting need
 * a null check at every level.
 */
package com.tz.tiziread.Bean.excellent;

import java.util.List;

/**
 * The envelope fields are independent: data is neither cleared nor filled according to code, so a
 * reader must null-check getData() whatever code and msg contain.
 */
public class MyExcellentCourse {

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
     * The paging numbers are stored, not computed. With total 45 and pageSize 10, a ceiling
     * division would give 5 pages, but totalPage holds only whatever was set. Nothing keeps
     * pageNum, pageSize, totalPage and total consistent with each other or with list.size().
     */
    public static class DataBean {

        private int pageNum;
        private int pageSize;
        private int totalPage;
        private int total;
        /**
         * May be null or empty regardless of total: nothing stops a page whose total is above 0
         * from carrying an empty or null list.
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
         * Groups one series record with its courses. Nothing checks that each course's series_id
         * equals the series record's series_id, so a caller that needs them matched must compare
         * the values itself.
         */
        public static class ListBean {

            /**
             * These two field names start with a capital letter while the accessors are
             * getSeriesList and getCourseLists; anything that reflects on field names sees the
             * capitalized spelling.
             */
            private SeriesListBean SeriesList;
            private List<CourseListsBean> CourseLists;

            public SeriesListBean getSeriesList() {
                return SeriesList;
            }

            public void setSeriesList(SeriesListBean SeriesList) {
                this.SeriesList = SeriesList;
            }

            public List<CourseListsBean> getCourseLists() {
                return CourseLists;
            }

            /**
             * The list is stored in the order received and never sorted, by show_que or by any
             * other field, so iteration order is the caller's order.
             */
            public void setCourseLists(List<CourseListsBean> CourseLists) {
                this.CourseLists = CourseLists;
            }

            /**
             * Series record. id and series_id are separate ints that the class never relates, so
             * neither can be worked out from the other.
             */
            public static class SeriesListBean {

                private int id;
                private int series_id;
                private String series_name;
                private String series_content;
                private String series_url;
                private String series_level;
                /**
                 * course_type and is_used are Strings, while is_banner, banner_sequence and
                 * banner_url are Object. The Object fields may hold null or any runtime type, so
                 * check them before casting.
                 */
                private String course_type;
                private Object is_banner;
                private String is_used;
                /**
                 * sequence and up_levelid are primitive ints that read 0 when never set, so a real
                 * 0 cannot be told apart from an unset one.
                 */
                private int sequence;
                private String update_time;
                private Object banner_sequence;
                private Object banner_url;
                private int up_levelid;
                private String create_time;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSeries_id() {
                    return series_id;
                }

                public void setSeries_id(int series_id) {
                    this.series_id = series_id;
                }

                public String getSeries_name() {
                    return series_name;
                }

                public void setSeries_name(String series_name) {
                    this.series_name = series_name;
                }

                public String getSeries_content() {
                    return series_content;
                }

                public void setSeries_content(String series_content) {
                    this.series_content = series_content;
                }

                public String getSeries_url() {
                    return series_url;
                }

                public void setSeries_url(String series_url) {
                    this.series_url = series_url;
                }

                public String getSeries_level() {
                    return series_level;
                }

                public void setSeries_level(String series_level) {
                    this.series_level = series_level;
                }

                public String getCourse_type() {
                    return course_type;
                }

                public void setCourse_type(String course_type) {
                    this.course_type = course_type;
                }

                public Object getIs_banner() {
                    return is_banner;
                }

                public void setIs_banner(Object is_banner) {
                    this.is_banner = is_banner;
                }

                public String getIs_used() {
                    return is_used;
                }

                public void setIs_used(String is_used) {
                    this.is_used = is_used;
                }

                public int getSequence() {
                    return sequence;
                }

                public void setSequence(int sequence) {
                    this.sequence = sequence;
                }

                public String getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(String update_time) {
                    this.update_time = update_time;
                }

                public Object getBanner_sequence() {
                    return banner_sequence;
                }

                public void setBanner_sequence(Object banner_sequence) {
                    this.banner_sequence = banner_sequence;
                }

                public Object getBanner_url() {
                    return banner_url;
                }

                public void setBanner_url(Object banner_url) {
                    this.banner_url = banner_url;
                }

                public int getUp_levelid() {
                    return up_levelid;
                }

                public void setUp_levelid(int up_levelid) {
                    this.up_levelid = up_levelid;
                }

                public String getCreate_time() {
                    return create_time;
                }

                /**
                 * Timestamps in this class stay raw Strings, with no parsing or format check on
                 * set or get.
                 */
                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }
            }

            /**
             * Course record with mixed field types: course_uuid is an int; defined_count and the
             * is_* flags are Strings; price is a double; course_type, classify and old_price are
             * Object. The same names have other types in SeriesListBean, where course_type is a
             * String and is_banner is an Object. Code reading both classes therefore cannot share
             * one conversion for these fields.
             */
            public static class CourseListsBean {

                private int course_id;
                private int course_uuid;
                private int series_id;
                private String course_name;
                private String aurhor;
                private String press_name;
                private Object course_type;
                private Object classify;
                private int teacher_id;
                private int show_que;
                /**
                 * Held as a binary floating-point double, where 0.1 + 0.2 gives
                 * 0.30000000000000004. Sums or equality checks on prices should round first.
                 */
                private double price;
                private String image_rul;
                private String detail_url;
                private String vedio_url;
                private String voice_url;
                private String mind_url;
                private String banner_url;
                private String voice_image;
                private String update_time;
                private String create_time;
                private String ground_time;
                /**
                 * The is_* values are free-form Strings with no enforced set of allowed values.
                 * Compare them with equals against the exact expected text, and allow for null.
                 */
                private String is_show;
                private String is_ground;
                private String is_audition;
                private String is_banner;
                private String is_bag;
                private String content;
                /**
                 * Object rather than double: it may be null or some other type, so it cannot be
                 * compared with price without a type check and a conversion.
                 */
                private Object old_price;
                private int view_count;
                /**
                 * A String, not a number. Arithmetic or numeric sorting needs parsing first, and
                 * Integer.parseInt throws NumberFormatException on non-numeric text or null.
                 */
                private String defined_count;

                public String getDefined_count() {
                    return defined_count;
                }

                public void setDefined_count(String defined_count) {
                    this.defined_count = defined_count;
                }

                public int getCourse_id() {
                    return course_id;
                }

                public void setCourse_id(int course_id) {
                    this.course_id = course_id;
                }

                public int getCourse_uuid() {
                    return course_uuid;
                }

                /**
                 * Takes a primitive int, so values above 2147483647 cannot be stored, and an unset
                 * value reads 0.
                 */
                public void setCourse_uuid(int course_uuid) {
                    this.course_uuid = course_uuid;
                }

                public int getSeries_id() {
                    return series_id;
                }

                public void setSeries_id(int series_id) {
                    this.series_id = series_id;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public void setCourse_name(String course_name) {
                    this.course_name = course_name;
                }

                public String getAurhor() {
                    return aurhor;
                }

                public void setAurhor(String aurhor) {
                    this.aurhor = aurhor;
                }

                public String getPress_name() {
                    return press_name;
                }

                public void setPress_name(String press_name) {
                    this.press_name = press_name;
                }

                public Object getCourse_type() {
                    return course_type;
                }

                public void setCourse_type(Object course_type) {
                    this.course_type = course_type;
                }

                public Object getClassify() {
                    return classify;
                }

                public void setClassify(Object classify) {
                    this.classify = classify;
                }

                public int getTeacher_id() {
                    return teacher_id;
                }

                public void setTeacher_id(int teacher_id) {
                    this.teacher_id = teacher_id;
                }

                public int getShow_que() {
                    return show_que;
                }

                public void setShow_que(int show_que) {
                    this.show_que = show_que;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getImage_rul() {
                    return image_rul;
                }

                public void setImage_rul(String image_rul) {
                    this.image_rul = image_rul;
                }

                public String getDetail_url() {
                    return detail_url;
                }

                public void setDetail_url(String detail_url) {
                    this.detail_url = detail_url;
                }

                public String getVedio_url() {
                    return vedio_url;
                }

                public void setVedio_url(String vedio_url) {
                    this.vedio_url = vedio_url;
                }

                public String getVoice_url() {
                    return voice_url;
                }

                public void setVoice_url(String voice_url) {
                    this.voice_url = voice_url;
                }

                public String getMind_url() {
                    return mind_url;
                }

                public void setMind_url(String mind_url) {
                    this.mind_url = mind_url;
                }

                public String getBanner_url() {
                    return banner_url;
                }

                public void setBanner_url(String banner_url) {
                    this.banner_url = banner_url;
                }

                public String getVoice_image() {
                    return voice_image;
                }

                public void setVoice_image(String voice_image) {
                    this.voice_image = voice_image;
                }

                public String getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(String update_time) {
                    this.update_time = update_time;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getGround_time() {
                    return ground_time;
                }

                public void setGround_time(String ground_time) {
                    this.ground_time = ground_time;
                }

                public String getIs_show() {
                    return is_show;
                }

                public void setIs_show(String is_show) {
                    this.is_show = is_show;
                }

                public String getIs_ground() {
                    return is_ground;
                }

                public void setIs_ground(String is_ground) {
                    this.is_ground = is_ground;
                }

                public String getIs_audition() {
                    return is_audition;
                }

                public void setIs_audition(String is_audition) {
                    this.is_audition = is_audition;
                }

                public String getIs_banner() {
                    return is_banner;
                }

                public void setIs_banner(String is_banner) {
                    this.is_banner = is_banner;
                }

                public String getIs_bag() {
                    return is_bag;
                }

                public void setIs_bag(String is_bag) {
                    this.is_bag = is_bag;
                }

                public String getContent() {
                    return content;
                }

                /**
                 * Stores the String exactly as given, of any length, with no trimming, escaping or
                 * null check.
                 */
                public void setContent(String content) {
                    this.content = content;
                }

                public Object getOld_price() {
                    return old_price;
                }

                public void setOld_price(Object old_price) {
                    this.old_price = old_price;
                }

                public int getView_count() {
                    return view_count;
                }

                /**
                 * Like every setter here, it only assigns the field, so a new view_count affects
                 * just this object.
                 */
                public void setView_count(int view_count) {
                    this.view_count = view_count;
                }
            }
        }
    }
}
