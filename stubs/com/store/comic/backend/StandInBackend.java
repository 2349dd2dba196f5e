// Stands in for the app's server (the main API host, the welfare-video host and the joint-member
// host): every endpoint the app.api repositories call, answered {"code","msg","data"} from the
// request and in-memory state. Codes: 200 ok, 20021 not logged in, 10001 wrong account or
// password, 10002 wrong verify code, 404 unknown id. Billing answers unpaid until markPaid().
// The images its answers name (static/page<p>, cover<id>, ad<id>, video<i>.png) are the placeholders
// page.png, cover.png, ad.png and video.png beside this file, one per kind; another static/ name is HTTP 404.
// Tests: StandInBackend.start(0), then System property api.base.url = url(). For a run: see README.
package com.store.comic.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public final class StandInBackend {
    /** The fixed SMS code. */
    public static final String CODE = "123456";

    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private static final class Account {
        String mobile, password, username, thumb = "", token, weixin = "", qq = "", ssid, autoBuy = "0", sign = "", vipetime = "";
        int id, score, isTourist, isvip, sex, privacy, signDays;
        long lastSignDay = -1, vipUntil;
        final Set<String> tasksDone = new HashSet<>();
    }

    private interface Handler { Object handle(Map<String, String> f); }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> stringRoutes = new HashMap<>(); // Bean<String>: data sent as a JSON string
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> follows = new LinkedHashSet<>();
    private final Set<String> unlocked = new HashSet<>();
    private final List<Map<String, Object>> boxes = new ArrayList<>();
    private final List<Map<String, Object>> systemMessages = new ArrayList<>(), interactMessages = new ArrayList<>();
    private final List<String> orders = new ArrayList<>();
    private final Map<String, Map<String, Object>> orderItems = new HashMap<>();
    private final Set<String> paidOrders = new HashSet<>();
    private Account current;
    private String base;
    private long couponUntil;
    private int couponAmount, nextId = 100;

    /** Comments (newest first; ids "1", "2", ... in posting order) and replies, as stored. */
    public final List<Map<String, Object>> comments = new ArrayList<>(), replies = new ArrayList<>();
    /** What about/config_v3 answers: the joint-member switch ("1" shows it) and the floating ad's id (0 hides it). */
    public volatile String coMember = "0";
    public volatile int floatingAd;
    /** Feedback and refund requests as received (content/email, contact/content). */
    public final List<Map<String, String>> feedback = new ArrayList<>(), refunds = new ArrayList<>();

    public static StandInBackend start(int port) throws IOException {
        return new StandInBackend(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private StandInBackend(int port) throws IOException {
        Account a = new Account();
        a.id = 1; a.mobile = "13800000000"; a.password = CODE; a.username = "reader"; a.token = "t1";
        accounts.add(a);
        systemMessages.add(map("id", "s1", "title", "Welcome", "content", "Hello", "time", 1L, "isRead", 0));
        systemMessages.add(map("id", "s2", "title", "Update", "content", "New chapters", "time", 2L, "isRead", 0));
        interactMessages.add(map("id", "i1", "content", "liked your comment", "fromName", "someone", "time", 3L, "isRead", 0));
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Marks the latest order paid and applies its item to its buyer; billing answers unpaid otherwise. */
    public synchronized void markPaid() {
        String order = orders.get(orders.size() - 1);
        if (!paidOrders.add(order)) return;
        Map<String, Object> item = orderItems.get(order);
        Account u = accounts.get((Integer) item.get("user"));
        if (item.get("id").toString().startsWith("VIP_")) {
            u.isvip = 1;
            u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + ((Number) item.get("expiry_date")).longValue() * 1000;
            u.vipetime = String.valueOf(u.vipUntil / 1000);
        } else {
            u.score += Integer.parseInt(item.get("price").toString()) * 100;
        }
    }

    /** Gives the user a coupon of this amount, valid for validMs. */
    public synchronized void issueCoupon(int amount, long validMs) {
        couponAmount = amount;
        couponUntil = System.currentTimeMillis() + validMs;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        if (path.startsWith("static/")) {
            serveImage(ex, path.substring("static/".length()));
            return;
        }
        Map<String, String> form = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), form);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Handler h = routes.get(path), s = stringRoutes.get(path);
            if (h == null && s == null) throw new Fail(404, "no such endpoint: " + path);
            Object data = h != null ? h.handle(form) : s.handle(form);
            if (s != null && !(data instanceof String)) data = gson.toJson(data);
            reply.put("code", 200);
            reply.put("msg", "ok");
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        } catch (NumberFormatException e) {
            reply.put("code", 400);
            reply.put("msg", "not a number: " + e.getMessage());
        }
        send(ex, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static void serveImage(HttpExchange ex, String name) throws IOException {
        String kind = name.replaceFirst("^(page|cover|ad|video)\\d+\\.png$", "$1");
        InputStream in = kind.equals(name) ? null : StandInBackend.class.getResourceAsStream(kind + ".png");
        if (in == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        try (in) { send(ex, "image/png", in.readAllBytes()); }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null) throw new Fail(400, "missing field " + key);
        return v;
    }

    private static int num(Map<String, String> f, String key) {
        return Integer.parseInt(need(f, key));
    }

    private Account user() {
        if (current == null) throw new Fail(20021, "20021");
        return current;
    }

    private Account login(Account a) {
        return current = a;
    }

    private Account byMobile(String mobile) {
        return accounts.stream().filter(a -> mobile.equals(a.mobile)).findFirst().orElse(null);
    }

    private Account newAccount(String mobile) {
        Account a = new Account();
        a.id = accounts.size() + 1; a.mobile = mobile; a.username = "user" + a.id; a.token = "t" + a.id;
        accounts.add(a);
        return a;
    }

    private void checkCode(String mobile, String verify) {
        if (verify == null || !verify.equals(smsCodes.remove(mobile))) throw new Fail(10002, "wrong verify code");
    }

    private Map<String, Object> userInfo(Account a) {
        return map("username", a.username, "thumb", a.thumb, "idnumber", String.valueOf(a.id), "score", a.score,
            "isTourist", a.isTourist, "isvip", a.isvip, "vipetime", a.vipetime, "token", a.token, "mobile", a.mobile);
    }

    // Comics: ids "1".."3"; comic n has chapters 3n-2..3n, the last one locked; comic "2" is free.
    private static final String[] TITLES = {"Star Garden", "Sea Story", "Star Ranger"};

    private Map<String, Object> comic(String id) {
        int n = Integer.parseInt(id);
        if (n < 1 || n > TITLES.length) throw new Fail(404, "no comic " + id);
        return map("id", id, "title", TITLES[n - 1], "cover", base + "static/cover" + id + ".png", "free", n == 2 ? 1 : 0, "hot", 10 * n);
    }

    private List<Map<String, Object>> comics() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= TITLES.length; i++) list.add(comic(String.valueOf(i)));
        return list;
    }

    private static Map<String, Object> banner(Map<String, Object> c) {
        return map("id", c.get("id"), "title", c.get("title"), "image", c.get("cover"));
    }

    private static <T> List<T> slice(List<T> all, Map<String, String> f) {
        int page = Math.max(1, num(f, "page")), limit = num(f, "limit");
        return all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit));
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> f) {
        return map("list", slice(all, f), "total", all.size());
    }

    private Map<String, Object> chapter(String work, String chapterId) {
        int n = Integer.parseInt(chapterId), w = Integer.parseInt(work);
        comic(work);
        if (n < 3 * w - 2 || n > 3 * w) throw new Fail(404, "no chapter " + chapterId);
        boolean locked = n == 3 * w && !unlocked.contains(chapterId);
        return map("work_id", work, "chapter_id", chapterId, "title", "Chapter " + (n - 3 * w + 3), "status", locked ? 1 : 0);
    }

    private Map<String, Object> comment(String id) {
        return comments.stream().filter(c -> c.get("id").equals(id)).findFirst().orElseThrow(() -> new Fail(404, "no comment " + id));
    }

    private long unread(List<Map<String, Object>> list) {
        user();
        return list.stream().filter(m -> m.get("isRead").equals(0)).count();
    }

    private List<Map<String, Object>> payItems(int type, Account u) {
        int first = paidOrders.stream().anyMatch(o -> orderItems.get(o).get("user").equals(accounts.indexOf(u))) ? 0 : 1;
        List<Map<String, Object>> items = new ArrayList<>();
        if (type == 1) for (int p : new int[]{6, 30}) items.add(map("id", "COIN_" + p, "title", p * 100 + " coins", "price", String.valueOf(p), "originalPrice", String.valueOf(p), "is_first", first, "center_info", ""));
        if (type == 2) for (int d : new int[]{30, 365}) items.add(map("id", "VIP_" + d, "title", d + " days VIP", "price", String.valueOf(d), "originalPrice", String.valueOf(2 * d), "is_first", first, "center_info", "", "expiry_date", d * 86400L, "story_ext", map("name", d + " days")));
        if (type == 4) items.add(map("id", "VIP_7", "title", "7 days VIP", "price", "1", "originalPrice", "7", "is_first", first, "center_info", "", "expiry_date", 7 * 86400L));
        return items;
    }

    private void routes() {
        // Config and ads
        routes.put("about/config_v3", f -> map("coMember", coMember, "weekVip", current != null && current.isvip == 1, "adDisplay", map("floatingAd", floatingAd)));
        routes.put("ad", f -> List.of(map("id", need(f, "id"), "icon", base + "static/ad" + f.get("id") + ".png", "url", base + "ad/" + f.get("id"))));
        routes.put("popup/index", f -> map("status", current == null ? 0 : 1));
        routes.put("popup/get_content", f -> map("content", current == null ? "" : "Hello " + current.username));
        // Catalogue
        Handler banners = f -> comics().stream().map(StandInBackend::banner).collect(Collectors.toList());
        routes.put("home/banner", banners);
        routes.put("search_recommend", banners);
        routes.put("home/recommend", f -> List.of(map("title", "Recommended", "list", comics())));
        routes.put("home/recommend_list", f -> slice(comics().stream().map(StandInBackend::banner).collect(Collectors.toList()), f));
        routes.put("home/ranking_type", f -> List.of(map("id", "1", "name", "Hot")));
        routes.put("home/ranking_list", f -> {
            if (!"1".equals(f.get("typeId"))) throw new Fail(404, "no ranking " + f.get("typeId"));
            List<Map<String, Object>> list = comics();
            list.sort((x, y) -> (Integer) y.get("hot") - (Integer) x.get("hot"));
            return list.stream().map(StandInBackend::banner).collect(Collectors.toList());
        });
        routes.put("comic/category", f -> List.of(map("id", "1", "name", "All")));
        routes.put("comic/category_detail", f -> {
            if (!"1".equals(f.get("id"))) throw new Fail(404, "no category " + f.get("id"));
            return page(comics().stream().filter(c -> num(f, "free") == 0 || c.get("free").equals(1)).collect(Collectors.toList()), f);
        });
        routes.put("free/book", f -> page(comics().stream().filter(c -> c.get("free").equals(1)).collect(Collectors.toList()), f));
        routes.put("search", f -> page(comics().stream().filter(c -> c.get("title").toString().toLowerCase().contains(need(f, "value").toLowerCase())).collect(Collectors.toList()), f));
        routes.put("comic/like", f -> comics().stream().filter(c -> !follows.contains(c.get("id"))).collect(Collectors.toList()));
        routes.put("comic/detail", f -> comic(need(f, "work_id")));
        // Reading
        stringRoutes.put("v/comic/chapter_list", f -> {
            int w = Integer.parseInt(need(f, "work_id"));
            comic(f.get("work_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int n = 3 * w - 2; n <= 3 * w; n++) list.add(chapter(f.get("work_id"), String.valueOf(n)));
            return list;
        });
        stringRoutes.put("v/comic/chapter_detail", f -> {
            Map<String, Object> c = chapter(need(f, "work_id"), need(f, "chapter_id"));
            if (c.get("status").equals(1)) user();
            List<Map<String, Object>> pages = new ArrayList<>();
            for (int p = 0; p < 3; p++) pages.add(map("id", c.get("chapter_id") + "-" + p, "url", base + "static/page" + p + ".png", "width", 800, "height", 1200, "position", p));
            c.put("content", pages);
            return c;
        });
        routes.put("watch_ad_unlock_chapter", f -> {
            String id = need(f, "chapter_id");
            chapter(String.valueOf((Integer.parseInt(id) + 2) / 3), id); // a chapter of a comic held, else 404
            return unlocked.add(id) ? 1 : 0;
        });
        routes.put("my/download_handle", f -> map("type", num(f, "type"), "count", unlocked.size()));
        // Shelf
        stringRoutes.put("comic/follow", f -> { user(); follows.add(comic(need(f, "work_id")).get("id").toString()); return f.get("work_id"); });
        stringRoutes.put("comic/unfollow", f -> { user(); if (!follows.remove(need(f, "work_id"))) throw new Fail(404, "not followed"); return f.get("work_id"); });
        stringRoutes.put("comic/batch_unfollow", f -> { user(); follows.removeAll(Arrays.asList(need(f, "word_ids").split(","))); return f.get("word_ids"); });
        routes.put("comic/my_comic", f -> { user(); return page(follows.stream().map(this::comic).collect(Collectors.toList()), f); });
        // Comments
        routes.put("comment/post_comment", f -> {
            comic(need(f, "bookId"));
            comments.add(0, map("id", String.valueOf(comments.size() + 1), "bookId", f.get("bookId"), "chapterId", need(f, "chapterId"), "content", need(f, "content"), "likes", 0, "time", System.currentTimeMillis()));
            return null;
        });
        routes.put("comment/comment_list", f -> {
            List<Map<String, Object>> list = comments.stream().filter(c -> c.get("bookId").equals(need(f, "bookId"))).collect(Collectors.toList());
            if (num(f, "type") == 1) list.sort((x, y) -> (Integer) y.get("likes") - (Integer) x.get("likes"));
            return slice(list, f);
        });
        routes.put("comment/comment_detail", f -> map("comment", comment(need(f, "commentId")),
            "replies", replies.stream().filter(r -> r.get("commentId").equals(f.get("commentId"))).collect(Collectors.toList())));
        routes.put("comment/post_reply", f -> {
            comment(need(f, "commentId"));
            replies.add(map("id", "r" + (nextId++), "commentId", f.get("commentId"), "replyId", need(f, "replyId"), "toId", need(f, "toId"), "content", need(f, "content"), "likes", 0));
            return null;
        });
        routes.put("comment/replies_list", f -> {
            comment(need(f, "commentId"));
            return page(replies.stream().filter(r -> r.get("commentId").equals(f.get("commentId"))).collect(Collectors.toList()), f);
        });
        routes.put("comment/star_comment", f -> {
            Map<String, Object> c = comment(need(f, "commentId"));
            c.put("likes", Math.max(0, (Integer) c.get("likes") + (Boolean.parseBoolean(need(f, "isLike")) ? 1 : -1)));
            return null;
        });
        // Messages
        routes.put("message/system_list", f -> map("unread", unread(systemMessages), "list", slice(systemMessages, f)));
        routes.put("message/interact_list", f -> map("unread", unread(interactMessages), "list", slice(interactMessages, f)));
        routes.put("message/clear", f -> {
            user();
            String id = need(f, "messageId");
            for (List<Map<String, Object>> l : List.of(systemMessages, interactMessages)) l.removeIf(m -> id.isEmpty() || m.get("id").equals(id));
            return null;
        });
        routes.put("my/home", f -> map("messageCount", unread(systemMessages) + unread(interactMessages)));
        // Sign-in
        routes.put("sms_code", f -> { smsCodes.put(need(f, "mobile"), CODE); return null; });
        routes.put("login", f -> {
            Account a = byMobile(need(f, "mobile"));
            if (a == null || a.password == null || !a.password.equals(need(f, "password"))) throw new Fail(10001, "wrong mobile or password");
            return userInfo(login(a));
        });
        routes.put("login_sms", f -> {
            checkCode(need(f, "mobile"), f.get("verify"));
            Account a = byMobile(f.get("mobile"));
            return userInfo(login(a != null ? a : newAccount(f.get("mobile"))));
        });
        routes.put("login_fast", f -> {
            if (need(f, "token").isEmpty()) throw new Fail(10001, "empty token");
            return userInfo(login(accounts.stream().filter(a -> f.get("token").equals(a.token)).findFirst().orElseGet(() -> newAccount(""))));
        });
        routes.put("login_sso", f -> {
            String wx = need(f, "weixin_id"), qq = need(f, "qq_id");
            if (wx.isEmpty() && qq.isEmpty()) throw new Fail(10001, "no third-party id");
            Account a = accounts.stream().filter(x -> wx.isEmpty() ? qq.equals(x.qq) : wx.equals(x.weixin)).findFirst().orElse(null);
            if (a == null) { a = newAccount(""); a.weixin = wx; a.qq = qq; }
            return userInfo(login(a));
        });
        routes.put("touris/login", f -> {
            String ssid = need(f, "ssid");
            Account a = accounts.stream().filter(x -> ssid.equals(x.ssid)).findFirst().orElse(null);
            if (a == null) { a = newAccount(""); a.ssid = ssid; a.isTourist = 1; }
            return userInfo(login(a));
        });
        routes.put("forget_password", f -> {
            Account a = byMobile(need(f, "mobile"));
            if (a == null) throw new Fail(404, "no account " + f.get("mobile"));
            checkCode(a.mobile, f.get("verify"));
            a.password = need(f, "password");
            return null;
        });
        stringRoutes.put("refresh_token", f -> {
            if (!need(f, "token").equals(user().token)) throw new Fail(20021, "20021");
            return current.token = "t" + current.id + "-" + (nextId++);
        });
        routes.put("logout", f -> { user(); current = null; return null; });
        routes.put("my/logout", f -> { need(f, "reason"); user(); current = null; return null; });
        // Account
        routes.put("my/ref_user", f -> userInfo(user()));
        routes.put("my/safe", f -> map("mobile", user().mobile, "hasPassword", current.password == null ? 0 : 1, "weixin", current.weixin, "qq", current.qq));
        routes.put("my/binding_mobile_info", f -> map("mobile", user().mobile));
        routes.put("my/binding_mobile_replay", f -> { smsCodes.put(user().mobile, CODE); return null; });
        routes.put("my/replay_mobile", f -> {
            user();
            checkCode(need(f, "mobile"), f.get("verify"));
            current.mobile = f.get("mobile");
            return null;
        });
        routes.put("my/bind_third_login", f -> { user().weixin = need(f, "weixin_id"); current.qq = need(f, "qq_id"); return null; });
        routes.put("my/unbind", f -> {
            switch (need(f, "type")) {
                case "weixin": user().weixin = ""; break;
                case "qq": user().qq = ""; break;
                default: throw new Fail(404, "no binding " + f.get("type"));
            }
            return null;
        });
        routes.put("my/set_password", f -> { user().password = need(f, "password"); return null; });
        routes.put("my/edit_password", f -> { checkCode(user().mobile, f.get("verify")); current.password = need(f, "password"); return null; });
        routes.put("my/edit_info", f -> { user().username = need(f, "nickname"); current.sex = num(f, "sex"); current.sign = need(f, "sign"); return null; });
        routes.put("my/upload_headpic", f -> { user().thumb = need(f, "url"); return null; });
        routes.put("my/auto_buy", f -> { user().autoBuy = need(f, "autoBuy"); return null; });
        routes.put("member/refund", f -> { user(); refunds.add(Map.of("contact", need(f, "contact"), "content", need(f, "content"))); return null; });
        routes.put("about/feedback", f -> { user(); feedback.add(Map.of("content", need(f, "content"), "email", need(f, "email"))); return null; });
        routes.put("my/privacy_mode_set", f -> {
            if (!need(f, "password").equals(user().password)) throw new Fail(10001, "wrong password");
            return current.privacy = num(f, "status");
        });
        routes.put("member/used", f -> map("days", Math.max(0, (user().vipUntil - System.currentTimeMillis()) / 86400000L)));
        // Tasks
        routes.put("task/list", f -> map("list", List.of(map("id", "22", "title", "Read a chapter", "gold", 10, "status", user().tasksDone.contains("22") ? 1 : 0))));
        routes.put("task/finishTask", f -> {
            if (!"22".equals(need(f, "taskId"))) throw new Fail(404, "no task " + f.get("taskId"));
            user().tasksDone.add("22");
            return map("gold", 10);
        });
        routes.put("task/addGold", f -> {
            if (!user().tasksDone.contains(need(f, "taskId"))) throw new Fail(404, "task not finished");
            int gold = "1".equals(need(f, "welfare")) ? 20 : 10;
            current.score += gold;
            return gold;
        });
        routes.put("my/sign", f -> {
            long today = System.currentTimeMillis() / 86400000L;
            if (user().lastSignDay != today) { current.signDays++; current.lastSignDay = today; current.score += "1".equals(need(f, "welfare")) ? 10 : 5; }
            return map("days", current.signDays, "signed", 1);
        });
        routes.put("my/sign_detail", f -> map("days", user().signDays, "signed", current.lastSignDay == System.currentTimeMillis() / 86400000L ? 1 : 0));
        // Coupons: "my/coupon" (available) and "my/user_coupon" (the user's, e.g. on leaving) answer the same coupon.
        Handler coupon = f -> {
            user();
            long left = couponUntil - System.currentTimeMillis();
            return left <= 0 ? map("status", 0) : map("status", 1, "couponType", num(f, "type") == 0 ? 0 : 1, "coupon", map("id", "coupon1", "amount", couponAmount, "remainTime", left));
        };
        routes.put("my/coupon", coupon);
        routes.put("my/user_coupon", coupon);
        // Pay
        routes.put("pay/list", f -> payItems(num(f, "type"), user()));
        stringRoutes.put("order/desk", f -> { user(); need(f, "str"); return List.of(map("type", 1, "name", "Alipay"), map("type", 2, "name", "WeChat")); });
        stringRoutes.put("order/pay", f -> {
            String id = need(f, "id");
            Map<String, Object> item = List.of(1, 2, 4).stream().flatMap(t -> payItems(t, user()).stream())
                .filter(i -> i.get("id").equals(id)).findFirst().orElseThrow(() -> new Fail(404, "no item " + id));
            String order = "O" + (nextId++);
            item.put("user", accounts.indexOf(current));
            item.put("comic_id", need(f, "comic_id"));
            item.put("pay_type", num(f, "pay_type"));
            orders.add(order);
            orderItems.put(order, item);
            return base + "_pay/" + order;
        });
        routes.put("pay/orderStatus", f -> {
            int me = accounts.indexOf(user());
            String order = orders.stream().filter(o -> orderItems.get(o).get("user").equals(me)).reduce((x, y) -> y).orElseThrow(() -> new Fail(404, "no order"));
            return map("orderStatus", paidOrders.contains(order) ? 1 : 0);
        });
        // Extras
        routes.put("blind_box/create", f -> {
            boxes.add(0, map("age", num(f, "age"), "wxid", need(f, "wxid"), "city", need(f, "city"), "content", need(f, "content"), "sex", num(f, "sex")));
            return null;
        });
        routes.put("blind_box/find", f -> boxes.stream().filter(x -> x.get("sex").equals(num(f, "sex"))).findFirst().orElseThrow(() -> new Fail(404, "no box")));
        stringRoutes.put("welfare/video/list", f -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = 1; i <= 12; i++) all.add(map("title", "Video " + i, "url", base + "static/video" + i + ".mp4", "cover", base + "static/video" + i + ".png"));
            return slice(all, f);
        });
        routes.put("story_conversion_code/create_code", f -> {
            need(f, "cartoon_user_id"); need(f, "cartoon_user_mobile"); need(f, "code_type");
            return map("code", String.format("JM%04d", nextId++));
        });
    }
}
