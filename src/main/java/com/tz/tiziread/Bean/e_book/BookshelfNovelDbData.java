/*
 * Bookshelf entry whose eight fields are set only by the constructors and afterwards only read
 * through getters. The seven-argument constructor delegates to the eight-argument one with
 * secondPosition 0, so both paths fill every field in one place.
 */
package com.tz.tiziread.Bean.e_book;

public class BookshelfNovelDbData {

    private String id;
    private String novelUrl;
    private String name;
    private String cover;
    private int chapterIndex;
    private int position;
    private int type;
    private int secondPosition;

    /**
     * Example: new BookshelfNovelDbData(id, url, name, cover, 3, 120, 1) gives getSecondPosition()
     * == 0, and every other value passes through unchanged.
     */
    public BookshelfNovelDbData(String id, String novelUrl, String name, String cover, int chapterIndex, int position, int type) {
        this(id, novelUrl, name, cover, chapterIndex, position, type, 0);
    }

    /**
     * No argument is checked, so null strings and negative indexes are stored as given.
     */
    public BookshelfNovelDbData(String id, String novelUrl, String name, String cover, int chapterIndex, int position, int type, int secondPosition) {
        this.id = id;
        this.novelUrl = novelUrl;
        this.name = name;
        this.cover = cover;
        this.chapterIndex = chapterIndex;
        this.position = position;
        this.type = type;
        this.secondPosition = secondPosition;
    }

    public String getId() {
        return id;
    }

    public String getNovelUrl() {
        return novelUrl;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public int getSecondPosition() {
        return secondPosition;
    }
}
