package com.tz.tiziread.Utils.e_book.epub;

import java.io.Serializable;
import java.util.List;

public class OpfData implements Serializable {

    private final String cover;
    private final List<String> spine;
    private final List<EpubTocItem> toc;

    public OpfData(String cover, List<String> spine, List<EpubTocItem> toc) {
        this.cover = cover;
        this.spine = spine;
        this.toc = toc;
    }

    /** The cover picture's absolute path, "" when the book names none. */
    public String getCover() {
        return cover;
    }

    /** The reading order, as absolute paths of the chapter files. */
    public List<String> getSpine() {
        return spine;
    }

    /** The table of contents from the NCX (EPUB 2) or, without one, the nav document (EPUB 3). */
    public List<EpubTocItem> getToc() {
        return toc;
    }
}
