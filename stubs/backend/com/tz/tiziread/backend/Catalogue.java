// Part of the stand-in for the app's backend server: the catalogue, read from the data file named at its start.
package com.tz.tiziread.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Field names follow the JSON names that the app's beans read, so items serialize as they are. */
public class Catalogue {

    public List<Type> courseTypes = new ArrayList<>();
    public List<Type> fineTypes = new ArrayList<>();
    public List<Type> liveTypes = new ArrayList<>();
    public List<Type> ebookTypes = new ArrayList<>();
    public List<Type> goodTypes = new ArrayList<>();
    public List<Course> courses = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public List<Map<String, Object>> banners = new ArrayList<>();
    public List<Map<String, Object>> voiceBooks = new ArrayList<>();
    public List<EBook> ebooks = new ArrayList<>();
    public List<FineCourse> fineCourses = new ArrayList<>();
    public List<Series> series = new ArrayList<>();
    public List<Live> lives = new ArrayList<>();
    public List<Good> goods = new ArrayList<>();
    public List<Map<String, Object>> help = new ArrayList<>();
    public List<Rule> pointRules = new ArrayList<>();
    public int signInPoints = 5;
    public List<Map<String, Object>> versions = new ArrayList<>();
    public List<Map<String, Object>> splash = new ArrayList<>();
    public List<Map<String, Object>> events = new ArrayList<>();
    public Bargain bargain = new Bargain();
    public List<Map<String, Object>> quotes = new ArrayList<>();
    public List<Map<String, Object>> posters = new ArrayList<>();
    public List<Map<String, Object>> bankClub = new ArrayList<>();
    public List<Service> services = new ArrayList<>();
    public Map<String, Object> about = new LinkedHashMap<>();
    public Map<String, String> html = new LinkedHashMap<>();
    /** Web pages by path, such as the agreements. */
    public Map<String, String> pages = new LinkedHashMap<>();

    public static Catalogue load(Path file) throws IOException {
        Catalogue c = Backend.GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), Catalogue.class);
        for (FineCourse f : c.fineCourses) {
            for (Chapter ch : f.fineChapters) {
                ch.findCourseId = f.id;
            }
        }
        return c;
    }

    /** A small EPUB 2 book with one XHTML page per chapter ([title, text]). */
    static byte[] epub(String title, String author, List<List<String>> chapters) {
        Map<String, String> files = new LinkedHashMap<>();
        StringBuilder items = new StringBuilder();
        StringBuilder spine = new StringBuilder();
        StringBuilder nav = new StringBuilder();
        files.put("mimetype", "application/epub+zip");
        files.put("META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" "
                + "xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles><rootfile "
                + "full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
        for (int i = 0; i < chapters.size(); i++) {
            String name = "ch" + (i + 1) + ".xhtml";
            String head = chapters.get(i).get(0);
            files.put("OEBPS/" + name, "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\">"
                    + "<head><title>" + head + "</title></head><body><h2>" + head + "</h2><p>" + chapters.get(i).get(1)
                    + "</p></body></html>");
            items.append("<item id=\"ch").append(i + 1).append("\" href=\"").append(name)
                    .append("\" media-type=\"application/xhtml+xml\"/>");
            spine.append("<itemref idref=\"ch").append(i + 1).append("\"/>");
            nav.append("<navPoint id=\"n").append(i + 1).append("\" playOrder=\"").append(i + 1).append("\"><navLabel><text>")
                    .append(head).append("</text></navLabel><content src=\"").append(name).append("\"/></navPoint>");
        }
        files.put("OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"utf-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" "
                + "version=\"2.0\" unique-identifier=\"id\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>"
                + title + "</dc:title><dc:creator>" + author + "</dc:creator><dc:identifier id=\"id\">" + title
                + "</dc:identifier><dc:language>zh</dc:language></metadata><manifest><item id=\"ncx\" href=\"toc.ncx\" "
                + "media-type=\"application/x-dtbncx+xml\"/>" + items + "</manifest><spine toc=\"ncx\">" + spine
                + "</spine></package>");
        files.put("OEBPS/toc.ncx", "<?xml version=\"1.0\" encoding=\"utf-8\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" "
                + "version=\"2005-1\"><docTitle><text>" + title + "</text></docTitle><navMap>" + nav + "</navMap></ncx>");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> e : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static class Type {
        public String id;
        public String typeName;
        public String textClassify;
        public String parentId;
    }

    public static class Course {
        public String courseUuid;
        public String courseName;
        public String aurhor;
        public String content;
        public String imageRul;
        public String courseType;
        public List<String> tags = new ArrayList<>();
        public int teacherId;
        public String voiceUrl;
        public String vedioUrl;
        public String voiceImage;
        public String detailUrl;
        public String mindUrl;
        public String bannerUrl;
        public String isAudition = "1";
        public String isBag = "0";
        public String groundTime;
        public int viewCount;
        public int definedCount;
        public String courseTextId = "0";
        public int isHaveBook;
        public int isPaty = 1;
        public String patyImagesUrl;
        public String seriesId;
        public double price;
        public int duration;
        public List<String> posters = new ArrayList<>();
    }

    public static class Teacher {
        public int id;
        public String name;
        public String img_url;
        public String introduce;
    }

    public static class EBook {
        public int id;
        public String textName;
        public String imageUrl;
        public String aurhor;
        public int classify;
        public String shortContent;
        public String contentUrl;
        public String textFileUrl;
        public int lookNumber;
        public int definedCount;
        public int isNotice;
        public String relationCourseUuif;
        public int isShow = 1;
        public String createTime;
        public String fileText;
        public List<List<String>> epubChapters;
    }

    public static class FineCourse {
        public int id;
        public String name;
        public String content;
        public String author;
        public String price;
        public String priceVip;
        public int playCount;
        public int definedCount;
        public String statusTime;
        public String coverImageUrl;
        public String posterImageUrl;
        public String bannerImageUrl;
        public String detailsImageUrl;
        public String detailsInfoUrl;
        public String chapterInfo;
        public int format = 1;
        public String typeId;
        public boolean hot;
        public boolean agencyFree;
        public List<Chapter> fineChapters = new ArrayList<>();
    }

    public static class Chapter {
        public int id;
        public int findCourseId;
        public String parantName;
        public String chapterNo;
        public String chapterName;
        public String author;
        public String nodeVideoTime;
        public String chapterVideoUrl;
        public String nodeDeteilUrl;
        public String isPlay = "0";
    }

    public static class Series {
        public String id;
        public String typeId;
        public String series_name;
        public String series_content;
        public String series_url;
    }

    public static class Live {
        public int id;
        public String title;
        public int typeId;
        public String imageUrl;
        public String detailUrl;
        public String posterUrl;
        public String expertName;
        public String expertPosition;
        public String expertUrl;
        public String expertIntroduce;
        public String beginTime;
        public String endTime;
        public String beginUrl;
        public String secretKey;
        public boolean isShow;
        public int peopleNum;
    }

    public static class Good {
        public int id;
        public String typeId;
        public String goodName;
        public String goodIntroduce;
        public String goodPrice;
        public String goodRealPrice = "0";
        public int integralNum;
        public int stockNum;
        public String imgUrl;
        public String goodDetailUrl;
    }

    public static class Rule {
        public String channel;
        public String rule;
        public int numLimit;
        public int integralNum;
    }

    public static class Bargain {
        public String id = "1";
        public String start = "2020-08-18 00:00:00";
        public String end = "2020-09-18 00:00:00";
        public double price = 388;
        public double firstCut = 300;
        public double helperCut = 22;
    }

    public static class Service {
        public int id;
        public String phone;
        public String status = "0";
        public int ecardStock;
    }
}
