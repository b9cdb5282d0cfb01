/*
 * Read-only course entry used directly as the list element of Excellent_FineCourseList and as the
 * parent of three empty subclasses, so any field added here reaches all of them. Prices stay
 * Strings, while id, counters and format are ints that read 0 when unset.
 */
package com.tz.tiziread.Bean.excellent.newExcellent;

public class Excellent_DetailBean {

    private int id;
    private String name;
    private String content;
    private String author;
    private String price;
    private String priceVip;
    private int playCount;
    private int definedCount;
    private String statusTime;
    private String coverImageUrl;
    private int format;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceVip() {
        return priceVip;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getDefinedCount() {
        return definedCount;
    }

    public String getStatusTime() {
        return statusTime;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public int getFormat() {
        return format;
    }
}
