// Part of the stand-in for the app's backend server: courses, home page, school bag, favourites, history, notes, 8.18.
package com.tz.tiziread.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import com.tz.tiziread.backend.Catalogue.Course;
import com.tz.tiziread.backend.State.User;

class HomeApi extends Api {

    static final String T = "/tizireading/";

    HomeApi(State s, Map<String, Backend.Route> routes) {
        super(s, routes);
        on(r -> ok(c.courseTypes), T + "ReadingCourseType/queryList");
        on(r -> ok(c.banners), T + "ReadingCourse/bannerList");
        on(r -> ok(c.voiceBooks), "/voicebookInfo/voicebookList");
        on(r -> ok(c.bankClub), T + "bankBookClub/list");
        on(r -> ok(where(c.versions, "appId", r.s("app_id"))), T + "ReadingVersion/queryVersion");
        on(r -> first(where(c.splash, "type", r.s("type"))), T + "ReadingStartImage/queryImage");
        on(r -> c.events.isEmpty() ? error(300, "暂无活动") : ok(c.events), T + "ReadingAppEvent/eventShow");
        on(r -> ok(page(c.quotes, r.i("page", 1), r.i("pageSize", 10))), T + "ReadingFamousQuotes/queryQuotesList");
        on(r -> c.html.containsKey(r.s("htmlPath")) ? ok(c.html.get(r.s("htmlPath"))) : error(300, "文件不存在"),
                T + "fileUpoad/readHtml");
        on(r -> course(r.s("courseId")) == null ? List.of() : each(course(r.s("courseId")).posters, u -> map("url", u)),
                T + "ReadingCoursePoster/queryPoster");
        on(r -> detail(r.s("id"), uid(r.s("userId"))), T + "ReadingCourse/queryDetail");
        on(r -> detail(r.s("courseId"), -1), T + "excellentCourse/findByIdApp");
        on(this::allList, T + "ReadingCourse/queryAllList");
        on(this::moreList, T + "ReadingCourse/queryMoreList");
        on(r -> ok(each(courses(k -> k.tags.contains(r.s("classify"))), k -> snake(row(k, -1)))),
                T + "ReadingCourse/queryIndexList");
        on(r -> ok(recommendTypes()), T + "ReadingCourseType/recommendTypeList");
        on(r -> rows(courses(k -> "1".equals(k.isBag)), r, "size", uid(r.s("userId"))),
                T + "ReadingCourse/getIsBagCourses", T + "userBags/getIsBagCourses");
        on(r -> rows(courses(k -> has(k.courseName, r.s("courseName")) || has(k.aurhor, r.s("courseName"))), r, "size",
                uid(r.s("userId"))), T + "ReadingCourse/findListByName", T + "userBags/getCoursesBags");
        on(this::teacherCourses, T + "ReadingCourse/findListByTeacherId");
        on(this::teachers, T + "teacher/queryTeacherInfoList");
        on(this::addNum, T + "ReadingCourse/addNum");
        on(this::bookLists, T + "ReadingCourse/queryBookLists");
        on(r -> ok(each(liked(uid(r.s("userId"))), k -> snake(row(k, uid(r.s("userId")))))),
                T + "ReadingUserLike/queryUserLike");

        on(r -> bag(r, v -> r.s("status").matches("[012]") ? r.s("status") : "0"), T + "userBags/addUserBags");
        on(r -> bag(r, v -> v == null ? "0" : v), T + "userBags/insertUserBags");
        on(r -> bag(r, v -> v == null ? null : "2"), T + "userBags/updateBagStatus");
        on(this::delBag, T + "userBags/delUserBags");
        on(this::bagCourses, T + "userBags/getUserCourses");
        on(this::bagByStatus, T + "userBags/userBagsBystatus");

        on(r -> favourites(r).contains(r.s("courseUuid")) ? ok("1") : map("code", 200, "msg", "未收藏"),
                "/collection/findCollStatus");
        on(r -> favourite(r, true), "/collection/insertCollection");
        on(r -> favourite(r, false), "/collection/dellUserCourses");
        on(r -> ok(page(each(reversed(favourites(r)), u -> row(course(u), uid(r.s("userId")))), r.i("page", 1),
                r.i("size", 20))), "/collection/getUserCourses");

        on(this::addRelation, T + "ReadingUserCourse/addRelation");
        on(this::courseHistory, T + "ReadingUserCourse/querycourseLists");
        on(this::achievement, T + "ReadingUserCourse/queryAchievement");
        on(this::addListening, T + "ReadingUserData/addRecord");
        on(this::addPlay, T + "ReadingDataCollect/addUserData");

        on(this::notes, T + "comment/findAllComment");
        on(this::addNote, T + "comment/insertComment");
        on(this::myNotes, T + "comment/userCoursesComm");
        on(this::addApply, T + "bankBookApply/addApply");

        on(r -> running() && c.bargain.id.equals(r.s("id")) ? "0" : "1", T + "ReadingEvent/queryStatus");
        on(this::addFree, T + "ReadingBargain/addFree");
        on(this::addBargain, T + "ReadingBargain/addBargain");
        on(this::pageStatus, T + "ReadingBargain/pageStatus");
        on(this::helpers, T + "ReadingBargain/queryList");
    }

    // ---- courses ----

    static int uid(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    Course course(String uuid) {
        for (Course k : c.courses) {
            if (k.courseUuid.equals(uuid)) {
                return k;
            }
        }
        return null;
    }

    /** Ordinary courses (not those of a premium series) that pass the test, in catalogue order. */
    List<Course> courses(Predicate<Course> test) {
        List<Course> out = new ArrayList<>();
        for (Course k : c.courses) {
            if (k.seriesId == null && test.test(k)) {
                out.add(k);
            }
        }
        return out;
    }

    /** A course as the beans read it, with the user's progress and school-bag status. */
    JsonObject row(Course k, int userId) {
        JsonObject o = json(k, "tags", "posters");
        State.Progress p = s.history.getOrDefault(userId, new LinkedHashMap<>()).get(k.courseUuid);
        String status = s.bag.getOrDefault(userId, new LinkedHashMap<>()).get(k.courseUuid);
        o.addProperty("time", p == null ? "0" : String.valueOf(p.time));
        o.addProperty("bagStatus", status == null ? 0 : 1);
        o.addProperty("bagStatusType", status == null ? "" : status);
        o.addProperty("ratio", (k.duration > 0 && p != null ? Math.min(100, p.time * 100 / k.duration) : 0) + "%");
        return o;
    }

    Object detail(String uuid, int userId) {
        Course k = course(uuid);
        return k == null ? error(300, "课程不存在") : ok(row(k, userId));
    }

    Object rows(List<Course> list, Backend.Req r, String sizeName, int userId) {
        return ok(page(each(list, k -> row(k, userId)), r.i("page", 1), r.i(sizeName, 10)));
    }

    Object allList(Backend.Req r) {
        List<Course> list = courses(k -> (has(k.courseName, r.s("course_name")) || has(k.aurhor, r.s("course_name")))
                && (r.s("course_type").isEmpty() || r.s("course_type").equals(k.courseType)));
        list.sort(r.i("type", 1) == 2 ? Comparator.comparing((Course k) -> String.valueOf(k.groundTime)).reversed()
                : Comparator.comparingInt((Course k) -> -(k.viewCount + k.definedCount)));
        return rows(list, r, "pageSize", -1);
    }

    Object moreList(Backend.Req r) {
        List<Course> list = courses(k -> r.s("courseType").equals(k.courseType) || k.tags.contains(r.s("classify")));
        return ok(map("course", each(slice(list, r.i("page", 1), r.i("pageSize", 20)), k -> snake(row(k, -1)))));
    }

    List<Object> recommendTypes() {
        List<Object> out = new ArrayList<>();
        for (Catalogue.Type t : c.courseTypes) {
            List<Course> list = courses(k -> t.id.equals(k.courseType));
            if (list.size() >= 4) {
                out.add(map("typeName", t.typeName, "courseList", each(slice(list, 1, 4), k -> row(k, -1))));
            }
        }
        return out;
    }

    Object teacherCourses(Backend.Req r) {
        List<Course> list = courses(k -> k.teacherId == r.i("teacherId", -1));
        return ok(map("count", list.size(), "courseList", each(slice(list, r.i("page", 1), r.i("size", 10)), k -> row(k, -1))));
    }

    Object teachers(Backend.Req r) {
        return ok(page(each(c.teachers, t -> {
            JsonObject o = json(t);
            List<Course> list = courses(k -> k.teacherId == t.id);
            o.addProperty("courseNum", list.size());
            o.addProperty("viewCount", list.stream().mapToInt(k -> k.viewCount).sum());
            o.addProperty("definedCount", list.stream().mapToInt(k -> k.definedCount).sum());
            o.add("courseList", Backend.GSON.toJsonTree(each(list, k -> map("course_uuid", k.courseUuid,
                    "course_name", k.courseName, "image_rul", k.imageRul))));
            return o;
        }), r.i("page", 1), r.i("pageSize", 10)));
    }

    Object addNum(Backend.Req r) {
        Course k = course(r.s("id"));
        if (k == null) {
            return error(300, "课程不存在");
        }
        k.viewCount++;
        return ok(String.valueOf(k.viewCount));
    }

    Object bookLists(Backend.Req r) {
        int userId = uid(r.s("userId"));
        List<Course> list = courses(k -> has(k.courseName, r.s("course_name")) || has(k.aurhor, r.s("course_name")));
        return ok(page(each(list, k -> snake(row(k, userId))), r.i("page", 1), r.i("pageSize", 10)));
    }

    /** Courses not heard yet, those of the types the user has heard first, then by popularity. */
    List<Course> liked(int userId) {
        Set<String> heard = s.history.getOrDefault(userId, new LinkedHashMap<>()).keySet();
        Set<String> types = new HashSet<>();
        heard.forEach(u -> types.add(course(u) == null ? "" : course(u).courseType));
        List<Course> list = courses(k -> !heard.contains(k.courseUuid));
        list.sort(Comparator.comparingInt((Course k) -> types.contains(k.courseType) ? 0 : 1)
                .thenComparingInt(k -> -(k.viewCount + k.definedCount)));
        return list;
    }

    // ---- school bag ----

    /** Changes the status of a course in the user's bag from its current one (null: not in the bag). */
    Object bag(Backend.Req r, java.util.function.UnaryOperator<String> next) {
        User u = s.user(r.s("userId"));
        String uuid = r.s("courseUuid").isEmpty() ? r.s("courseId") : r.s("courseUuid");
        if (u == null || course(uuid) == null) {
            return error(300, "用户或课程不存在");
        }
        String status = State.get(s.bag, u.id, LinkedHashMap::new).compute(uuid, (k, v) -> next.apply(v));
        return status == null ? error(300, "书包中没有该课程") : ok(status);
    }

    Object delBag(Backend.Req r) {
        Map<String, String> bag = s.bag.get(uid(r.s("userId")));
        return bag != null && bag.remove(r.s("courseUuid")) != null ? ok("") : error(300, "书包中没有该课程");
    }

    List<JsonObject> bagRows(int userId, Predicate<String> status) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, String> e : reversed(s.bag.getOrDefault(userId, new LinkedHashMap<>()).entrySet())) {
            if (status.test(e.getValue())) {
                out.add(row(course(e.getKey()), userId));
            }
        }
        return out;
    }

    Object bagCourses(Backend.Req r) {
        int userId = uid(r.s("userId"));
        int page = r.i("page", 1);
        int size = r.i("size", 20);
        List<JsonObject> all = bagRows(userId, x -> true);
        List<JsonObject> ing = bagRows(userId, x -> !"2".equals(x));
        List<JsonObject> end = bagRows(userId, "2"::equals);
        return ok(map("count", all.size(), "ingNumber", ing.size(), "edNumber", end.size(), "courses", slice(all, page, size),
                "ingCourses", slice(ing, page, size), "endCourses", slice(end, page, size)));
    }

    Object bagByStatus(Backend.Req r) {
        List<JsonObject> list = bagRows(uid(r.s("userId")), x -> r.s("status").isEmpty() || r.s("status").equals(x));
        return ok(map("total", list.size(), "list", each(slice(list, r.i("page", 1), r.i("size", 20)), Api::snake)));
    }

    // ---- favourites ----

    Set<String> favourites(Backend.Req r) {
        return s.favourites.getOrDefault(uid(r.s("userId")), new LinkedHashSet<>());
    }

    Object favourite(Backend.Req r, boolean add) {
        User u = s.user(r.s("userId"));
        if (u == null || course(r.s("courseUuid")) == null) {
            return error(300, "用户或课程不存在");
        }
        Set<String> set = State.get(s.favourites, u.id, LinkedHashSet::new);
        set.remove(r.s("courseUuid"));
        if (add) {
            set.add(r.s("courseUuid"));
        }
        return ok("");
    }

    // ---- history ----

    Object addRelation(Backend.Req r) {
        User u = s.user(r.s("user_id"));
        if (u == null || course(r.s("course_id")) == null) {
            return error(300, "用户或课程不存在");
        }
        Map<String, State.Progress> h = State.get(s.history, u.id, LinkedHashMap::new);
        State.Progress p = h.remove(r.s("course_id"));
        if (p == null) {
            p = new State.Progress();
            p.courseId = r.s("course_id");
        }
        p.time = r.s("time").isEmpty() ? p.time : num(r.s("time"));
        p.updateTime = s.now();
        h.put(p.courseId, p);
        return ok("");
    }

    Object courseHistory(Backend.Req r) {
        int userId = uid(r.s("user_id"));
        List<Object> list = new ArrayList<>();
        for (State.Progress p : reversed(s.history.getOrDefault(userId, new LinkedHashMap<>()).values())) {
            JsonObject o = snake(row(course(p.courseId), userId));
            o.addProperty("course_id", p.courseId);
            o.addProperty("time", p.time);
            o.addProperty("update_time", p.updateTime);
            list.add(o);
        }
        return ok(slice(list, r.i("page", 1), r.i("pageSize", 20)));
    }

    Object achievement(Backend.Req r) {
        User u = s.user(r.s("user_id"));
        if (u == null) {
            return error(300, "用户不存在");
        }
        long days = ChronoUnit.DAYS.between(LocalDateTime.parse(u.createTime, State.TIME).toLocalDate(), s.today()) + 1;
        return ok(map("joinDays", days, "num", s.history.getOrDefault(u.id, new LinkedHashMap<>()).size()));
    }

    Object addListening(Backend.Req r) {
        User u = s.user(r.s("userId"));
        if (u == null || course(r.s("courseId")) == null) {
            return error(300, "用户或课程不存在");
        }
        State.Listen l = new State.Listen();
        l.userId = u.id;
        l.courseId = r.s("courseId");
        try {
            l.ms = Math.max(0, Math.round(Double.parseDouble(r.s("videoTime"))));
        } catch (NumberFormatException e) {
            l.ms = 0;
        }
        l.time = s.now();
        s.listening.add(l);
        return ok("");
    }

    Object addPlay(Backend.Req r) {
        User u = s.user(r.s("userId"));
        if (u == null || course(r.s("courseId")) == null) {
            return error(300, "用户或课程不存在");
        }
        State.get(s.plays, u.id, LinkedHashMap::new).merge(r.s("courseId"), 1, Integer::sum);
        return ok("");
    }

    // ---- notes (心得) and the bank reading club ----

    Object notes(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Note n : reversed(s.notes)) {
            if (n.courseId.equals(r.s("courseId"))) {
                list.add(map("userNickname", n.userNickname, "content", n.content, "createTime", n.createTime));
            }
        }
        return ok(map("courseComments", slice(list, r.i("page", 1), r.i("size", 20))));
    }

    Object addNote(Backend.Req r) {
        User u = s.user(r.s("userId"));
        if (u == null || course(r.s("courseId")) == null || r.s("content").isEmpty()) {
            return error(300, "提交失败");
        }
        State.Note n = new State.Note();
        n.courseId = r.s("courseId");
        n.userId = u.id;
        n.userNickname = r.s("userNickname");
        n.content = r.s("content");
        n.createTime = s.now();
        s.notes.add(n);
        return ok("");
    }

    Object myNotes(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Note n : reversed(s.notes)) {
            Course k = course(n.courseId);
            if (n.userId == uid(r.s("userId")) && k != null) {
                list.add(map("comment", map("content", n.content, "createTime", n.createTime),
                        "course", map("courseUuid", k.courseUuid, "courseName", k.courseName, "aurhor", k.aurhor,
                        "imageRul", k.imageRul)));
            }
        }
        return ok(map("list", slice(list, r.i("page", 1), r.i("size", 20))));
    }

    Object addApply(Backend.Req r) {
        if (r.s("personName").isEmpty() || !r.s("personPhone").matches("1\\d{10}")) {
            return error(300, "请填写姓名和手机号");
        }
        JsonObject a = r.body.deepCopy();
        a.addProperty("createTime", s.now());
        s.applies.add(a);
        return ok("");
    }

    // ---- the 8.18 bargain ----

    boolean running() {
        String now = s.now();
        return now.compareTo(c.bargain.start) >= 0 && now.compareTo(c.bargain.end) < 0;
    }

    double cut(List<State.Cut> cuts) {
        return cuts == null ? 0 : cuts.stream().mapToDouble(x -> x.num).sum();
    }

    static String fmt(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    State.Cut newCut(int userId, double num) {
        State.Cut x = new State.Cut();
        x.userId = userId;
        x.num = num;
        x.createTime = s.now();
        return x;
    }

    Object addFree(Backend.Req r) {
        User u = s.user(r.s("userId"));
        if (u == null || !running()) {
            return map("code", 400, "msg", "活动未在进行中", "data", "活动未在进行中");
        }
        if (s.bargains.containsKey(u.id)) {
            return map("code", 300, "msg", "已参加", "data", "您已参加过活动");
        }
        s.bargains.put(u.id, new ArrayList<>(List.of(newCut(u.id, c.bargain.firstCut))));
        return ok("砍价成功" + fmt(c.bargain.firstCut) + "元");
    }

    /** The helper (bargainUserId) cuts the owner's (userId) price. */
    Object addBargain(Backend.Req r) {
        User helper = s.user(r.s("bargainUserId"));
        int owner = uid(r.s("userId"));
        List<State.Cut> cuts = s.bargains.get(owner);
        if (cuts == null || helper == null || !running()) {
            return map("code", 400, "msg", "无法砍价", "data", "好友还未发起砍价");
        }
        double done = cut(cuts);
        if (done >= c.bargain.price) {
            return error(300, "砍价已完成");
        }
        if (cuts.stream().anyMatch(x -> x.userId == helper.id)) {
            return map("code", 400, "msg", "已砍过", "data", "您已经砍过啦");
        }
        double amount = Math.min(c.bargain.helperCut, c.bargain.price - done);
        cuts.add(newCut(helper.id, amount));
        if (done + amount >= c.bargain.price) {
            s.grantVip(s.users.get(owner), 1, 0, 0);
        }
        return ok("帮砍成功" + fmt(amount));
    }

    /** Own page (no bargain_userId): 1 none, 2 complete, 3 going; a friend's page: 4 complete, 5 not cut yet, 6 cut. */
    Object pageStatus(Backend.Req r) {
        String viewer = r.s("bargain_userId");
        List<State.Cut> cuts = s.bargains.get(uid(r.s("userId")));
        double done = cut(cuts);
        boolean complete = cuts != null && done >= c.bargain.price;
        int status;
        if (viewer.isEmpty()) {
            status = cuts == null ? 1 : complete ? 2 : 3;
        } else {
            status = complete ? 4 : cuts != null && cuts.stream().anyMatch(x -> x.userId == uid(viewer)) ? 6 : 5;
        }
        return ok(map("status", status, "price", fmt(done)));
    }

    Object helpers(Backend.Req r) {
        List<State.Cut> cuts = s.bargains.getOrDefault(uid(r.s("userId")), new ArrayList<>());
        List<Object> list = new ArrayList<>();
        for (State.Cut x : reversed(cuts.subList(Math.min(1, cuts.size()), cuts.size()))) {
            User h = s.users.get(x.userId);
            list.add(map("nick_name", h.nickName, "phone", h.phone, "user_img", h.userImg, "bargain_num", fmt(x.num),
                    "create_time", x.createTime));
        }
        return ok(list);
    }

    // ---- catalogue lists kept as plain maps ----

    static List<Map<String, Object>> where(List<Map<String, Object>> list, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (value.equals(String.valueOf(m.get(key)))) {
                out.add(m);
            }
        }
        return out;
    }

    static Object first(List<Map<String, Object>> list) {
        return list.isEmpty() ? error(300, "暂无数据") : ok(list.get(0));
    }
}
