// Part of the stand-in for the app's backend server: what it holds (the catalogue and what users do).
package com.tz.tiziread.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** Everything is public so that tests can read (and, for orders, set) it; lock on the instance when the server runs. */
public class State {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final Catalogue catalogue;
    public Clock clock = Clock.systemDefaultZone();

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** The last verification code made for each phone by checkPhone. */
    public final Map<String, String> codes = new HashMap<>();
    /** Alipay access tokens handed out by the Alipay login, with the Alipay user id each stands for. */
    public final Map<String, String> aliTokens = new HashMap<>();
    /** WeChat access tokens handed out by WeChat's sign-in stand-in, with the openid each stands for. */
    public final Map<String, String> wxTokens = new HashMap<>();
    /** Machine codes that each user logged in from, oldest first; the last one is the current device. */
    public final Map<Integer, List<String>> devices = new HashMap<>();
    public final Set<String> uploadIds = new HashSet<>();
    /** Served bytes by path: the web pages, the e-book files and uploaded pictures. */
    public final Map<String, byte[]> files = new HashMap<>();

    public final Map<Integer, LinkedHashSet<String>> favourites = new HashMap<>();
    /** School bag: course uuid to status "0" unread, "1" reading, "2" finished; oldest first. */
    public final Map<Integer, LinkedHashMap<String, String>> bag = new HashMap<>();
    /** Listening progress of ordinary courses by course uuid, least recent first. */
    public final Map<Integer, LinkedHashMap<String, Progress>> history = new HashMap<>();
    /** Listening progress of premium-course chapters by chapter id, least recent first. */
    public final Map<Integer, LinkedHashMap<String, Progress>> fineHistory = new HashMap<>();
    /** E-books opened, by e-book id, with the time, least recent first. */
    public final Map<Integer, LinkedHashMap<String, String>> textReads = new HashMap<>();
    public final List<Listen> listening = new ArrayList<>();
    public final Map<Integer, Map<String, Integer>> plays = new HashMap<>();
    public final List<PointRecord> points = new ArrayList<>();
    public final Map<Integer, TreeSet<String>> signIns = new HashMap<>();

    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Exchange> exchanges = new ArrayList<>();
    public final List<Account> accounts = new ArrayList<>();

    public final List<Note> notes = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final Map<Integer, LinkedHashSet<Integer>> appointments = new HashMap<>();
    /** 8.18 bargains by owner: the owner's own first cut, then the friends' cuts. */
    public final Map<Integer, List<Cut>> bargains = new LinkedHashMap<>();
    public final List<Invite> invites = new ArrayList<>();
    public final List<JsonObject> applies = new ArrayList<>();
    public final List<JsonObject> feedbacks = new ArrayList<>();
    public final List<JsonObject> sports = new ArrayList<>();
    public final List<JsonObject> installs = new ArrayList<>();
    public final Set<Integer> actives = new LinkedHashSet<>();

    public State(Catalogue catalogue) {
        this.catalogue = catalogue;
        catalogue.pages.forEach((path, html) -> files.put(path, html.getBytes(StandardCharsets.UTF_8)));
        for (Catalogue.EBook b : catalogue.ebooks) {
            if (b.fileText != null) {
                files.put(b.textFileUrl, b.fileText.getBytes(StandardCharsets.UTF_8));
            } else if (b.epubChapters != null) {
                files.put(b.textFileUrl, Catalogue.epub(b.textName, b.aurhor, b.epubChapters));
            }
        }
    }

    public static class User {
        public int id;
        public String phone = "";
        public String nickName = "";
        public String userImg = "";
        public String sex = "1";
        public String createTime;
        public int isAcitve;
        public String acitveTime;
        public int years;
        public int quarters;
        public int months;
        public String agencyinfoId;
        public String openid;
        public String aliUserId;
    }

    public static class Progress {
        public String courseId;
        public int time;
        public String updateTime;
    }

    public static class Listen {
        public int userId;
        public String courseId;
        public long ms;
        public String time;
    }

    /** A points change; channel as in the app's Constants.PointType. */
    public static class PointRecord {
        public int userId;
        public String channel;
        public int num;
        public String createTime;
    }

    /** A payment order; paid is never set by the stand-in (only tests set it). */
    public static class Order {
        public String outTradeNo;
        public String kind;
        public String channel;
        public int userId;
        public String courseId;
        public String subject;
        public int fee;
        public boolean paid;
        public boolean used;
        public String createTime;
    }

    public static class Exchange {
        public String outTradeNo;
        public int userId;
        public int goodId;
        public String name;
        public String phone;
        public String address;
        public int integralNum;
        public String price;
        public String status = "1";
        public String courierName;
        public String courierNumber;
        public String createTime;
    }

    public static class Account {
        public String userId;
        public String TMoney;
        public String wayStyle;
        public String createTime;
    }

    public static class Note {
        public String courseId;
        public int userId;
        public String userNickname;
        public String content;
        public String createTime;
    }

    public static class Comment {
        public int courseId;
        public int chapterId;
        public int userId;
        public String phone;
        public String content;
        public String createTime;
    }

    public static class Cut {
        public int userId;
        public double num;
        public String createTime;
    }

    public static class Invite {
        public int inviteUserId;
        public String inviteType;
        public String inviteeUserPhone;
        public String inviteeUserImg;
        public String createTime;
    }

    String now() {
        return LocalDateTime.now(clock).format(TIME);
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    User user(String id) {
        try {
            return users.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String phone, String nickName, String userImg, String sex) {
        User u = new User();
        u.id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        u.phone = phone;
        u.nickName = nickName;
        u.userImg = userImg;
        u.sex = sex;
        u.createTime = now();
        users.put(u.id, u);
        return u;
    }

    /** The end of the user's membership, or null when the user has never been a member. */
    LocalDateTime vipEnd(User u) {
        if (u.isAcitve != 1 || u.acitveTime == null) {
            return null;
        }
        return LocalDateTime.parse(u.acitveTime, TIME).plusYears(u.years).plusMonths(u.months + 3L * u.quarters);
    }

    public boolean isVip(User u) {
        LocalDateTime end = vipEnd(u);
        return end != null && end.isAfter(LocalDateTime.now(clock));
    }

    void grantVip(User u, int years, int quarters, int months) {
        if (!isVip(u)) {
            u.isAcitve = 1;
            u.acitveTime = now();
            u.years = 0;
            u.quarters = 0;
            u.months = 0;
        }
        u.years += years;
        u.quarters += quarters;
        u.months += months;
    }

    /** The user's points balance. */
    public int points(int userId) {
        int sum = 0;
        for (PointRecord p : points) {
            if (p.userId == userId) {
                sum += p.num;
            }
        }
        for (Exchange e : exchanges) {
            if (e.userId == userId && settled(e)) {
                sum -= e.integralNum;
            }
        }
        return sum;
    }

    void addPoints(int userId, String channel, int num) {
        PointRecord p = new PointRecord();
        p.userId = userId;
        p.channel = channel;
        p.num = num;
        p.createTime = now();
        points.add(p);
    }

    /** An exchange counts once it needs no money or its order is paid. */
    boolean settled(Exchange e) {
        Order o = orders.get(e.outTradeNo);
        return o == null || o.paid;
    }

    boolean ownsFine(int userId, String courseId) {
        for (Order o : orders.values()) {
            if (o.paid && o.userId == userId && "course".equals(o.kind) && courseId.equals(o.courseId)) {
                return true;
            }
        }
        return false;
    }

    Order newOrder(String outTradeNo, String kind, int userId, int fee) {
        Order o = new Order();
        o.outTradeNo = outTradeNo;
        o.kind = kind;
        o.userId = userId;
        o.fee = fee;
        o.createTime = now();
        orders.put(outTradeNo, o);
        return o;
    }

    static <V> V get(Map<Integer, V> map, int userId, java.util.function.Supplier<V> make) {
        return map.computeIfAbsent(userId, k -> make.get());
    }
}
