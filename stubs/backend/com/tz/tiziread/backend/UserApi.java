// Part of the stand-in for the app's backend server: accounts, devices, membership, agents, invites, feedback, sport.
package com.tz.tiziread.backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.tz.tiziread.backend.State.User;

class UserApi extends Api {

    static final String T = HomeApi.T;

    private final HomeApi home;

    UserApi(State s, Map<String, Backend.Route> routes, HomeApi home) {
        super(s, routes);
        this.home = home;
        on(this::checkPhone, T + "appUser/checkPhone");
        on(this::loginByPhone, T + "appUser/loginByPhone");
        on(this::loginByWeChat, T + "appUser/loginByWxApp");
        // The auth string built here has no app_id, pid, sign_type or sign, and target_id is just
        // random digits. A real Alipay app-login auth string names the app and partner and is
        // signed with the app's private key.
        on(r -> map("code", 200, "msg", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + digits(16)), T + "aliPayLogin/getAuthCode");
        on(this::loginByAli, T + "aliPayLogin/login");
        on(this::loginByAliPhone, T + "aliPayLogin/loginPhone");
        on(this::bindPhone, T + "appUser/insertUserPhone");
        on(this::updateUser, T + "appUser/updateUser");
        on(r -> profile(s.user(r.s("id")), true), T + "appUser/getUserMsg");
        on(r -> profile(s.user(r.s("userId")), false), T + "wxSns/getVipMsg");
        on(this::daysSinceJoining, T + "wxSns/findUserLoginDay");
        on(this::deleteData, T + "ReadingUserCourse/deleteData");
        on(r -> {
            String id = uuid();
            s.uploadIds.add(id);
            return ok(id);
        }, T + "fileUpoad/findUuid");
        on(this::uploadAvatar, T + "fileUpoad/fileUploadOss");
        on(this::addDevice, T + "ReadingLogin/addRecord");
        on(this::deviceStatus, T + "ReadingLogin/queryStatus");
        on(r -> {
            User u = s.user(r.s("userId"));
            if (u == null) {
                return error(300, "用户不存在");
            }
            s.actives.add(u.id);
            return ok("");
        }, T + "ReadingUserActive/addActive");
        on(this::install, T + "appStatistics/v1.0/add");
        on(this::installUser, T + "appStatistics/v1.0/updateById");

        on(this::invalidMember, T + "ReadingActivecode/InvalidMember");
        on(this::joinVip, T + "ReadingActivecode/joinVip", T + "ReadingActivecode/joinAppVip");
        on(r -> "0", T + "ReadingActivecode/queryStatus");
        on(r -> Backend.REFUSED, T + "ReadingActivecode/addActivecode");
        on(this::customers, T + "ReadingUserData/queryList");
        on(this::customerData, T + "ReadingUserData/queryDetail");

        on(this::invites, T + "inviteRecord/getIncitesList");
        on(r -> ok(map("errorFeedbacks", c.help)), "/errorfeedback/findErrorFeedback");
        on(this::uploadPictures, "/errorFeedbackInfo/updateFiles");
        on(this::feedback, "/errorFeedbackInfo/insertErrorFeedbackInfo");
        on(this::sport, T + "sportDetails/getSportAll");
        on(this::addSport, T + "sportDetails/add");
        on(this::track, T + "sportDetails/findTrack");
        on(r -> ok(HomeApi.where(c.posters, "id", r.s("id"))), T + "ReadingAppPoster/queryDetail");
        on(this::party, T + "ReadingAppPoster/patyDetail");
        on(r -> ok(c.about), T + "ReadingAboutus/queryDetail");
    }

    // ---- accounts ----

    static Map<String, Object> info(User u) {
        return map("id", u.id, "nickName", u.nickName, "userImg", u.userImg, "sex", u.sex, "phone", u.phone,
                "isAcitve", u.isAcitve, "createTime", u.createTime, "years", String.valueOf(u.years));
    }

    static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** An account made on first use earns the register points. */
    User register(String phone, String nickName, String userImg, String sex) {
        User u = s.newUser(phone, nickName, userImg, sex.isEmpty() ? "1" : sex);
        Catalogue.Rule rule = rule("3");
        if (rule != null) {
            s.addPoints(u.id, "3", rule.integralNum);
        }
        return u;
    }

    Catalogue.Rule rule(String channel) {
        for (Catalogue.Rule r : c.pointRules) {
            if (channel.equals(r.channel)) {
                return r;
            }
        }
        return null;
    }

    Object checkPhone(Backend.Req r) {
        if (!isPhone(r.s("phone"))) {
            return error(300, "手机号格式错误");
        }
        String code = digits(6);
        s.codes.put(r.s("phone"), code);
        return ok(code);
    }

    /** The app checks the code itself and sends only the phone, so the phone must have been sent a code. */
    boolean takeCode(String phone) {
        return s.codes.remove(phone) != null;
    }

    Object loginByPhone(Backend.Req r) {
        String phone = r.s("phone");
        if (!isPhone(phone) || !takeCode(phone)) {
            return error(300, "请先获取验证码");
        }
        User u = s.userByPhone(phone);
        return ok(info(u != null ? u : register(phone, "", "", "")));
    }

    Object loginByWeChat(Backend.Req r) {
        String openid = r.s("openid");
        if (openid.isEmpty()) {
            return error(300, "微信授权失败");
        }
        for (User u : s.users.values()) {
            if (openid.equals(u.openid)) {
                return ok(info(u));
            }
        }
        User u = register("", r.s("nickName"), r.s("userImg"), r.s("sex"));
        u.openid = openid;
        return ok(info(u));
    }

    /** There is no Alipay here: the auth code stands for the Alipay account. */
    Object loginByAli(Backend.Req r) {
        String aliId = r.s("auth_code");
        if (aliId.isEmpty()) {
            return error(400, "支付宝授权失败");
        }
        for (User u : s.users.values()) {
            if (aliId.equals(u.aliUserId) && !u.phone.isEmpty()) {
                return ok(info(u));
            }
        }
        String token = uuid();
        s.aliTokens.put(token, aliId);
        return map("code", 300, "msg", "请绑定手机号", "data", map("access_token", token, "user_id", aliId));
    }

    Object loginByAliPhone(Backend.Req r) {
        String aliId = s.aliTokens.get(r.s("access_token"));
        String phone = r.s("phone");
        if (aliId == null || !aliId.equals(r.s("user_id"))) {
            return error(300, "授权已失效，请重新登录");
        }
        if (!isPhone(phone) || !takeCode(phone)) {
            return error(300, "请先获取验证码");
        }
        s.aliTokens.remove(r.s("access_token"));
        User u = s.userByPhone(phone);
        u = u != null ? u : register(phone, "", "", "");
        u.aliUserId = aliId;
        return ok(info(u));
    }

    Object bindPhone(Backend.Req r) {
        User u = s.user(r.s("userId"));
        String phone = r.s("phone");
        if (u == null || !isPhone(phone) || !takeCode(phone)) {
            return error(300, "请先获取验证码");
        }
        User other = s.userByPhone(phone);
        if (other != null && other != u) {
            return error(300, "该手机号已绑定其他账号");
        }
        u.phone = phone;
        return ok("");
    }

    Object updateUser(Backend.Req r) {
        User u = s.user(r.s("id"));
        if (u == null) {
            return error(300, "用户不存在");
        }
        if (r.body.has("nickName")) {
            u.nickName = r.s("nickName");
        }
        if (r.body.has("userImg")) {
            u.userImg = r.s("userImg");
        }
        if (r.s("sex").matches("[012]")) {
            u.sex = r.s("sex");
        }
        return ok("");
    }

    /** getUserMsg (with the agent's service) and getVipMsg share the readingUser part. */
    Object profile(User u, boolean withService) {
        if (u == null) {
            return error(300, "用户不存在");
        }
        boolean excellen = s.orders.values().stream().anyMatch(o -> o.paid && o.userId == u.id && "course".equals(o.kind));
        Map<String, Object> user = map("id", u.id, "nickName", u.nickName, "userImg", u.userImg, "sex", u.sex,
                "phone", u.phone, "createTime", u.createTime, "isAcitve", u.isAcitve, "acitveTime", u.acitveTime,
                "years", u.years, "quarters", u.quarters, "months", u.months, "agencyinfoId", u.agencyinfoId,
                "excellen", excellen);
        Map<String, Object> data = map("readingUser", user);
        for (Catalogue.Service sv : c.services) {
            if (withService && u.phone.equals(sv.phone)) {
                data.put("serviceBaseinfo", map("id", sv.id, "status", sv.status));
                data.put("serviceStock", map("ecardStock", sv.ecardStock));
            }
        }
        return ok(data);
    }

    Object daysSinceJoining(Backend.Req r) {
        User u = s.user(r.s("userId"));
        return u == null ? error(300, "用户不存在")
                : ok(ChronoUnit.DAYS.between(LocalDateTime.parse(u.createTime, State.TIME), LocalDateTime.now(s.clock)));
    }

    Object deleteData(Backend.Req r) {
        User u = s.user(r.s("user_id"));
        if (u == null) {
            return error(300, "用户不存在");
        }
        s.users.remove(u.id);
        for (Map<Integer, ?> m : List.of(s.devices, s.favourites, s.bag, s.history, s.fineHistory, s.textReads, s.plays,
                s.signIns, s.appointments, s.bargains)) {
            m.remove(u.id);
        }
        return ok("");
    }

    Object uploadAvatar(Backend.Req r) {
        String id = r.s("uuid");
        if (r.files.isEmpty() || !s.uploadIds.remove(id)) {
            return error(300, "上传失败");
        }
        Backend.Upload f = r.files.get(0);
        String key = "avatar/" + id + f.name.substring(Math.max(0, f.name.lastIndexOf('.')));
        s.files.put(key, f.bytes);
        return ok(key);
    }

    Object addDevice(Backend.Req r) {
        User u = s.user(r.s("user_id"));
        if (u == null || r.s("machine_code").isEmpty()) {
            return error(300, "用户不存在");
        }
        State.get(s.devices, u.id, ArrayList::new).add(r.s("machine_code"));
        return ok("");
    }

    /** A bare number: 0 when the account's current device is another one (signed in elsewhere), else 1. */
    Object deviceStatus(Backend.Req r) {
        List<String> list = s.devices.get(HomeApi.uid(r.s("user_id")));
        return list != null && !list.isEmpty() && !list.get(list.size() - 1).equals(r.s("machine_code")) ? 0 : 1;
    }

    Object install(Backend.Req r) {
        JsonObject o = r.body.deepCopy();
        o.addProperty("id", String.valueOf(s.installs.size() + 1));
        s.installs.add(o);
        return ok(o.get("id").getAsString());
    }

    Object installUser(Backend.Req r) {
        for (JsonObject o : s.installs) {
            if (o.get("id").getAsString().equals(r.s("id"))) {
                o.addProperty("nickName", r.s("nickName"));
                o.addProperty("phone", r.s("phone"));
                return ok("");
            }
        }
        return error(300, "记录不存在");
    }

    // ---- membership ----

    Object invalidMember(Backend.Req r) {
        User u = s.userByPhone(r.s("phone"));
        if (u == null || s.isVip(u)) {
            return error(300, u == null ? "用户不存在" : "会员未过期");
        }
        u.isAcitve = 0;
        return ok("");
    }

    /**
     * With an activation code this is the licence server, which refuses. Without one it grants the plan that
     * a paid, unused order of this user for that price bought: joinAppVip type "1" a month, "0" a quarter;
     * joinVip a year.
     */
    Object joinVip(Backend.Req r) {
        if (r.params.containsKey("active_code")) {
            return map("code", 500, "msg", "激活码错误", "data", "激活码错误");
        }
        User u = s.userByPhone(r.s("phone"));
        int fee = num(r.s("price")) * 100;
        State.Order paid = null;
        for (State.Order o : s.orders.values()) {
            if (u != null && o.paid && !o.used && "pay".equals(o.kind) && o.userId == u.id && o.fee == fee) {
                paid = o;
                break;
            }
        }
        if (paid == null) {
            return error(300, "未找到已支付的订单");
        }
        paid.used = true;
        boolean app = r.path.endsWith("joinAppVip");
        s.grantVip(u, app ? 0 : 1, app && "0".equals(r.s("type")) ? 1 : 0, app && "1".equals(r.s("type")) ? 1 : 0);
        return ok("");
    }

    // ---- an agent's customers ----

    Object customers(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        for (User u : s.users.values()) {
            if (r.s("serviceId").equals(u.agencyinfoId) && has(u.phone, r.s("phone"))) {
                Set<String> types = new LinkedHashSet<>();
                List<Object> heard = new ArrayList<>();
                for (State.Progress p : reversed(s.history.getOrDefault(u.id, new LinkedHashMap<>()).values())) {
                    Catalogue.Course k = home.course(p.courseId);
                    heard.add(map("course_name", k.courseName));
                    types.add(typeName(k.courseType));
                }
                list.add(map("user_id", u.id, "nickname", u.nickName, "phone", u.phone, "user_img", u.userImg,
                        "courseList", each(s.bag.getOrDefault(u.id, new LinkedHashMap<>()).keySet(),
                                uuid -> map("course_name", home.course(uuid).courseName)),
                        "typList", each(types, t -> map("type_name", t)), "videoList", heard));
            }
        }
        return ok(page(list, r.i("page", 1), r.i("pageSize", 20)));
    }

    String typeName(String id) {
        for (Catalogue.Type t : c.courseTypes) {
            if (t.id.equals(id)) {
                return t.typeName;
            }
        }
        return "";
    }

    /** type 0: the courses listened to, with time and plays; 1: the course types; 2: the latest heard. */
    Object customerData(Backend.Req r) {
        int userId = HomeApi.uid(r.s("userId"));
        List<Object> list = new ArrayList<>();
        Map<String, Long> ms = new LinkedHashMap<>();
        for (State.Listen l : reversed(s.listening)) {
            if (l.userId == userId) {
                ms.merge(l.courseId, l.ms, Long::sum);
            }
        }
        Map<String, Integer> types = new LinkedHashMap<>();
        Map<String, String> images = new LinkedHashMap<>();
        for (State.Progress p : reversed(s.history.getOrDefault(userId, new LinkedHashMap<>()).values())) {
            Catalogue.Course k = home.course(p.courseId);
            types.merge(k.courseType, 1, Integer::sum);
            images.putIfAbsent(k.courseType, k.imageRul);
            if (r.i("type", 0) == 2) {
                list.add(map("course_id", k.courseUuid, "course_name", k.courseName, "content", k.content,
                        "image_rul", k.imageRul, "update_time", p.updateTime));
            }
        }
        if (r.i("type", 0) == 0) {
            ms.forEach((id, time) -> list.add(map("course_id", id, "course_name", home.course(id).courseName,
                    "content", home.course(id).content, "image_rul", home.course(id).imageRul, "video_time", String.valueOf(time),
                    "study_num", String.valueOf(s.plays.getOrDefault(userId, Map.of()).getOrDefault(id, 0)))));
        } else if (r.i("type", 0) == 1) {
            types.forEach((t, n) -> list.add(map("type_name", typeName(t), "view_count", n, "img_url", images.get(t))));
        }
        return ok(list);
    }

    // ---- invitations, feedback, sport, posters ----

    Object invites(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Invite i : reversed(s.invites)) {
            if (i.inviteUserId == HomeApi.uid(r.s("inviteUserId")) && i.inviteType.equals(r.s("inviteType"))) {
                list.add(map("inviteeUserPhone", i.inviteeUserPhone, "inviteeUserImg", i.inviteeUserImg,
                        "createTime", i.createTime));
            }
        }
        return ok(map("total", list.size(), "list", slice(list, r.i("page", 1), r.i("size", 10))));
    }

    Object uploadPictures(Backend.Req r) {
        List<String> keys = new ArrayList<>();
        for (Backend.Upload f : r.files) {
            String key = "feedback/" + digits(12) + "_" + f.name;
            s.files.put(key, f.bytes);
            keys.add(key);
        }
        return keys.isEmpty() ? error(300, "没有图片") : ok(String.join(",", keys));
    }

    Object feedback(Backend.Req r) {
        if (r.s("feedbackInfoDescribe").isEmpty()) {
            return error(300, "反馈内容不能为空");
        }
        JsonObject o = r.body.deepCopy();
        o.addProperty("createTime", s.now());
        s.feedbacks.add(o);
        return ok("");
    }

    /** Sport records are JSON objects with userId, detailType (1 run, 2 ride), detailKm and detailTotal (points). */
    Object sport(Backend.Req r) {
        List<JsonObject> list = new ArrayList<>();
        double[] km = new double[3];
        int points = 0;
        for (JsonObject o : reversed(s.sports)) {
            if (o.get("userId").getAsString().equals(r.s("userId"))) {
                list.add(o);
                km[o.get("detailType").getAsInt() == 1 ? 1 : 2] += o.get("detailKm").getAsDouble();
                points += o.has("detailTotal") ? o.get("detailTotal").getAsInt() : 0;
            }
        }
        return ok(map("sumkm", km[1] + km[2], "type1km", km[1], "type2km", km[2], "sumtotal", points,
                "pageList", page(list, r.i("page", 1), r.i("size", 10))));
    }

    /** A finished workout: the body, a new id and its track (sportContext); it earns the sport rule's points (channel 5) up to the day's limit, returned as data. */
    Object addSport(Backend.Req r) {
        User u = s.user(r.s("userId"));
        if (u == null) {
            return error(300, "用户不存在");
        }
        Catalogue.Rule rule = rule("5");
        String today = s.today().toString();
        long earned = s.points.stream().filter(p -> p.userId == u.id && "5".equals(p.channel) && p.createTime.startsWith(today)).count();
        int points = rule != null && earned < rule.numLimit ? rule.integralNum : 0;
        JsonObject o = r.body.deepCopy();
        o.addProperty("id", s.sports.size() + 1);
        o.addProperty("detailTotal", points);
        o.addProperty("sportContext", r.s("sportContext"));
        s.sports.add(o);
        if (points > 0) {
            s.addPoints(u.id, "5", points);
        }
        return ok(String.valueOf(points));
    }

    Object track(Backend.Req r) {
        for (JsonObject o : s.sports) {
            if (o.get("id").getAsString().equals(r.s("detailId"))) {
                return ok(o.get("sportContext").getAsString());
            }
        }
        return error(300, "记录不存在");
    }

    /** A reading-round card: the user's notes, points and bank-club applications. */
    Object party(Backend.Req r) {
        User u = s.userByPhone(r.s("phone"));
        if (u == null) {
            return error(300, "未查询到用户信息");
        }
        long notes = s.notes.stream().filter(n -> n.userId == u.id).count();
        long applies = s.applies.stream()
                .filter(a -> a.has("personPhone") && a.get("personPhone").getAsString().equals(u.phone)).count();
        return ok(map("noteNum", notes, "creatorNum", s.points(u.id), "partyNum", applies));
    }
}
