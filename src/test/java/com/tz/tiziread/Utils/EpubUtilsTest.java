/*
 * Builds a minimal EPUB in a temporary folder and checks that EpubUtils unzips it, finds the
 * package file through the container file, and parses cover, spine and table of contents into
 * paths under the unzip folder. The second test checks that invite text is read by cutting off a
 * fixed 20-character marker and decoding the Base64 JSON after it.
 */
package com.tz.tiziread.Utils;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.tz.tiziread.Bean.Base64_818Bean;
import com.tz.tiziread.Utils.e_book.EpubUtils;
import com.tz.tiziread.Utils.e_book.epub.OpfData;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EpubUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        // The previous entry is closed by the next putNextEntry or by closing the stream, so no
        // closeEntry is needed.
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void unzipsAndReadsCoverSpineAndToc() throws Exception {
        File epub = tmp.newFile("book.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(epub))) {
            put(zip, "META-INF/container.xml", "<container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles>"
                    + "<rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            // The cover meta names a manifest id, not a path; chapter 1's href has an encoded
            // space, while its file below has a real one.
            put(zip, "OEBPS/content.opf", "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>B</dc:title><meta name=\"cover\" content=\"img\"/></metadata>"
                    + "<manifest><item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                    + "<item id=\"img\" href=\"Images/cover.jpg\" media-type=\"image/jpeg\"/>"
                    + "<item id=\"c1\" href=\"Text/chapter%201.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"c2\" href=\"Text/c2.xhtml\" media-type=\"application/xhtml+xml\"/></manifest>"
                    + "<spine toc=\"ncx\"><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>");
            // The second nav point sits inside the first, and chapter 1's link carries a fragment,
            // yet the test expects two flat entries whose paths equal the spine paths.
            put(zip, "OEBPS/toc.ncx", "<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\"><docTitle><text>B</text></docTitle><navMap>"
                    + "<navPoint id=\"p1\"><navLabel><text>第一章</text></navLabel><content src=\"Text/chapter%201.xhtml#top\"/>"
                    + "<navPoint id=\"p2\"><navLabel><text>第二章</text></navLabel><content src=\"Text/c2.xhtml\"/></navPoint></navPoint>"
                    + "</navMap></ncx>");
            // Only chapter 1 is written, so only the first spine entry is checked as a file.
            put(zip, "OEBPS/Text/chapter 1.xhtml", "<html/>");
        }
        File dest = new File(tmp.getRoot(), "unzip/book.epub");
        EpubUtils.unZip(epub.getPath(), dest.getPath());

        String opfPath = EpubUtils.getOpfPath(dest.getPath());
        // Comparing canonical paths makes the check independent of how the returned path is
        // written.
        assertEquals(new File(dest, "OEBPS/content.opf").getCanonicalPath(), new File(opfPath).getCanonicalPath());
        OpfData data = EpubUtils.parseOpf(opfPath);

        assertEquals(new File(dest, "OEBPS/Images/cover.jpg").getCanonicalPath(), data.getCover());
        assertEquals(2, data.getSpine().size());
        assertTrue(new File(data.getSpine().get(0)).isFile());
        assertEquals(2, data.getToc().size());
        assertEquals("第二章", data.getToc().get(1).getTitle());
        for (int i = 0; i < 2; i++) {
            assertEquals(data.getSpine().get(i), data.getToc().get(i).getPath());
        }
    }

    @Test
    public void inviteTextDecodesAfterTheMarker() {
        String payload = Base64.getEncoder().encodeToString("{\"userId\":\"42\"}".getBytes(StandardCharsets.UTF_8));
        String copied = "dGl6aVJlYWRGb3I4MTg=" + payload;
        // substring(20) drops exactly the marker, and Gson maps the userId field of the decoded
        // JSON.
        Base64_818Bean bean = new Gson().fromJson(Base64Utils.decodeToString(copied.substring(20)), Base64_818Bean.class);
        assertEquals("42", bean.getUserId());
    }
}
