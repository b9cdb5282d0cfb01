/*
 * An immutable table-of-contents entry that pairs a heading's title with its file path; it is
 * Serializable, like the OpfData that lists it.
 */
package com.tz.tiziread.Utils.e_book.epub;

import java.io.Serializable;

public class EpubTocItem implements Serializable {

    private final String title;
    private final String path;

    public EpubTocItem(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    /** The chapter file's absolute path, as in OpfData.getSpine(). */
    public String getPath() {
        return path;
    }
}
