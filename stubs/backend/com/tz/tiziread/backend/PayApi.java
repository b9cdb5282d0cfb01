// Part of the stand-in for the app's backend server: billing, wallet, points, sign-in and the points shop.
package com.tz.tiziread.backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.tz.tiziread.backend.State.Order;
import com.tz.tiziread.backend.State.User;

class PayApi extends Api {

    static final String T = HomeApi.T;
    static final String WECHAT_APP_ID = "wx0a1b2c3d4e5f6a7b";
    static final String MERCHANT_ID = "1900000109";
    static final String ALIPAY_APP_ID = "2021000000000000";

    PayApi(State s, Map<String, Backend.Route> routes) {
        super(s, routes);
        on(this::wechatOrder, T + "weixinPay/appUnifiedorder", T + "weixinPay/appFineCourse");
        on(this::alipayOrder, T + "aliPay/aliAppPay");
        on(this::exchangePay, T + "ReadingExchangeRecord/outTradeNoPay");
        on(this::orderQuery, T + "weixinPay/APPorderquery");
        on(this::courseOrder, T + "fineOrder/insertOrder");
        on(r -> s.orders.containsKey(r.s("orderCode")) && s.orders.get(r.s("orderCode")).paid ? ok("")
                : error(300, "订单未支付"), T + "fineOrder/updateOrder");
        on(this::insertAccount, T + "account/insertAccount");
        on(this::accounts, T + "account/getAccounts");

        on(this::signIn, T + "ReadingSignIn/signIn");
        on(this::sharePoints, T + "ReadingSignIn/addIntegra");
        on(r -> ok(map("rule", String.valueOf(share().integralNum), "nowNum", sharesToday(HomeApi.uid(r.s("userId"))),
                "numLimit", share().numLimit)), T + "ReadingIntegraRule/queryData");
        on(r -> ok(page(c.pointRules, r.i("page", 1), r.i("pageSize", 10))), T + "ReadingIntegraRule/queryList");
        on(r -> s.user(r.s("user_id")) == null ? error(300, "用户不存在") : ok(s.points(s.user(r.s("user_id")).id)),
                T + "ReadingSignIn/queryTotalNum");
        on(this::pointDetails, T + "ReadingIntegraDetail/queryDetailList");

        on(r -> ok(each(c.goodTypes.stream().filter(t -> t.parentId == null).toList(),
                t -> map("id", t.id, "typeName", t.typeName))), T + "readingGoodType/listParentType");
        on(r -> ok(groups(r)), T + "readingGoodType/integralGoodsTypeResultsNew", T + "readingGoodType/integralGoodsTypeResults");
        on(r -> good(r.i("id", -1)) == null ? error(300, "商品不存在") : ok(goodJson(good(r.i("id", -1)))),
                T + "readingGoodType/findById");
        on(this::addExchange, T + "ReadingExchangeRecord/addRecordOrder");
        on(this::exchanges, T + "ReadingExchangeRecord/queryExchangeList");
        on(this::addresses, T + "ReadingExchangeRecord/queryInformation");
    }

    // ---- payment orders ----

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the app hands to the WeChat SDK for an order. */
    Map<String, Object> prepay(Order o) {
        o.channel = "wechat";
        // WeChat Pay issues the prepay id from its unified-order API; this stub makes one up
        // locally with digits(28), so nothing is sent to WeChat and the id is unknown to it.
        String prepayId = "wx" + digits(28);
        String nonce = digits(16);
        String time = String.valueOf(s.clock.millis() / 1000);
        // The fields are joined in the ASCII key order that WeChat Pay signs in, but WeChat Pay
        // puts the merchant's API key after key=, where this stub puts the merchant id.
        String sign = md5("appid=" + WECHAT_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + MERCHANT_ID
                + "&prepayid=" + prepayId + "&timestamp=" + time + "&key=" + MERCHANT_ID);
        return map("appid", WECHAT_APP_ID, "partnerid", MERCHANT_ID, "prepayid", prepayId, "noncestr", nonce,
                "timestamp", time, "sign", sign);
    }

    /** The order string that the app hands to the Alipay SDK (amount in yuan). */
    String alipay(Order o) {
        o.channel = "alipay";
        String biz = Backend.GSON.toJson(map("out_trade_no", o.outTradeNo, "total_amount", HomeApi.fmt(o.fee / 100.0),
                "subject", o.subject, "product_code", "QUICK_MSECURITY_PAY"));
        String text = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(s.now(), StandardCharsets.UTF_8) + "&version=1.0";
        // With sign_type RSA2, Alipay expects a Base64 RSA signature over SHA-256 of the sorted,
        // unencoded parameters; this stub appends an uppercase MD5 hex digest of the already
        // encoded text instead, so Alipay itself would not accept this string.
        return text + "&sign=" + md5(text);
    }

    /** A new order (its payer in productId) or one made before (a course order); totalFee in fen. */
    Object wechatOrder(Backend.Req r) {
        Order o = s.orders.get(r.s("outTradeNo"));
        if (o == null && !r.path.endsWith("appFineCourse")) {
            User u = s.user(r.s("productId"));
            if (u == null || r.s("outTradeNo").isEmpty() || num(r.s("totalFee")) <= 0) {
                return error(300, "下单失败");
            }
            o = s.newOrder(r.s("outTradeNo"), "pay", u.id, num(r.s("totalFee")));
            o.subject = r.s("body");
        }
        return o == null || o.paid ? error(300, o == null ? "订单不存在" : "订单已支付") : ok(prepay(o));
    }

    /** The app puts its user id after 10 random digits in a new order's number; totalAmount is in yuan. */
    Object alipayOrder(Backend.Req r) {
        String no = r.s("outTradeNo");
        Order o = s.orders.get(no);
        if (o == null) {
            User u = no.length() > 10 ? s.user(no.substring(10)) : null;
            int fee = (int) Math.round(Double.parseDouble("0" + r.s("totalAmount").replaceAll("[^0-9.]", "")) * 100);
            if (u == null || fee <= 0) {
                return error(300, "下单失败");
            }
            o = s.newOrder(no, "pay", u.id, fee);
            o.subject = r.s("subject");
        }
        return o.paid ? error(300, "订单已支付") : ok(alipay(o));
    }

    /** payType "1": WeChat, "2": Alipay, for an exchange order made by addRecordOrder. */
    Object exchangePay(Backend.Req r) {
        Order o = s.orders.get(r.s("outTradeNo"));
        if (o == null || !"exchange".equals(o.kind) || o.paid) {
            return error(300, o == null ? "订单不存在" : "订单已支付");
        }
        return "1".equals(r.s("payType")) ? ok(prepay(o)) : ok(alipay(o));
    }

    Object orderQuery(Backend.Req r) {
        Order o = s.orders.get(r.s("outTradeNo"));
        return o == null ? map("err_code", "ORDERNOTEXIST")
                : map("out_trade_no", o.outTradeNo, "trade_state", o.paid ? "SUCCESS" : "NOTPAY");
    }

    /** The price is the server's (the member price for members), whatever the app sends; orderPrice comes back in yuan. */
    Object courseOrder(Backend.Req r) {
        User u = s.user(r.s("userId"));
        Catalogue.FineCourse f = fine(r.s("courseId"));
        if (u == null || f == null) {
            return error(300, "用户或课程不存在");
        }
        if (s.ownsFine(u.id, r.s("courseId"))) {
            return error(300, "您已购买该课程");
        }
        int fee = (int) Math.round(Double.parseDouble(s.isVip(u) ? f.priceVip : f.price) * 100);
        if (fee <= 0) {
            return error(300, "免费课程无需购买");
        }
        Order o = s.newOrder("F" + digits(17), "course", u.id, fee);
        o.courseId = r.s("courseId");
        o.subject = f.name;
        return ok(map("orderCode", o.outTradeNo, "orderPrice", fee / 100.0));
    }

    /**
     * wayStyle "1" (top-up, TMoney in fen) needs a paid, unused order of that amount and credits one coin a yuan;
     * "2" spends the balance (in coins).
     */
    Object insertAccount(Backend.Req r) {
        User u = s.user(r.s("userId"));
        int money = num(r.s("TMoney"));
        if (u == null) {
            return error(300, "用户不存在");
        }
        if ("1".equals(r.s("wayStyle"))) {
            Order paid = s.orders.values().stream().filter(o -> o.paid && !o.used && "pay".equals(o.kind)
                    && o.userId == u.id && o.fee == money).findFirst().orElse(null);
            if (paid == null) {
                return error(300, "未找到已支付的订单");
            }
            paid.used = true;
        } else if (balance(u.id) + money < 0) {
            return error(300, "余额不足");
        }
        State.Account a = new State.Account();
        a.userId = String.valueOf(u.id);
        a.TMoney = String.valueOf("1".equals(r.s("wayStyle")) ? money / 100 : money);
        a.wayStyle = r.s("wayStyle");
        a.createTime = s.now();
        s.accounts.add(a);
        return ok("");
    }

    int balance(int userId) {
        return s.accounts.stream().filter(a -> a.userId.equals(String.valueOf(userId))).mapToInt(a -> num(a.TMoney)).sum();
    }

    Object accounts(Backend.Req r) {
        List<State.Account> up = new ArrayList<>();
        List<State.Account> down = new ArrayList<>();
        for (State.Account a : reversed(s.accounts)) {
            if (a.userId.equals(r.s("userId"))) {
                ("1".equals(a.wayStyle) ? up : down).add(a);
            }
        }
        int page = r.i("page", 1);
        int size = r.i("size", 20);
        return ok(map("sum", String.valueOf(balance(HomeApi.uid(r.s("userId")))), "upAccounts", slice(up, page, size),
                "dowAccount", slice(down, page, size)));
    }

    // ---- points ----

    Object signIn(Backend.Req r) {
        User u = s.user(r.s("user_id"));
        if (u == null) {
            return error(300, "用户不存在");
        }
        TreeSet<String> days = State.get(s.signIns, u.id, TreeSet::new);
        boolean fresh = days.add(s.today().toString());
        int streak = 0;
        for (LocalDate d = s.today(); days.contains(d.toString()); d = d.minusDays(1)) {
            streak++;
        }
        if (fresh) {
            s.addPoints(u.id, "1", streak >= 7 ? c.signInPoints * 3 : c.signInPoints);
        }
        return ok(map("integralNum", s.points(u.id), "signDays", streak, "signLastDays", s.today().toString(),
                "nums", c.signInPoints, "status", fresh ? "0" : "1"));
    }

    Catalogue.Rule share() {
        return c.pointRules.stream().filter(x -> "2".equals(x.channel)).findFirst().orElseGet(Catalogue.Rule::new);
    }

    long sharesToday(int userId) {
        String today = s.today().toString();
        return s.points.stream().filter(p -> p.userId == userId && "2".equals(p.channel) && p.createTime.startsWith(today)).count();
    }

    /** A bare string: the points given for a share, "0" once today's limit is reached. */
    Object sharePoints(Backend.Req r) {
        User u = s.user(r.s("userId"));
        if (u == null) {
            return "";
        }
        if (sharesToday(u.id) >= share().numLimit) {
            return "0";
        }
        s.addPoints(u.id, "2", share().integralNum);
        return String.valueOf(share().integralNum);
    }

    Object pointDetails(Backend.Req r) {
        int userId = HomeApi.uid(r.s("userId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.PointRecord p : s.points) {
            if (p.userId == userId) {
                list.add(map("channel", p.channel, "integralNum", (p.num >= 0 ? "+" : "") + p.num, "createTime", p.createTime));
            }
        }
        for (State.Exchange e : s.exchanges) {
            if (e.userId == userId && s.settled(e) && e.integralNum > 0) {
                list.add(map("channel", "6", "integralNum", "-" + e.integralNum, "createTime", e.createTime));
            }
        }
        list.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        return ok(page(list, r.i("page", 1), r.i("pageSize", 20)));
    }

    // ---- the points shop ----

    Catalogue.Good good(int id) {
        return c.goods.stream().filter(g -> g.id == id).findFirst().orElse(null);
    }

    int stock(Catalogue.Good g) {
        return g.stockNum - (int) s.exchanges.stream().filter(e -> e.goodId == g.id && s.settled(e)).count();
    }

    JsonObject goodJson(Catalogue.Good g) {
        JsonObject o = json(g, "typeId");
        o.addProperty("stockNum", stock(g));
        return o;
    }

    /** Second-level categories with their goods, under parentId and/or only goodStype; goods paged when a page is given. */
    List<Object> groups(Backend.Req r) {
        List<Object> out = new ArrayList<>();
        for (Catalogue.Type t : c.goodTypes) {
            if (t.parentId != null && (r.s("parentId").isEmpty() || r.s("parentId").equals(t.parentId))
                    && (r.s("goodStype").isEmpty() || r.s("goodStype").equals(t.id))) {
                List<Object> goods = each(c.goods.stream().filter(g -> t.id.equals(g.typeId)).toList(), this::goodJson);
                out.add(map("id", t.id, "typeName", t.typeName, "integralGoods",
                        r.params.containsKey("page") ? slice(goods, r.i("page", 1), r.i("size", 10)) : goods));
            }
        }
        return out;
    }

    /** The points are spent at once; when the good also costs money, the data is the order to pay and it counts once paid. */
    Object addExchange(Backend.Req r) {
        User u = s.user(r.s("userId"));
        Catalogue.Good g = good(r.i("goodId", -1));
        if (u == null || g == null || r.s("name").isEmpty() || r.s("phone").isEmpty() || r.s("address").isEmpty()) {
            return error(300, "信息不完整");
        }
        if (stock(g) <= 0 || s.points(u.id) < g.integralNum) {
            return error(300, stock(g) <= 0 ? "库存不足" : "积分不足");
        }
        State.Exchange e = new State.Exchange();
        e.userId = u.id;
        e.goodId = g.id;
        e.name = r.s("name");
        e.phone = r.s("phone");
        e.address = r.s("address");
        e.integralNum = g.integralNum;
        e.price = g.goodRealPrice;
        e.createTime = s.now();
        int fee = (int) Math.round(Double.parseDouble(g.goodRealPrice) * 100);
        if (fee > 0) {
            e.outTradeNo = "E" + digits(17);
            s.newOrder(e.outTradeNo, "exchange", u.id, fee).subject = g.goodName;
        }
        s.exchanges.add(e);
        return ok(e.outTradeNo == null ? "" : e.outTradeNo);
    }

    Object exchanges(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Exchange e : reversed(s.exchanges)) {
            if (e.userId == HomeApi.uid(r.s("userId")) && s.settled(e)) {
                Catalogue.Good g = good(e.goodId);
                list.add(map("goodName", g.goodName, "imgUrl", g.imgUrl, "integralNum", e.integralNum, "priceNum", e.price,
                        "status", e.status, "createTime", e.createTime, "phone", e.phone, "address", e.address,
                        "courierName", e.courierName, "courierNumber", e.courierNumber));
            }
        }
        return ok(page(list, r.i("page", 1), r.i("pageSize", 10)));
    }

    Object addresses(Backend.Req r) {
        Set<List<String>> seen = new LinkedHashSet<>();
        for (State.Exchange e : reversed(s.exchanges)) {
            if (e.userId == HomeApi.uid(r.s("userId"))) {
                seen.add(List.of(e.name, e.phone, e.address));
            }
        }
        return ok(each(seen, a -> map("name", a.get(0), "phone", a.get(1), "address", a.get(2))));
    }
}
