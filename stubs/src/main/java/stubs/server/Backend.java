// Stand-in for the app's own backend (/mglt/api/..., /mgthly/api/...), not the real service. Users,
// tokens, task records, orders and feedback live in memory. Sign-in trusts what the app sends;
// billing never takes a payment, so orders and users stay unpaid (only test code, in this package
// under src/test, may mark a user paid). Every answer has the app's HttpResult shape {"code","message","data"}.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Request;
import stubs.server.StandInServer.Route;

final class Backend {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;

    /** Field names are the JSON keys of com.mg.base.http.leancloud.vo.PhoneUser. */
    static final class User {
        String id, objectId, nickName, iconurl, phone, channel, invite, inviteEd;
        String weixinOpenid, weixinUnionid, qqOpenid, qqUnionid, sourceCode, translateCode;
        int translateType, ocrType, jifen, inviteCount, adIndex, adTotal;
        long date;
        boolean isForever, isExpire;
        transient final Set<String> tasksDone = new HashSet<>(); // day + "/" + task id
        transient boolean cancelled;
    }

    /** Keys of com.mg.chat.module.task.DayVO. */
    record Task(String id, String name, String content, String type, String downUrl, String icon, int num, int benefitType) {
    }

    /** Keys of com.mg.chat.vo.PayVO; price in ten-thousandths of a yuan. */
    record Product(Long prodId, String prodName, String code, int price, int originalPrice, int firstTag) {
    }

    record Order(String orderId, String userId, long prodId, String channel, boolean paid) {
    }

    // The server's own settings.
    private static final List<Product> PRODUCTS = List.of(
            new Product(1L, "1个月会员", "no", 180000, 300000, 0),
            new Product(2L, "12个月会员", "yes", 980000, 2160000, 1),
            new Product(3L, "永久会员", "no", 1980000, 3980000, 0));
    /** num is the translation time a task adds, in minutes. */
    private static final List<Task> TASKS = List.of(
            new Task("1", "分享应用", "分享给好友", "3", "", "", 30, 1),
            new Task("2", "给个好评", "到应用商店评分", "6", "", "", 30, 1),
            new Task("3", "浏览网页", "打开活动页面", "5", "/mglt/page/activity", "", 10, 1), // a page on this server
            new Task("4", "安装应用", "下载并安装推荐应用", "2", "com.example.partner", "", 60, 1));
    private static String latestVersion, latestVersionInfo;
    private static int latestForceFlag;

    // In-memory state.
    private static final List<User> USERS = new ArrayList<>();
    private static final Map<String, User> TOKENS = new LinkedHashMap<>();
    private static final List<Order> ORDERS = new ArrayList<>();
    private static final List<JsonObject> FEEDBACK = new ArrayList<>();
    private static int nextId = 10001;

    private Backend() {
    }

    static void register(Map<String, Route> routes) {
        String u = "/mglt/api/user/";
        put(routes, u + "login", r -> signIn(r, x -> x == token(r)));
        put(routes, u + "loginByOther", r -> signIn(r, x -> same(x.qqOpenid, r.param("qqOpenid")) || same(x.weixinOpenid, r.param("weixinOpenid"))));
        put(routes, u + "loginByPhone", r -> signIn(r, x -> same(x.phone, r.param("phone"))));
        put(routes, u + "loginByObjectId", r -> signIn(r, x -> same(x.objectId, r.param("objectId"))));
        put(routes, u + "info", r -> withUser(r, x -> ok(loginResult(x, r))));
        put(routes, u + "bind", r -> withUser(r, x -> bind(r, x)));
        put(routes, u + "cancelUser", r -> withUser(r, x -> {
            x.cancelled = true;
            TOKENS.values().removeIf(t -> t == x);
            return ok(null);
        }));
        put(routes, u + "useInviteCode", r -> withUser(r, x -> useInviteCode(r, x)));
        put(routes, u + "benefit/bind", r -> withUser(r, x -> fail(1, "invalid gift code")));
        put(routes, "/mglt/api/feedback/submit", r -> {
            JsonObject feedback = r.json().deepCopy();
            User x = token(r);
            feedback.addProperty("userId", x != null ? x.id : null);
            FEEDBACK.add(feedback);
            return ok("ok");
        });
        put(routes, "/mglt/api/new/report", r -> ok(userData(token(r))));
        put(routes, "/mglt/api/app/versionUpdate", r -> versionUpdate(r));
        put(routes, "/mglt/api/config/baidu/new/getAllAccounts", r -> ok(new JsonObject())); // no accounts are handed out
        put(routes, "/mglt/api/environment/getAllKey", r -> ok(new JsonObject())); // no keys are handed out
        put(routes, "/mglt/api/oss/token", r -> fail(1, "no object storage on the stand-in server"));
        put(routes, "/mglt/api/prod/list", r -> ok(PRODUCTS));
        put(routes, "/mglt/api/wechat/createOrder", r -> withUser(r, x -> createOrder(r, x, "wechat")));
        put(routes, "/mglt/api/alipay/createOrder", r -> withUser(r, x -> createOrder(r, x, "alipay")));
        put(routes, "/mglt/api/task/list", r -> taskList(r, token(r)));
        put(routes, "/mglt/page/activity", r -> new Reply(200, "text/html; charset=utf-8",
                "<html><body><h1>活动页面</h1></body></html>".getBytes(StandardCharsets.UTF_8)));
        put(routes, "/mglt/api/task/addTaskRecord", r -> withUser(r, x -> addTaskRecord(r, x)));
        put(routes, "/mgthly/api/ad/getConfig", r -> ok(Map.of("name", "stand-in", "content", "", "num", "0", "enable", false, "dayNum", 0, "numExpireDays", 0)));
        put(routes, "/mglt/api/ad/report", r -> withUser(r, x -> {
            x.adIndex++;
            return ok(Map.of("getTimes", x.adIndex, "user", x));
        }));
    }

    /** Every backend route runs under one lock, as the test hooks do. */
    private static void put(Map<String, Route> routes, String path, Route route) {
        routes.put(path, r -> {
            synchronized (Backend.class) {
                return route.handle(r);
            }
        });
    }

    /** The user behind a token, for test code in this package (src/test); null if none. */
    static synchronized User userOf(String token) {
        return TOKENS.get(token);
    }

    static synchronized void setLatestVersion(String version, String versionInfo, int forceFlag) {
        latestVersion = version;
        latestVersionInfo = versionInfo;
        latestForceFlag = forceFlag;
    }

    private static Reply signIn(Request r, Predicate<User> match) {
        User x = USERS.stream().filter(y -> !y.cancelled && match.test(y)).findFirst().orElse(null);
        if (x == null) {
            x = new User();
            x.id = String.valueOf(nextId++);
            x.objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            x.invite = "I" + x.id;
            x.channel = headerParam(r, "channel");
            USERS.add(x);
        }
        fill(r, x);
        String token = token(r) == x ? or(r.header("token"), r.param("token")) : UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, x);
        return ok(loginResult(x, token));
    }

    /** Takes the profile fields that the sign-in and bind requests carry. */
    private static void fill(Request r, User x) {
        x.nickName = or(r.param("nickName"), x.nickName);
        x.iconurl = or(r.param("iconurl"), x.iconurl);
        x.phone = or(r.param("phone"), x.phone);
        x.qqOpenid = or(r.param("qqOpenid"), x.qqOpenid);
        x.qqUnionid = or(r.param("qqUnionid"), x.qqUnionid);
        x.weixinOpenid = or(r.param("weixinOpenid"), x.weixinOpenid);
        x.weixinUnionid = or(r.param("weixinUnionid"), x.weixinUnionid);
        x.sourceCode = or(r.param("sourceCode"), x.sourceCode);
        x.translateCode = or(r.param("translateCode"), x.translateCode);
        x.translateType = Integer.parseInt(or(r.param("translateType"), String.valueOf(x.translateType)));
        x.ocrType = Integer.parseInt(or(r.param("ocrType"), String.valueOf(x.ocrType)));
    }

    private static Reply bind(Request r, User x) {
        boolean taken = USERS.stream().anyMatch(y -> y != x && !y.cancelled
                && (same(y.qqOpenid, r.param("qqOpenid")) || same(y.weixinOpenid, r.param("weixinOpenid"))));
        if (taken) {
            return fail(1, "this account is already bound to another user");
        }
        fill(r, x);
        return ok(loginResult(x, r));
    }

    private static Reply useInviteCode(Request r, User x) {
        String code = r.param("inviteCode");
        if (x.inviteEd != null && !x.inviteEd.isEmpty()) {
            return fail(1, "an invite code has already been used");
        }
        User inviter = USERS.stream().filter(y -> y != x && !y.cancelled && same(y.invite, code)).findFirst().orElse(null);
        if (inviter == null) {
            return fail(1, "no such invite code");
        }
        inviter.inviteCount++;
        x.inviteEd = code;
        x.date = Math.max(x.date, System.currentTimeMillis()) + DAY;
        return ok(userData(x));
    }

    /** Offers the version a test set, else the version the app reports in its jsonParams header (no update). */
    private static Reply versionUpdate(Request r) {
        String current = or(headerParam(r, "clientVersion"), "0");
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("channels", "");
        update.put("dwnUrl", r.origin() + "/mglt/download/app.apk");
        update.put("forceFlag", latestVersion != null ? latestForceFlag : 0);
        update.put("version", latestVersion != null ? latestVersion : current);
        update.put("versionInfo", latestVersion != null ? latestVersionInfo : "");
        return ok(update);
    }

    /** Orders are recorded and never paid: there is no payment service behind them. */
    private static Reply createOrder(Request r, User x, String channel) {
        String prodId = r.param("prodId");
        Product product = PRODUCTS.stream().filter(p -> String.valueOf(p.prodId()).equals(prodId)).findFirst().orElse(null);
        if (product == null) {
            return fail(1, "no such product");
        }
        Order order = new Order("SI" + System.currentTimeMillis() + ORDERS.size(), x.id, product.prodId(), channel, false);
        ORDERS.add(order);
        if (channel.equals("alipay")) {
            return ok("out_trade_no=" + order.orderId() + "&total_amount=" + product.price() / 10000.0 + "&subject=" + product.prodName());
        }
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appid", "stand-in");
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("package", "Sign=WXPay");
        pay.put("partnerid", "stand-in");
        pay.put("prepayid", order.orderId());
        pay.put("sign", "");
        pay.put("timestamp", System.currentTimeMillis() / 1000);
        return ok(pay);
    }

    private static Reply taskList(Request r, User x) {
        List<JsonObject> list = new ArrayList<>();
        for (Task task : TASKS) {
            JsonObject vo = GSON.toJsonTree(task).getAsJsonObject();
            if (task.downUrl().startsWith("/")) {
                vo.addProperty("downUrl", r.origin() + task.downUrl());
            }
            vo.addProperty("state", x != null && x.tasksDone.contains(LocalDate.now() + "/" + task.id()) ? 1 : 0);
            list.add(vo);
        }
        return ok(list);
    }

    private static Reply addTaskRecord(Request r, User x) {
        String id = r.param("dayTaskId");
        Task task = TASKS.stream().filter(t -> t.id().equals(id)).findFirst().orElse(null);
        if (task == null) {
            return fail(1, "no such task");
        }
        if (!x.tasksDone.add(LocalDate.now() + "/" + id)) {
            return fail(1, "this task is already finished today");
        }
        x.date = Math.max(x.date, System.currentTimeMillis()) + task.num() * MINUTE;
        return ok(loginResult(x, r));
    }

    private static Reply withUser(Request r, Function<User, Reply> action) {
        User x = token(r);
        return x != null ? action.apply(x) : fail(401, "login required");
    }

    /** The signed-in user: the token header, else a token parameter (the order requests carry one). */
    private static User token(Request r) {
        User x = TOKENS.get(or(r.header("token"), or(r.param("token"), "")));
        return x != null && !x.cancelled ? x : null;
    }

    private static Map<String, Object> loginResult(User x, Request r) {
        return loginResult(x, or(r.header("token"), r.param("token")));
    }

    private static Map<String, Object> loginResult(User x, String token) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("expire", System.currentTimeMillis() + 30 * DAY);
        result.put("token", token);
        result.put("user", x);
        return result;
    }

    /** A field of the JSON in the jsonParams header (clientVersion, channel, ...). */
    private static String headerParam(Request r, String name) {
        try {
            JsonObject header = JsonParser.parseString(or(r.header("jsonParams"), "{}")).getAsJsonObject();
            return header.has(name) && !header.get(name).isJsonNull() ? header.get(name).getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Reply ok(Object data) {
        return answer(0, "success", data);
    }

    private static Reply fail(int code, String message) {
        return answer(code, message, null);
    }

    private static Reply answer(int code, String message, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("message", message);
        result.put("data", data);
        return Reply.json(200, GSON.toJson(result));
    }

    private static boolean same(String a, String b) {
        return a != null && !a.isEmpty() && a.equals(b);
    }

    private static String or(String value, String fallback) {
        return value != null && !value.isEmpty() ? value : fallback;
    }

    /** {"user": ...}, the shape of FulimaResult and of the channel report answer. */
    private static Map<String, Object> userData(User x) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", x);
        return data;
    }
}
