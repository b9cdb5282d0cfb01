/*
 * Unpacks an EPUB archive and reads its package data into an OpfData holding the cover, the
 * reading order and the table of contents. The usual order is unZip into a folder, then getOpfPath
 * on that folder, then parseOpf on the returned path. parseOpf walks the manifest and spine, then
 * hands the TOC file to parseNcx or parseNav. All of them read through parser, and every path
 * stored in the result passes through resolve, so the results hold absolute, decoded paths.
 */
package com.tz.tiziread.Utils.e_book;

import android.net.Uri;
import android.util.Xml;

import com.tz.tiziread.Utils.e_book.epub.EpubTocItem;
import com.tz.tiziread.Utils.e_book.epub.OpfData;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class EpubUtils {

    /**
     * Namespace of the epub:type attribute that marks the nav document's table of contents.
     */
    private static final String OPS_NS = "http://www.idpf.org/2007/ops";

    public static void unZip(String epubPath, String destDir) throws IOException {
        File dest = new File(destDir);
        // The trailing separator makes a sibling folder such as book2 fail the prefix test for
        // book.
        String destRoot = dest.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(epubPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(dest, entry.getName());
                // Canonical paths fold away any ".." in an entry name, so an entry that would land
                // outside destDir stops the unpack with an IOException.
                if (!file.getCanonicalPath().startsWith(destRoot)) {
                    throw new IOException("entry outside the book: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Archives may omit directory entries, so each file's parent folders are created
                // here.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    // read returns -1 at the end of the current entry, which ends this copy before
                    // the next entry is fetched.
                    while ((n = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /** The OPF file named by META-INF/container.xml of the unpacked book in dir. */
    public static String getOpfPath(String dir) throws XmlPullParserException, IOException {
        try (InputStream in = new FileInputStream(new File(dir, "META-INF/container.xml"))) {
            XmlPullParser parser = parser(in);
            // Returns on the first rootfile element; any later ones are ignored.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "rootfile".equals(parser.getName())) {
                    return new File(dir, parser.getAttributeValue(null, "full-path")).getPath();
                }
            }
        }
        throw new IOException("no rootfile in " + dir);
    }

    public static OpfData parseOpf(String opfPath) throws XmlPullParserException, IOException {
        File opf = new File(opfPath);
        File dir = opf.getParentFile();
        Map<String, String> hrefs = new HashMap<>();
        Map<String, String> types = new HashMap<>();
        ArrayList<String> spineIds = new ArrayList<>();
        String coverId = null, coverHref = null, ncxId = null, navHref = null;
        try (InputStream in = new FileInputStream(opf)) {
            XmlPullParser parser = parser(in);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // With namespace processing on, getName gives local names, so prefixed tags such
                // as opf:item also match.
                switch (parser.getName()) {
                    case "meta":
                        if ("cover".equals(parser.getAttributeValue(null, "name"))) {
                            coverId = parser.getAttributeValue(null, "content");
                        }
                        break;
                    case "item":
                        String id = parser.getAttributeValue(null, "id");
                        String href = parser.getAttributeValue(null, "href");
                        // Spaces around the list make contains match whole tokens only; a missing
                        // attribute becomes " null ", which matches neither token.
                        String properties = " " + parser.getAttributeValue(null, "properties") + " ";
                        hrefs.put(id, href);
                        types.put(id, parser.getAttributeValue(null, "media-type"));
                        if (properties.contains(" cover-image ")) {
                            coverHref = href;
                        }
                        if (properties.contains(" nav ")) {
                            navHref = href;
                        }
                        break;
                    case "spine":
                        ncxId = parser.getAttributeValue(null, "toc");
                        break;
                    case "itemref":
                        spineIds.add(parser.getAttributeValue(null, "idref"));
                        break;
                }
            }
        }
        // A meta cover entry that names a manifest item wins over a cover-image property.
        if (coverId != null && hrefs.containsKey(coverId)) {
            coverHref = hrefs.get(coverId);
        }
        // Without a toc attribute on the spine, a manifest item with the NCX media type is used;
        // if there are several, the last one in HashMap iteration order is kept.
        if (ncxId == null) {
            for (Map.Entry<String, String> type : types.entrySet()) {
                if ("application/x-dtbncx+xml".equals(type.getValue())) {
                    ncxId = type.getKey();
                }
            }
        }
        ArrayList<String> spine = new ArrayList<>();
        // Spine ids with no manifest item are skipped, so the spine can be shorter than the list
        // of itemrefs.
        for (String id : spineIds) {
            if (hrefs.containsKey(id)) {
                spine.add(resolve(dir, hrefs.get(id)));
            }
        }
        ArrayList<EpubTocItem> toc = new ArrayList<>();
        // The NCX is preferred; the nav document is read only when no NCX item is found.
        if (ncxId != null && hrefs.containsKey(ncxId)) {
            parseNcx(new File(resolve(dir, hrefs.get(ncxId))), toc);
        } else if (navHref != null) {
            parseNav(new File(resolve(dir, navHref)), toc);
        }
        return new OpfData(coverHref == null ? "" : resolve(dir, coverHref), spine, toc);
    }

    private static void parseNcx(File ncx, ArrayList<EpubTocItem> toc) throws XmlPullParserException, IOException {
        try (InputStream in = new FileInputStream(ncx)) {
            XmlPullParser parser = parser(in);
            boolean inNavMap = false;
            String title = "";
            // Each content element takes the most recent text title, which in a navPoint is its
            // navLabel; nested navPoints come out flat, in document order.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "navMap".equals(parser.getName())) {
                    inNavMap = true;
                } else if (event == XmlPullParser.END_TAG && "navMap".equals(parser.getName())) {
                    // Stops at the end of navMap, so any later pageList or navList sections are
                    // not read.
                    return;
                } else if (inNavMap && event == XmlPullParser.START_TAG && "text".equals(parser.getName())) {
                    title = parser.nextText().trim();
                } else if (inNavMap && event == XmlPullParser.START_TAG && "content".equals(parser.getName())) {
                    toc.add(new EpubTocItem(title, resolve(ncx.getParentFile(), parser.getAttributeValue(null, "src"))));
                }
            }
        }
    }

    private static void parseNav(File nav, ArrayList<EpubTocItem> toc) throws XmlPullParserException, IOException {
        try (InputStream in = new FileInputStream(nav)) {
            XmlPullParser parser = parser(in);
            int tocDepth = -1;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only the first nav whose epub:type is toc is used, and its depth marks where it
                // ends.
                if (event == XmlPullParser.START_TAG && tocDepth < 0 && "nav".equals(parser.getName())
                        && "toc".equals(parser.getAttributeValue(OPS_NS, "type"))) {
                    tocDepth = parser.getDepth();
                } else if (event == XmlPullParser.END_TAG && parser.getDepth() == tocDepth) {
                    return;
                } else if (tocDepth >= 0 && event == XmlPullParser.START_TAG && "a".equals(parser.getName())) {
                    String href = parser.getAttributeValue(null, "href");
                    // readText leaves the parser on the link's end tag; nested lists sit beside
                    // the link, so their links follow as flat entries.
                    toc.add(new EpubTocItem(readText(parser), resolve(nav.getParentFile(), href)));
                }
            }
        }
    }

    private static String readText(XmlPullParser parser) throws XmlPullParserException, IOException {
        StringBuilder text = new StringBuilder();
        // The parser sits on a start tag, so depth starts at 1 and reaches 0 at the matching end
        // tag; <a><span>Ch</span> 1</a> yields "Ch 1".
        for (int depth = 1; depth > 0; ) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return text.toString().trim();
    }

    private static XmlPullParser parser(InputStream in) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        // A null encoding lets the parser take the encoding from the XML declaration or detect it.
        parser.setInput(in, null);
        return parser;
    }

    /** The absolute path of href (URL-encoded, maybe with a #fragment) relative to dir. */
    private static String resolve(File dir, String href) throws IOException {
        // The fragment is dropped before decoding: Text/ch%201.xhtml#p3 under OEBPS becomes
        // OEBPS/Text/ch 1.xhtml, made canonical so any ".." is folded away.
        int hash = href.indexOf('#');
        String path = Uri.decode(hash >= 0 ? href.substring(0, hash) : href);
        return new File(dir, path).getCanonicalPath();
    }
}
