// Part of the stand-in for the app's backend server: premium courses, the older series, e-books and lives.
package com.tz.tiziread.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.tz.tiziread.backend.Catalogue.Chapter;
import com.tz.tiziread.backend.Catalogue.EBook;
import com.tz.tiziread.backend.Catalogue.FineCourse;
import com.tz.tiziread.backend.Catalogue.Live;
import com.tz.tiziread.backend.State.User;

class CourseApi extends Api {

    static final String T = HomeApi.T;

    CourseApi(State s, Map<String, Backend.Route> routes) {
        super(s, routes);
        on(r -> ok(each(c.fineTypes, t -> map("id", t.id, "typeName", t.typeName))), T + "fineCourse/queryTypeList",
                T + "ReadingExcellentSeries/queryList");
        on(this::fineList, T + "fineCourse/getFineCoursePageApp");
        on(r -> fines(f -> f.hot, r), T + "fineCourse/getHotFineCoursePage");
        on(this::fineMap, T + "fineCourse/getFineCourseMap");
        on(this::fineDetail, T + "fineCourse/getFineCourseDeteilById", T + "fineCourse/getNFineCourseDeteilById");
        on(this::chapterTree, T + "fineChapter/getCourseChapterTree");
        on(r -> ok(String.valueOf(fineProgress(HomeApi.uid(r.s("userId"))).getOrDefault(r.s("chapterId"),
                new State.Progress()).time)), T + "ReadingUserFine/queryTime");
        on(this::addFineProgress, T + "ReadingUserFine/addUserFine");
        on(this::fineHistory, T + "ReadingUserFine/fineList");
        on(this::comments, T + "ReadingFineComment/queryComment");
        on(this::addComment, T + "ReadingFineComment/addComment");
        on(r -> ok(s.ownsFine(HomeApi.uid(r.s("userId")), r.s("courseId")) ? "1" : "0"), T + "MyFineCourse/queryStatus");
        on(this::myFines, T + "MyFineCourse/queryMyList");
        on(this::seriesOwned, T + "MyCourse/queryStatus");
        on(this::series, T + "ReadingExcellentSeries/querySeriesLists", T + "ReadingExcellentSeries/queryAllSeriesList");
        on(this::seriesCourses, T + "excellentCourse/queryAllCourseList", T + "excellentCourse/findByParamsPageApp");

        on(r -> books(b -> b.isNotice == 1, r, "size"), T + "courseText/findListToisNotice");
        on(r -> ok(each(c.ebookTypes, t -> map("id", t.id, "textClassify", t.textClassify))), T + "courseTextClassify/findListByShow");
        on(this::bookList, T + "courseText/findListOrderQuery");
        on(r -> books(b -> has(b.textName, r.s("textName")) || has(b.aurhor, r.s("textName")), r, "size"),
                T + "courseText/searchListToTextName");
        on(this::bookDetail, T + "courseText/findDetailById");
        on(this::lookBook, T + "courseText/lookCourseText");
        on(r -> ok(page(each(reversed(s.textReads.getOrDefault(HomeApi.uid(r.s("userId")), new LinkedHashMap<>()).keySet()),
                id -> bookRow(book(id))), r.i("page", 1), r.i("size", 20))), T + "userText/getUserTextInfo");

        on(r -> ok(each(c.liveTypes, t -> map("id", t.id, "typeName", t.typeName))), T + "ReadingLiveType/queryList");
        on(r -> lives(l -> r.s("typeId").isEmpty() || r.s("typeId").equals(String.valueOf(l.typeId)), r),
                T + "live/getLiveByParams");
        on(r -> lives(l -> s.appointments.getOrDefault(HomeApi.uid(r.s("userId")), new LinkedHashSet<>()).contains(l.id), r),
                T + "live/getLiveByUserId");
        on(this::featuredLive, T + "live/getLiveByIsShow");
        on(this::liveDetail, T + "live/getLiveDetail");
        on(this::appoint, T + "ReadingLiveAppointment/addAppointment");
    }

    // ---- premium courses ----

    static JsonObject fineRow(FineCourse f) {
        return json(f, "fineChapters");
    }

    Object fines(Predicate<FineCourse> test, Backend.Req r) {
        List<FineCourse> list = new ArrayList<>(c.fineCourses.stream().filter(test).toList());
        list.sort("2".equals(r.s("orderParam")) ? Comparator.comparing((FineCourse f) -> String.valueOf(f.statusTime)).reversed()
                : Comparator.comparingInt((FineCourse f) -> -(f.playCount + f.definedCount)));
        return ok(page(each(list, CourseApi::fineRow), r.i("page", 1), r.i("size", 10)));
    }

    Object fineList(Backend.Req r) {
        String q = r.s("courseAndauthorName");
        return fines(f -> (r.s("type").isEmpty() || r.s("type").equals(f.typeId)) && (has(f.name, q) || has(f.author, q)), r);
    }

    Object fineMap(Backend.Req r) {
        FineCourse newest = c.fineCourses.stream().max(Comparator.comparing(f -> String.valueOf(f.statusTime))).orElse(null);
        List<FineCourse> hot = c.fineCourses.stream().filter(f -> f.hot)
                .sorted(Comparator.comparingInt(f -> -(f.playCount + f.definedCount))).toList();
        return ok(map("newCourse", newest == null ? null : fineRow(newest),
                "bannerCourses", each(c.fineCourses.stream().filter(f -> f.bannerImageUrl != null).toList(),
                        f -> map("id", f.id, "bannerImageUrl", f.bannerImageUrl)),
                "hotFineCourse", each(hot, CourseApi::fineRow)));
    }

    /** isFree is 0 only on the agency path (serviceId) for an existing agency and a course free to its customers. */
    Object fineDetail(Backend.Req r) {
        FineCourse f = fine(r.s("id"));
        if (f == null) {
            return error(300, "课程不存在");
        }
        boolean agency = c.services.stream().anyMatch(sv -> String.valueOf(sv.id).equals(r.s("serviceId")));
        JsonObject result = fineRow(f);
        result.addProperty("isFree", agency && f.agencyFree ? 0 : 1);
        return ok(map("courseResult", result, "typeCourses",
                each(c.fineCourses.stream().filter(x -> x != f && String.valueOf(x.typeId).equals(f.typeId)).toList(),
                        CourseApi::fineRow)));
    }

    Map<String, State.Progress> fineProgress(int userId) {
        return s.fineHistory.getOrDefault(userId, new LinkedHashMap<>());
    }

    Chapter chapter(String id) {
        for (FineCourse f : c.fineCourses) {
            for (Chapter ch : f.fineChapters) {
                if (String.valueOf(ch.id).equals(id)) {
                    return ch;
                }
            }
        }
        return null;
    }

    /** The chapter last played (userChapter), the trial chapters (isPayChapters) and all of them. */
    Object chapterTree(Backend.Req r) {
        FineCourse f = fine(r.s("fineCourseId"));
        if (f == null) {
            return error(300, "课程不存在");
        }
        List<Object> last = new ArrayList<>();
        for (String id : reversed(fineProgress(HomeApi.uid(r.s("userId"))).keySet())) {
            Chapter ch = chapter(id);
            if (last.isEmpty() && ch.findCourseId == f.id) {
                last.add(map("id", ch.id, "chapter", ch.chapterNo, "chapter_name", ch.chapterName, "is_deleted", 0));
            }
        }
        return ok(map("userChapter", last, "isPayChapters", f.fineChapters.stream().filter(ch -> "1".equals(ch.isPlay)).toList(),
                "fineChapters", f.fineChapters));
    }

    /** Progress is kept by chapter id, under the chapter's own course whatever courseId the app sends. */
    Object addFineProgress(Backend.Req r) {
        User u = s.user(r.s("userId"));
        Chapter ch = chapter(r.s("chapterId"));
        if (u == null || ch == null) {
            return error(300, "用户或章节不存在");
        }
        Map<String, State.Progress> h = State.get(s.fineHistory, u.id, LinkedHashMap::new);
        State.Progress p = h.remove(r.s("chapterId"));
        if (p == null) {
            p = new State.Progress();
            p.courseId = String.valueOf(ch.findCourseId);
        }
        p.time = r.s("time").isEmpty() ? p.time : num(r.s("time"));
        p.updateTime = s.now();
        h.put(r.s("chapterId"), p);
        return ok(String.valueOf(p.time));
    }

    Object fineHistory(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        LinkedHashSet<Integer> seen = new LinkedHashSet<>();
        for (Map.Entry<String, State.Progress> e : reversed(fineProgress(HomeApi.uid(r.s("userId"))).entrySet())) {
            Chapter ch = chapter(e.getKey());
            FineCourse f = fine(e.getValue().courseId);
            State.Progress p = e.getValue();
            if (seen.add(f.id)) {
                list.add(map("courseId", f.id, "NAME", f.name, "content", f.content, "author", f.author,
                        "cover_image_url", f.coverImageUrl, "format", f.format, "chapter", ch.chapterNo,
                        "chapter_name", ch.chapterName, "update_time", p.updateTime, "is_status", "1"));
            }
        }
        return ok(page(list, r.i("page", 1), r.i("pageSize", 20)));
    }

    Object comments(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Comment m : reversed(s.comments)) {
            if (String.valueOf(m.courseId).equals(r.s("courseId"))
                    && (r.s("chapterId").isEmpty() || String.valueOf(m.chapterId).equals(r.s("chapterId")))) {
                User u = s.users.get(m.userId);
                Chapter ch = chapter(String.valueOf(m.chapterId));
                list.add(map("nick_name", u == null ? "" : u.nickName, "phone", m.phone, "user_img", u == null ? "" : u.userImg,
                        "chapter", ch.chapterNo, "chapter_name", ch.chapterName, "content", m.content, "create_time", m.createTime));
            }
        }
        return ok(page(list, r.i("page", 1), r.i("pageSize", 10)));
    }

    Object addComment(Backend.Req r) {
        User u = s.user(r.s("userId"));
        Chapter ch = chapter(r.s("chapterId"));
        if (u == null || ch == null || !String.valueOf(ch.findCourseId).equals(r.s("courseId")) || r.s("content").isEmpty()) {
            return error(300, "评论失败");
        }
        State.Comment m = new State.Comment();
        m.courseId = ch.findCourseId;
        m.chapterId = ch.id;
        m.userId = u.id;
        m.phone = u.phone;
        m.content = r.s("content");
        m.createTime = s.now();
        s.comments.add(m);
        return ok("");
    }

    Object myFines(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Order o : reversed(s.orders.values())) {
            if (o.paid && "course".equals(o.kind) && o.userId == HomeApi.uid(r.s("userId"))) {
                FineCourse f = fine(o.courseId);
                list.add(map("course_id", f.id, "NAME", f.name, "content", f.content, "author", f.author,
                        "cover_image_url", f.coverImageUrl, "format", f.format));
            }
        }
        return ok(page(list, r.i("page", 1), r.i("pageSize", 20)));
    }

    // ---- the older premium series, whose courses are catalogue courses with a seriesId ----

    /** A series course is the user's when it is free or a paid order bought it. */
    Object seriesOwned(Backend.Req r) {
        Catalogue.Course k = c.courses.stream().filter(x -> x.courseUuid.equals(r.s("courseUuid"))).findFirst().orElse(null);
        return k != null && (k.price == 0 || s.ownsFine(HomeApi.uid(r.s("userId")), k.courseUuid)) ? ok("1")
                : error(300, "未购买");
    }

    Object series(Backend.Req r) {
        List<Object> list = each(c.series.stream().filter(x -> has(x.series_name, r.s("series_name"))
                && (r.s("course_type").isEmpty() || r.s("course_type").equals(x.typeId))).toList(), x -> json(x, "typeId"));
        return ok(page(list, r.i("page", 1), r.i("pageSize", 20)));
    }

    Object seriesCourses(Backend.Req r) {
        List<Object> list = each(c.courses.stream().filter(k -> r.s("seriesId").equals(k.seriesId)
                && has(k.courseName, r.s("courseName"))).toList(), k -> json(k, "tags", "posters"));
        return ok(page(list, r.i("page", 1), r.params.containsKey("size") ? r.i("size", 20) : r.i("pageSize", 20)));
    }

    // ---- e-books ----

    EBook book(String id) {
        return c.ebooks.stream().filter(b -> String.valueOf(b.id).equals(id)).findFirst().orElse(null);
    }

    static JsonObject bookRow(EBook b) {
        return json(b, "fileText", "epubChapters");
    }

    Object books(Predicate<EBook> test, Backend.Req r, String sizeName) {
        return ok(page(each(c.ebooks.stream().filter(b -> b.isShow == 1 && test.test(b)).toList(), CourseApi::bookRow),
                r.i("page", 1), r.i(sizeName, 10)));
    }

    /** query 1: most read first, 2: newest first. */
    Object bookList(Backend.Req r) {
        List<EBook> list = new ArrayList<>(c.ebooks.stream().filter(b -> b.isShow == 1
                && (r.s("classify").isEmpty() || r.s("classify").equals(String.valueOf(b.classify)))).toList());
        list.sort(r.i("query", 1) == 2 ? Comparator.comparing((EBook b) -> String.valueOf(b.createTime)).reversed()
                : Comparator.comparingInt((EBook b) -> -b.lookNumber));
        return ok(page(each(list, CourseApi::bookRow), r.i("page", 1), r.i("size", 10)));
    }

    Object bookDetail(Backend.Req r) {
        EBook b = book(r.s("id"));
        return b == null ? error(300, "电子书不存在") : ok(map("courseText", bookRow(b), "courseTextList",
                each(c.ebooks.stream().filter(x -> x != b && x.classify == b.classify).toList(), CourseApi::bookRow)));
    }

    Object lookBook(Backend.Req r) {
        EBook b = book(r.s("textId"));
        User u = s.user(r.s("userId"));
        if (b == null || u == null) {
            return error(300, "用户或电子书不存在");
        }
        b.lookNumber++;
        Map<String, String> reads = State.get(s.textReads, u.id, LinkedHashMap::new);
        reads.remove(r.s("textId"));
        reads.put(r.s("textId"), s.now());
        return ok(String.valueOf(b.lookNumber));
    }

    // ---- lives ----

    /** 1 not begun, 2 on now, 0 ended. */
    int status(Live l) {
        String now = s.now();
        return now.compareTo(l.beginTime) < 0 ? 1 : now.compareTo(l.endTime) < 0 ? 2 : 0;
    }

    List<User> appointed(Live l) {
        List<User> out = new ArrayList<>();
        s.appointments.forEach((id, set) -> {
            if (set.contains(l.id) && s.users.containsKey(id)) {
                out.add(s.users.get(id));
            }
        });
        return out;
    }

    JsonObject liveRow(Live l, int userId) {
        JsonObject o = json(l, "isShow", "endTime");
        boolean appoint = s.appointments.getOrDefault(userId, new LinkedHashSet<>()).contains(l.id);
        o.addProperty("typeName", c.liveTypes.stream().filter(t -> t.id.equals(String.valueOf(l.typeId)))
                .map(t -> t.typeName).findFirst().orElse(""));
        o.addProperty("status", status(l));
        o.addProperty("appoint", appoint);
        o.addProperty("isAppoint", appoint);
        o.addProperty("peopleNum", l.peopleNum + appointed(l).size());
        return o;
    }

    Object lives(Predicate<Live> test, Backend.Req r) {
        return ok(page(each(c.lives.stream().filter(test).toList(), l -> liveRow(l, HomeApi.uid(r.s("userId")))),
                r.i("page", 1), r.i("size", 20)));
    }

    Object featuredLive(Backend.Req r) {
        for (Live l : c.lives) {
            if (l.isShow && status(l) != 0) {
                return ok(liveRow(l, HomeApi.uid(r.s("userId"))));
            }
        }
        return error(300, "暂无直播");
    }

    Object liveDetail(Backend.Req r) {
        for (Live l : c.lives) {
            if (String.valueOf(l.id).equals(r.s("id"))) {
                JsonObject o = liveRow(l, HomeApi.uid(r.s("userId")));
                o.add("appointUserNames", Backend.GSON.toJsonTree(
                        appointed(l).stream().map(u -> u.userImg).filter(i -> !i.isEmpty()).toList()));
                return ok(o);
            }
        }
        return error(300, "直播不存在");
    }

    Object appoint(Backend.Req r) {
        User u = s.user(r.s("userId"));
        Live l = c.lives.stream().filter(x -> String.valueOf(x.id).equals(r.s("liveId"))).findFirst().orElse(null);
        if (u == null || l == null || status(l) == 0) {
            return error(300, l != null && status(l) == 0 ? "直播已结束" : "用户或直播不存在");
        }
        return State.get(s.appointments, u.id, LinkedHashSet::new).add(l.id) ? ok("") : error(300, "您已预约");
    }
}
