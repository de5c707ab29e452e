/*
 * Stand-in for the app's backend (the real one can't be had): a small working replacement of the HTTP
 * API that com.telbemex.NetWork.HttpClient calls, with in-memory state seeded from stubs/server/seed.json.
 * Replies are {code, msg, data}; code "0" is success. The caller is known by the "token" header that
 * a login issued. Uploads of the object-storage stand-in are stored and served back under /oss/.
 * Start: StubServer.start() (free port on 127.0.0.1, returns the base URL), or main().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {

    /** The setting HttpConfig reads the API's base URL from. */
    public static final String API_PROPERTY = "telbemex.api";

    static final String OK = "0";
    static final String FAIL = "1";
    static final String NOT_LOGGED_IN = "401";
    static final String SHOW_MSG = "160000002";
    static final String ROOM_FULL = "160000003";
    static final String ROOM_GONE = "160000004";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String baseUrl;

    // state
    private final JsonObject upgrade;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsOutbox = new HashMap<>();
    private final Set<String> follows = new LinkedHashSet<>();
    private final Set<String> blacklist = new LinkedHashSet<>();
    private final Map<String, JsonObject> shows = new LinkedHashMap<>();
    private final Map<String, JsonObject> media = new LinkedHashMap<>();
    private final List<JsonObject> boxes = new ArrayList<>();
    private final JsonArray tags;
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<String, Set<String>> roomMembers = new HashMap<>();
    private final Map<String, Set<String>> roomSeats = new HashMap<>();
    private final Map<String, Set<String>> roomPasswordOk = new HashMap<>();
    private final Map<String, JsonObject> gifts = new LinkedHashMap<>();
    private final JsonArray walletConfig;
    private final JsonArray backgrounds;
    private final JsonArray systemMessages;
    private final Map<String, JsonObject> playLogs = new LinkedHashMap<>();
    private final Map<String, String> playAuths = new HashMap<>();
    private final Map<String, JsonObject> payOrders = new LinkedHashMap<>();
    private final Set<String> purchases = new LinkedHashSet<>();
    private final List<JsonObject> coinBills = new ArrayList<>();
    private final List<JsonObject> beanBills = new ArrayList<>();
    private final List<JsonObject> partnerBills = new ArrayList<>();
    private final List<JsonObject> feeds = new ArrayList<>();
    private final Map<String, JsonObject> watchOrders = new LinkedHashMap<>();
    private final List<JsonObject> invitations = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final BigDecimal beanRate;
    private final double platformShare;
    /** Ids go on from the previous server of this process: the Rong stand-in's chat rooms live as long as the process. */
    private static long lastId = 100000;
    private long nextId;

    private StubServer(JsonObject seed) throws IOException {
        synchronized (StubServer.class) {
            nextId = lastId += 10000;
        }
        upgrade = seed.getAsJsonObject("upgrade");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(s(u, "uid"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            follows.add(e.getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("shows")) {
            JsonObject show = e.getAsJsonObject();
            shows.put(s(show, "showOpenId"), show);
            for (String list : new String[]{"positive", "trailer"}) {
                for (JsonElement m : show.getAsJsonArray(list)) {
                    m.getAsJsonObject().addProperty("showOpenId", s(show, "showOpenId"));
                    media.put(s(m.getAsJsonObject(), "mediaOpenId"), m.getAsJsonObject());
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("boxes")) {
            boxes.add(e.getAsJsonObject());
        }
        tags = seed.getAsJsonArray("tags");
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            rooms.put(s(room, "chatRoomId"), room);
            roomMembers.put(s(room, "chatRoomId"), new LinkedHashSet<>(java.util.Collections.singleton(s(room, "userUid"))));
            roomSeats.put(s(room, "chatRoomId"), new LinkedHashSet<>(java.util.Collections.singleton(s(room, "userUid"))));
            roomPasswordOk.put(s(room, "chatRoomId"), new LinkedHashSet<String>());
        }
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            gifts.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        walletConfig = seed.getAsJsonArray("walletConfig");
        for (String list : new String[]{"coinBills", "beanBills"}) {
            for (JsonElement e : seed.has(list) ? seed.getAsJsonArray(list) : new JsonArray()) {
                ("coinBills".equals(list) ? coinBills : beanBills).add(e.getAsJsonObject());
            }
        }
        backgrounds = seed.getAsJsonArray("backgrounds");
        systemMessages = seed.getAsJsonArray("systemMessages");
        beanRate = seed.get("beanToCoinRate").getAsBigDecimal();
        platformShare = seed.get("platformShare").getAsDouble();

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server with fresh state from the seed file on a free port; returns its base URL. */
    public static String start() {
        return startServer().baseUrl;
    }

    /** As start(), keeping the instance (for tests that read the SMS outbox). */
    public static StubServer startServer() {
        try {
            File seed = new File(System.getProperty("telbemex.seed", "stubs/server/seed.json"));
            JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            return new StubServer(json);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        String url = start();
        System.setProperty(API_PROPERTY, url);
        System.out.println(url);
        Thread.currentThread().join();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code texted to a phone number (the SMS the user would read), or null. */
    public synchronized String sentCode(String mobile) {
        return smsOutbox.get(mobile);
    }

    // ------------------------------------------------------------------ plumbing

    /** A refusal: the reply carries this code and message and no data. */
    static class Refusal extends Exception {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its method, path, query and JSON body, and the caller's token. */
    class Req {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final byte[] raw;
        final String token;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            raw = readAll(ex.getRequestBody());
            JsonObject b = null;
            if (raw.length > 0 && !path.startsWith("/oss/")) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        b = e.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: no body parameters
                }
            }
            body = b != null ? b : new JsonObject();
            token = ex.getRequestHeaders().getFirst("token");
        }

        /** A parameter from the query string, else from the JSON body; null when absent. */
        String p(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String name) throws Refusal {
            String v = p(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Refusal(FAIL, "缺少参数 " + name);
            }
            return v.trim();
        }

        int num(String name, int dflt) {
            try {
                return p(name) == null || p(name).isEmpty() ? dflt : (int) Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The logged-in caller. */
        JsonObject user() throws Refusal {
            String uid = token == null ? null : tokens.get(token);
            if (uid == null) {
                throw new Refusal(NOT_LOGGED_IN, "请先登录");
            }
            return users.get(uid);
        }

        String uid() throws Refusal {
            return s(user(), "uid");
        }
    }

    interface Route {
        JsonElement run(Req r) throws Refusal;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (r.path.startsWith("/oss/")) {
                oss(ex, r);
                return;
            }
            JsonObject reply = new JsonObject();
            synchronized (this) {
                try {
                    JsonElement data = route(r);
                    reply.addProperty("code", OK);
                    reply.addProperty("msg", "success");
                    reply.add("data", data == null ? JsonNull.INSTANCE : absolute(data.deepCopy()));
                } catch (Refusal refusal) {
                    reply.addProperty("code", refusal.code);
                    reply.addProperty("msg", refusal.getMessage());
                    // screens toast data.toString() on a refused page: data carries the message too
                    reply.addProperty("data", refusal.getMessage());
                }
            }
            if (r.path.startsWith("/video/auth/")) {
                reply.addProperty("message", reply.get("msg").getAsString());
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchRoute e) {
            send(ex, 404, "text/plain", ("no such endpoint: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static class NoSuchRoute extends RuntimeException {
        NoSuchRoute(String path) {
            super(path);
        }
    }

    private JsonElement route(Req r) throws Refusal {
        String p = r.path;
        if (p.startsWith("/sms/sendVercode/")) {
            return sendVercode(tail(p, "/sms/sendVercode/"));
        }
        if (p.startsWith("/user/refreshToken/")) {
            return refreshToken(r, tail(p, "/user/refreshToken/"));
        }
        if (p.startsWith("/video/auth/")) {
            return videoAuth(r, tail(p, "/video/auth/"));
        }
        Route route = routes().get(p);
        if (route == null) {
            throw new NoSuchRoute(p);
        }
        return route.run(r);
    }

    private Map<String, Route> routeTable;

    private Map<String, Route> routes() {
        if (routeTable != null) {
            return routeTable;
        }
        Map<String, Route> m = new HashMap<>();
        m.put("/upgrade/checkUpgrade", this::checkUpgrade);
        m.put("/user/loginByMobileCode", this::login);
        m.put("/user/getUserByUid", this::getUserByUid);
        m.put("/user/updateUser", this::updateUser);
        m.put("/user/dynamic/client/audienceList", this::feedList);
        m.put("/user/dynamic/client/insert", this::feedInsert);
        m.put("/user/background/client/getBgImgList", r -> page(r, list(backgrounds)));
        m.put("/user/system/message/client/getList", r -> {
            r.user();
            return page(r, list(systemMessages));
        });
        m.put("/index/getHomeResource", this::homeResource);
        m.put("/index/getBoxItemsList", this::boxItems);
        m.put("/media/tag/getTagValueArr", r -> obj("rows", tags));
        m.put("/media/show/getTagShowList", this::tagShowList);
        m.put("/media/getMediaList2", this::mediaList);
        m.put("/media/getMediaList", this::mediaList);
        m.put("/media/show/getOneShow", r -> showDetail(show(r.need("showOpenId"))));
        m.put("/media/show/recommend", this::recommend);
        m.put("/media/getNewOneMediaWithLog", this::playMedia);
        m.put("/media/playLog/rewritePlayLog", this::rewritePlayLog);
        m.put("/media/playLog/getPlayLog", this::getPlayLog);
        m.put("/userFollow/getUserFollowGZ", r -> page(r, followRows(r.uid(), true, null)));
        m.put("/userFollow/getUserFollowFS", r -> page(r, followRows(r.uid(), false, null)));
        m.put("/userFollow/searchUserFollowList", r -> page(r, followRows(r.uid(), true, r.p("searchKey"))));
        m.put("/userFollow/searchUserList", this::searchUsers);
        m.put("/userFollow/getUserFollowStatus", r -> new JsonPrimitive(followStatus(r.uid(), r.need("followedUserId"))));
        m.put("/userFollow/saveUserFollow", this::saveFollow);
        m.put("/userFollow/deleteUserFollow", r -> {
            follows.remove(r.uid() + ">" + r.need("followedUserId"));
            return null;
        });
        m.put("/userFollow/getRongCloudUserStatus", this::onlineStatus);
        m.put("/blacklist/getBlacklistStatus", r -> new JsonPrimitive(blacklist.contains(r.uid() + ">" + r.need("blacklistUserId")) ? 1 : 0));
        m.put("/blacklist/saveBlacklist", this::saveBlacklist);
        m.put("/blacklist/deleteBlacklist", r -> {
            blacklist.remove(r.uid() + ">" + r.need("blacklistUserId"));
            io.rong.imlib.IMCloud.setBlacklisted(r.uid(), r.need("blacklistUserId"), false);
            return null;
        });
        m.put("/blacklist/getBlacklistAll", this::blacklistAll);
        m.put("/rongcloud/getChatRoomList", this::roomList);
        m.put("/rongcloud/checkUserBeforeChatRoom", r -> {
            String roomId = roomOf(r.uid());
            return roomId == null ? null : roomRow(rooms.get(roomId));
        });
        m.put("/user/chatroom/client/checkRoomPassword", this::checkRoomPassword);
        m.put("/rongcloud/isCanInsertChatRoom", this::joinRoom);
        m.put("/rongcloud/quitChatRoom", this::quitRoom);
        m.put("/rongcloud/create_chatroom", this::createRoom);
        m.put("/rongcloud/selectGoodsSpuListByCategory", this::roomFilms);
        m.put("/rongcloud/receive_message", this::roomHeartbeat);
        m.put("/rongcloud/chatRoomQuery", this::roomMembersList);
        m.put("/rongcloud/chatroomUpperWheat", this::inviteToSeat);
        m.put("/rongcloud/chatroom_invitation", this::inviteToRoom);
        m.put("/rongcloud/report", this::report);
        m.put("/gift/client/select/list", r -> page(r, new ArrayList<>(gifts.values())));
        m.put("/payserver/order/queryBalance", r -> obj("balance", money(r.user(), "balance")));
        m.put("/payserver/order/queryConfigList", r -> obj("rows", walletConfig));
        m.put("/payserver/pay/preOrder", this::preOrder);
        m.put("/payserver/pay/appResultNotify", this::payResult);
        m.put("/payserver/order/queryOrderList", this::purchasedOrders);
        m.put("/payserver/order/queryAccountOrderList", r -> billPage(r, bills(coinBills, r.uid(), r.p("queryTime"), null)));
        m.put("/payserver/order/client/presentGift", this::presentGift);
        m.put("/payserver/walletBean/clientQueryBean", r -> {
            JsonObject u = r.user();
            return obj("countBean", money(u, "availableBean").add(money(u, "frozenBean")),
                    "availableBean", money(u, "availableBean"), "frozenBean", money(u, "frozenBean"));
        });
        m.put("/payserver/walletBean/clientBeanExchange", this::beanExchange);
        m.put("/payserver/walletBean/queryOrderList", r -> billPage(r, bills(beanBills, r.uid(), r.p("queryTime"), r.p("billMode"))));
        m.put("/watch_user/list", this::companionList);
        m.put("/watch_user/get_watch_user_by_uid", this::companion);
        m.put("/watch_user/updateOrderStatus", this::companionOpen);
        m.put("/watch_user/get_water_user_photos", r -> {
            JsonObject u = user(r.need("otherUserId"));
            return page(r, list(u.has("photos") ? u.getAsJsonArray("photos") : new JsonArray()));
        });
        m.put("/watch_user_order/water_user_order_place_order", this::canPlaceOrder);
        m.put("/watch_user_order/pre_order", this::placeOrder);
        m.put("/watch_user_order/get_water_user_orders", this::currentOrder);
        m.put("/watch_user_order/get_water_user_order_by_ordernum", r -> orderView(partyOrder(r), r.uid()));
        m.put("/watch_user_order/water_user_order_toaction", this::orderAction);
        m.put("/watch_user_order/list", this::orderList);
        m.put("/watch_user_order/get_wateruser_account_balance", r -> {
            JsonObject u = companionSelf(r);
            return obj("balance", money(u, "partnerBalance").toPlainString(), "userIde", s(u, "uid"));
        });
        m.put("/watch_user_order/select_wateruser_account_order", r -> billPage(r, bills(partnerBills, companionSelf(r).get("uid").getAsString(), r.p("queryTime"), null)));
        m.put("/cms/insertFeedback", this::insertFeedback);
        routeTable = m;
        return m;
    }

    // ------------------------------------------------------------------ login, upgrade, users

    private JsonElement sendVercode(String mobile) throws Refusal {
        if (!mobile.matches("1\\d{10}")) {
            throw new Refusal(FAIL, "手机号格式不正确");
        }
        smsOutbox.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    private JsonElement login(Req r) throws Refusal {
        String mobile = r.need("mobile");
        String code = r.need("vercode");
        if (!code.equals(smsOutbox.get(mobile))) {
            throw new Refusal(FAIL, "验证码错误");
        }
        smsOutbox.remove(mobile);
        JsonObject user = null;
        for (JsonObject u : users.values()) {
            if (mobile.equals(s(u, "mobile"))) {
                user = u;
            }
        }
        if (user == null) {
            String uid = String.valueOf(nextId++);
            user = obj("id", uid, "uid", uid, "mobile", mobile, "nickname", "用户" + mobile.substring(7),
                    "avatarurl", "", "sex", "0", "age", "", "birthday", "", "autograph", "", "backgroundImg", "",
                    "role", 1, "createTime", now(), "updateTime", now(), "balance", 0, "availableBean", 0, "frozenBean", 0);
            users.put(uid, user);
        }
        String token = newToken();
        tokens.put(token, s(user, "uid"));
        user.addProperty("rongCloudToken", "rc-" + s(user, "uid"));
        return obj("token", token, "rongCloudToken", s(user, "rongCloudToken"), "user", userView(user));
    }

    private JsonElement refreshToken(Req r, String uid) throws Refusal {
        if (!uid.equals(r.uid())) {
            throw new Refusal(NOT_LOGGED_IN, "请先登录");
        }
        tokens.remove(r.token);
        String token = newToken();
        tokens.put(token, uid);
        return new JsonPrimitive(token);
    }

    private JsonElement checkUpgrade(Req r) throws Refusal {
        JsonObject u = upgrade.deepCopy();
        boolean newer = compareVersions(s(upgrade, "edition"), r.need("currentVersion")) > 0;
        u.addProperty("status", newer ? 0 : 1);
        return u;
    }

    /** Publishes a version (tests): the upgrade check offers it, its apk is served under /oss/apk/. */
    public synchronized void release(String edition, int type, String decription, byte[] apk) {
        upgrade.addProperty("edition", edition);
        upgrade.addProperty("type", type);
        upgrade.addProperty("decription", decription);
        upgrade.addProperty("download", "/oss/apk/telbemex-" + edition + ".apk");
        files.put("apk/telbemex-" + edition + ".apk", apk);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private JsonObject user(String uid) throws Refusal {
        JsonObject u = uid == null ? null : users.get(uid.trim());
        if (u == null) {
            throw new Refusal(FAIL, "用户不存在");
        }
        return u;
    }

    /** What others see of a user: no wallet, no token. */
    private JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "uid", "nickname", "avatarurl", "sex", "age", "mobile", "birthday",
                "autograph", "backgroundImg", "role", "createTime", "updateTime"}) {
            v.add(k, u.has(k) ? u.get(k) : new JsonPrimitive(""));
        }
        v.addProperty("sex", Double.parseDouble(s(u, "sex"))); // a number, as in the room and watch lists
        int fans = 0;
        int followed = 0;
        for (String f : follows) {
            if (f.endsWith(">" + s(u, "uid"))) {
                fans++;
            }
            if (f.startsWith(s(u, "uid") + ">")) {
                followed++;
            }
        }
        v.addProperty("fansNumber", fans);
        v.addProperty("followNumber", followed);
        if (u.has("watchUser")) {
            v.add("watchUser", u.get("watchUser"));
        }
        return v;
    }

    private JsonElement getUserByUid(Req r) throws Refusal {
        String uid = r.p("audienceUid");
        return userView(uid == null || uid.isEmpty() ? r.user() : user(uid));
    }

    private JsonElement updateUser(Req r) throws Refusal {
        JsonObject u = r.user();
        for (String k : new String[]{"nickname", "avatarurl", "sex", "birthday", "autograph", "backgroundImg", "age"}) {
            String v = r.p(k);
            if (v != null) {
                if (k.equals("nickname") && (v.trim().isEmpty() || v.length() > 20)) {
                    throw new Refusal(FAIL, "昵称不合法");
                }
                u.addProperty(k, v);
            }
        }
        u.addProperty("updateTime", now());
        // answered as the login is: the app saves the whole user config again
        return obj("token", r.token, "rongCloudToken", s(u, "rongCloudToken"), "user", userView(u));
    }

    private JsonElement feedList(Req r) throws Refusal {
        String uid = r.p("audienceUid") == null || r.p("audienceUid").isEmpty() ? r.uid() : user(r.p("audienceUid")).get("uid").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (int i = feeds.size() - 1; i >= 0; i--) {
            if (uid.equals(s(feeds.get(i), "uid"))) {
                rows.add(feeds.get(i));
            }
        }
        return page(r, rows);
    }

    private JsonElement feedInsert(Req r) throws Refusal {
        String uid = r.uid();
        JsonArray imgs = new JsonArray();
        if (r.body.has("imgList")) {
            for (JsonElement e : r.body.getAsJsonArray("imgList")) {
                JsonObject img = e.getAsJsonObject();
                String url = img.has("imgPath") ? s(img, "imgPath") : s(img, "imgUrl");
                imgs.add(obj("imgUrl", url));
            }
        }
        String title = r.p("title") == null ? "" : r.p("title");
        if (title.trim().isEmpty() && imgs.size() == 0) {
            throw new Refusal(FAIL, "内容不能为空");
        }
        JsonObject feed = obj("id", String.valueOf(nextId++), "uid", uid, "title", title, "imgList", imgs, "gmtCreate", now());
        feeds.add(feed);
        return feed;
    }

    // ------------------------------------------------------------------ shows, media, play logs

    private JsonObject show(String id) throws Refusal {
        JsonObject show = shows.get(id);
        if (show == null) {
            throw new Refusal(FAIL, "节目不存在");
        }
        return show;
    }

    /** A show as lists show it. */
    private JsonObject showRow(JsonObject show) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"showOpenId", "title", "subtitle", "coverUrl", "star", "promotion", "plot", "actorsStr", "type", "score"}) {
            if (show.has(k)) {
                row.add(k, show.get(k));
            }
        }
        row.addProperty("id", s(show, "showOpenId"));
        row.addProperty("cover", s(show, "coverUrl"));
        row.addProperty("imgUrl", s(show, "coverUrl"));
        row.addProperty("linkValue", s(show, "showOpenId"));
        return row;
    }

    private JsonObject showDetail(JsonObject show) {
        JsonObject d = show.deepCopy();
        d.remove("positive");
        d.remove("trailer");
        d.remove("tags");
        d.addProperty("allNumber", show.getAsJsonArray("positive").size());
        d.addProperty("number", show.getAsJsonArray("positive").size());
        d.addProperty("haveNumber", show.getAsJsonArray("positive").size());
        int seconds = 0;
        for (JsonElement m : show.getAsJsonArray("positive")) {
            seconds += m.getAsJsonObject().get("duration").getAsInt();
        }
        d.addProperty("duration", seconds / 60);
        // the type and region as the tag values name them; makers with the person type of their role
        for (JsonElement group : tags) {
            for (JsonElement t : group.getAsJsonArray()) {
                JsonObject tag = t.getAsJsonObject();
                if (s(tag, "tagValueId").equals(s(show.getAsJsonObject("tags"), s(tag, "key")))) {
                    d.addProperty("area".equals(s(tag, "key")) ? "region" : s(tag, "key"), s(tag, "tagValue"));
                }
            }
        }
        List<String> roles = Arrays.asList("导演", "", "", "编剧", "", "", "制片");
        for (JsonElement e : d.getAsJsonArray("makers")) {
            e.getAsJsonObject().addProperty("personType", roles.indexOf(s(e.getAsJsonObject(), "role")) + 1);
        }
        return d;
    }

    private JsonElement homeResource(Req r) throws Refusal {
        JsonArray list = new JsonArray();
        for (JsonObject box : boxes) {
            JsonArray items = new JsonArray();
            for (JsonElement id : box.getAsJsonArray("showOpenIds")) {
                items.add(showRow(show(id.getAsString())));
            }
            list.add(obj("id", s(box, "boxId"), "boxId", s(box, "boxId"), "type", s(box, "type"), "title", s(box, "title"),
                    "description", s(box, "description"), "cmsBoxItemsList", items));
        }
        JsonObject show = shows.values().iterator().next();
        JsonObject first = showRow(show);
        // the preview plays the file of the show's first episode
        JsonObject stream = show.getAsJsonArray("positive").get(0).getAsJsonObject().getAsJsonArray("streams").get(0).getAsJsonObject();
        JsonObject top = obj("scheduleId", r.p("scheduleId"), "score", s(first, "score"), "imgUrl", s(first, "coverUrl"),
                "showId", s(first, "showOpenId"), "linkValue", s(first, "showOpenId"), "playUrl", s(stream, "fileUrl"));
        return obj("cmsBoxList", list, "cmsScheduleTop", top);
    }

    private JsonElement boxItems(Req r) throws Refusal {
        String boxId = r.need("boxId");
        for (JsonObject box : boxes) {
            if (boxId.equals(s(box, "boxId"))) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement id : box.getAsJsonArray("showOpenIds")) {
                    rows.add(showRow(show(id.getAsString())));
                }
                return page(r, rows);
            }
        }
        throw new Refusal(FAIL, "合集不存在");
    }

    /** tags is "key_valueId^key_valueId^..."; a value id 0 (each group's first entry, "all") filters nothing. */
    private JsonElement tagShowList(Req r) {
        String title = r.p("title") == null ? "" : r.p("title").trim();
        Map<String, String> wanted = new HashMap<>();
        for (String t : (r.p("tags") == null ? "" : r.p("tags")).split("\\^")) {
            int cut = t.lastIndexOf('_');
            if (cut > 0 && !t.substring(cut + 1).equals("0")) {
                wanted.put(t.substring(0, cut), t.substring(cut + 1));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject show : shows.values()) {
            boolean ok = s(show, "title").contains(title);
            for (Map.Entry<String, String> w : wanted.entrySet()) {
                ok &= w.getValue().equals(s(show.getAsJsonObject("tags"), w.getKey()));
            }
            if (ok) {
                rows.add(showRow(show));
            }
        }
        return page(r, rows);
    }

    private JsonElement recommend(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject show : shows.values()) {
            JsonObject row = showRow(show);
            row.add("mdbShowCoverList", toArray(Arrays.asList(obj("type", 0, "coverUrl", s(show, "coverUrl")))));
            rows.add(row);
        }
        return toArray(rows);
    }

    /** Whether the caller may watch a media in full: free, or bought by the caller. */
    private boolean owns(String uid, JsonObject m) {
        return new BigDecimal(s(m, "androidPromotionPrice")).signum() == 0 || (uid != null && purchases.contains(uid + "|" + s(m, "mediaOpenId")));
    }

    private String callerOrNull(Req r) {
        return r.token == null ? null : tokens.get(r.token);
    }

    private JsonElement mediaList(Req r) throws Refusal {
        JsonObject show = show(r.need("showOpenId"));
        String uid = callerOrNull(r);
        JsonObject log = uid == null ? null : playLogs.get(uid + "|" + s(show, "showOpenId"));
        int index = 0;
        JsonArray positive = new JsonArray();
        for (JsonElement e : show.getAsJsonArray("positive")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.remove("streams");
            m.addProperty("isPurchase", owns(uid, e.getAsJsonObject()) ? "0" : "1");
            m.addProperty("title", s(show, "title") + " " + s(m, "numberText"));
            m.addProperty("star", s(show, "star"));
            m.addProperty("cover", s(show, "coverUrl"));
            // no promotion running: the regular price is the price charged
            m.addProperty("promotionType", "");
            m.addProperty("androidPrice", s(m, "androidPromotionPrice"));
            m.addProperty("fictitiousPrice", s(m, "fictitiousPromotionPrice"));
            if (log != null && s(m, "mediaOpenId").equals(s(log, "mediaOpenId"))) {
                index = positive.size();
            }
            positive.add(m);
        }
        JsonArray trailer = new JsonArray();
        for (JsonElement e : show.getAsJsonArray("trailer")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.remove("streams");
            m.addProperty("title", s(show, "title") + " 片花");
            m.addProperty("cover", s(show, "coverUrl"));
            trailer.add(m);
        }
        // index: the episode to start with, the one last played, else the first
        JsonObject meta = obj("type", s(show, "type"), "title", s(show, "title"), "index", index,
                "subtitle", s(show, "subtitle"), "promotion", s(show, "promotion"),
                "showCoverUrl", s(show, "coverUrl"), "validityDuration", s(show, "validityDuration"));
        return obj("meta", meta, "positive", positive, "trailer", trailer);
    }

    private JsonElement playMedia(Req r) throws Refusal {
        JsonObject m = media.get(r.need("mediaOpenId"));
        if (m == null) {
            throw new Refusal(FAIL, "视频不存在");
        }
        String uid = callerOrNull(r);
        boolean full = owns(uid, m) || !m.has("number");
        String auth = newToken();
        playAuths.put(auth, s(m, "mediaOpenId"));
        JsonObject log = uid == null ? null : playLogs.get(uid + "|" + s(m, "showOpenId"));
        int at = log != null && s(m, "mediaOpenId").equals(s(log, "mediaOpenId")) ? log.get("playDuration").getAsInt() : 0;
        JsonObject object = obj("videoId", s(m, "mediaOpenId"), "playDuration", at);
        return obj("tryDuration", full ? 0 : m.get("tryDuration").getAsInt(), "payType", full ? "FREE" : "PAY",
                "playAuth", auth, "openApiUrl", baseUrl + "/video/auth/" + s(m, "mediaOpenId") + "?auth=" + auth, "object", object);
    }

    /** What com.nordera.qingwaplayer.AuthVideoInfo fetches: the streams of a media the server authorised. */
    private JsonElement videoAuth(Req r, String mediaOpenId) throws Refusal {
        if (!mediaOpenId.equals(playAuths.get(r.p("auth")))) {
            throw new Refusal(FAIL, "播放授权无效");
        }
        return obj("videoId", mediaOpenId, "streams", media.get(mediaOpenId).getAsJsonArray("streams"));
    }

    private JsonElement rewritePlayLog(Req r) throws Refusal {
        String uid = r.uid();
        JsonObject m = media.get(r.need("mediaOpenId"));
        if (m == null) {
            throw new Refusal(FAIL, "视频不存在");
        }
        JsonObject show = shows.get(s(m, "showOpenId"));
        String key = uid + "|" + s(show, "showOpenId");
        playLogs.remove(key);
        playLogs.put(key, obj("uid", uid, "showOpenId", s(show, "showOpenId"), "mediaOpenId", s(m, "mediaOpenId"),
                "title", s(show, "title"), "cover", s(show, "coverUrl"), "number", m.has("number") ? s(m, "number") : "",
                "allNumber", show.getAsJsonArray("positive").size(), "duration", m.get("duration").getAsInt(),
                "playDuration", r.num("duration", 0), "updateTime", now(), "type", s(show, "type"), "promotion", s(show, "promotion"),
                "playDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));
        return null;
    }

    private JsonElement getPlayLog(Req r) throws Refusal {
        String uid = r.uid();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject log : playLogs.values()) {
            if (uid.equals(s(log, "uid"))) {
                rows.add(0, log);
            }
        }
        return page(r, rows);
    }

    // ------------------------------------------------------------------ follows, blacklist

    /** 0 none, 1 the caller follows the other, 2 the other follows the caller, 3 both. */
    private int followStatus(String me, String other) {
        return (follows.contains(me + ">" + other) ? 1 : 0) + (follows.contains(other + ">" + me) ? 2 : 0);
    }

    private JsonObject followRow(String me, JsonObject other) {
        JsonObject row = userView(other);
        row.addProperty("userId", me);
        row.addProperty("followedUserId", s(other, "uid"));
        row.addProperty("status", followStatus(me, s(other, "uid")));
        return row;
    }

    private List<JsonObject> followRows(String me, boolean following, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (String f : follows) {
            String[] ab = f.split(">");
            String other = following ? (ab[0].equals(me) ? ab[1] : null) : (ab[1].equals(me) ? ab[0] : null);
            if (other != null && users.containsKey(other) && matches(users.get(other), key)) {
                JsonObject row = followRow(me, users.get(other));
                if (!following) {
                    // a fan's row names the relation as it stands: the fan follows me
                    row.addProperty("userId", other);
                    row.addProperty("followedUserId", me);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean matches(JsonObject u, String key) {
        return key == null || key.trim().isEmpty() || s(u, "nickname").contains(key.trim()) || s(u, "uid").equals(key.trim());
    }

    private JsonElement searchUsers(Req r) throws Refusal {
        String me = r.uid();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (!s(u, "uid").equals(me) && matches(u, r.need("searchKey"))) {
                rows.add(followRow(me, u));
            }
        }
        return page(r, rows);
    }

    private JsonElement saveFollow(Req r) throws Refusal {
        String me = r.uid();
        String other = s(user(r.need("followedUserId")), "uid");
        if (other.equals(me)) {
            throw new Refusal(FAIL, "不能关注自己");
        }
        if (blacklist.contains(other + ">" + me)) {
            throw new Refusal(FAIL, "对方已将你拉黑");
        }
        follows.add(me + ">" + other);
        return new JsonPrimitive(followStatus(me, other));
    }

    private JsonElement onlineStatus(Req r) throws Refusal {
        r.user();
        String uid = r.need("userids").split(",")[0].trim();
        return new JsonPrimitive(tokens.containsValue(uid) ? "0" : "1");
    }

    private JsonElement saveBlacklist(Req r) throws Refusal {
        String me = r.uid();
        String other = s(user(r.need("blacklistUserId")), "uid");
        if (other.equals(me)) {
            throw new Refusal(FAIL, "不能拉黑自己");
        }
        blacklist.add(me + ">" + other);
        follows.remove(other + ">" + me);
        io.rong.imlib.IMCloud.setBlacklisted(me, other, true);
        return null;
    }

    private JsonElement blacklistAll(Req r) throws Refusal {
        String me = r.uid();
        List<JsonObject> rows = new ArrayList<>();
        for (String b : blacklist) {
            String[] ab = b.split(">");
            if (ab[0].equals(me)) {
                JsonObject row = userView(users.get(ab[1]));
                row.addProperty("blacklistUserId", ab[1]);
                rows.add(row);
            }
        }
        return page(r, rows);
    }

    // ------------------------------------------------------------------ rooms

    private JsonObject room(String id) throws Refusal {
        JsonObject room = id == null ? null : rooms.get(id);
        if (room == null) {
            throw new Refusal(ROOM_GONE, "房间已解散");
        }
        return room;
    }

    private String roomOf(String uid) {
        for (Map.Entry<String, Set<String>> e : roomMembers.entrySet()) {
            if (e.getValue().contains(uid)) {
                return e.getKey();
            }
        }
        return null;
    }

    private JsonObject roomRow(JsonObject room) {
        JsonObject row = room.deepCopy();
        row.remove("password");
        row.addProperty("nowUserCount", roomMembers.get(s(room, "chatRoomId")).size());
        JsonObject owner = users.get(s(room, "userUid"));
        row.addProperty("userNickName", owner == null ? "" : s(owner, "nickname"));
        row.addProperty("userAvatarurl", owner == null ? "" : s(owner, "avatarurl"));
        row.addProperty("avatarurl", owner == null ? "" : s(owner, "avatarurl"));
        row.addProperty("sex", owner == null ? 0.0 : Double.parseDouble(s(owner, "sex")));
        return row;
    }

    private JsonElement roomList(Req r) {
        String key = r.p("searchKey") == null ? "" : r.p("searchKey").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject room : rooms.values()) {
            if (s(room, "chatRoomName").contains(key) || s(room, "chatRoomId").equals(key)) {
                rows.add(0, roomRow(room));
            }
        }
        return page(r, rows);
    }

    private JsonElement checkRoomPassword(Req r) throws Refusal {
        String uid = r.uid();
        JsonObject room = room(r.need("chatRoomId"));
        if (!s(room, "password").equals(r.p("password"))) {
            throw new Refusal(SHOW_MSG, "暗号错误");
        }
        roomPasswordOk.get(s(room, "chatRoomId")).add(uid);
        return null;
    }

    private JsonElement joinRoom(Req r) throws Refusal {
        String uid = r.uid();
        JsonObject room = room(r.need("chatRoomId"));
        String id = s(room, "chatRoomId");
        String current = roomOf(uid);
        if (current != null && !current.equals(id)) {
            throw new Refusal(SHOW_MSG, "你已在其他房间中，请先退出");
        }
        if ("1".equals(s(room, "openState")) && !uid.equals(s(room, "userUid")) && !roomPasswordOk.get(id).contains(uid)) {
            throw new Refusal(SHOW_MSG, "请输入房间暗号");
        }
        Set<String> members = roomMembers.get(id);
        if (!members.contains(uid) && members.size() >= room.get("userCount").getAsInt()) {
            throw new Refusal(ROOM_FULL, "房间人数已满");
        }
        members.add(uid);
        return roomRow(room);
    }

    private JsonElement quitRoom(Req r) throws Refusal {
        String uid = r.uid();
        JsonObject room = room(r.need("chatRoomId"));
        String id = s(room, "chatRoomId");
        roomMembers.get(id).remove(uid);
        roomSeats.get(id).remove(uid);
        if (uid.equals(s(room, "userUid"))) {
            rooms.remove(id);
            roomMembers.remove(id);
            roomSeats.remove(id);
            roomPasswordOk.remove(id);
        }
        return null;
    }

    private JsonElement createRoom(Req r) throws Refusal {
        String uid = r.uid();
        if (roomOf(uid) != null) {
            throw new Refusal(SHOW_MSG, "你已在其他房间中，请先退出");
        }
        String name = r.need("chatRoomName");
        String openState = r.p("openState") == null ? "0" : r.p("openState").replace(".0", "");
        String password = r.p("password") == null ? "" : r.p("password");
        if (name.length() > 20 || ("1".equals(openState) && !password.matches("\\S{6}"))) {
            throw new Refusal(SHOW_MSG, "房间名或暗号不合法");
        }
        int count = "1".equals(openState) ? r.num("userCount", 2) : r.num("userCount", 200);
        String id = String.valueOf(nextId++);
        JsonObject room = obj("chatRoomId", id, "chatRoomName", name, "openState", Integer.parseInt(openState),
                "password", password, "userCount", count, "playStatus", r.num("playStatus", 0), "userUid", uid,
                "imgPath", s(users.get(uid), "avatarurl"), "robotRoom", 0, "numberText", "", "showOpenId", "", "showName", "",
                "gmtCreate", System.currentTimeMillis());
        rooms.put(id, room);
        roomMembers.put(id, new LinkedHashSet<>(java.util.Collections.singleton(uid)));
        roomSeats.put(id, new LinkedHashSet<>(java.util.Collections.singleton(uid)));
        roomPasswordOk.put(id, new LinkedHashSet<String>());
        return roomRow(room);
    }

    private JsonElement roomFilms(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject show : shows.values()) {
            rows.add(showRow(show));
        }
        return page(r, rows);
    }

    private JsonObject ownRoom(Req r, String param) throws Refusal {
        JsonObject room = room(r.need(param));
        if (!r.uid().equals(s(room, "userUid"))) {
            throw new Refusal(SHOW_MSG, "只有房主可以操作");
        }
        return room;
    }

    private JsonElement roomHeartbeat(Req r) throws Refusal {
        JsonObject room = ownRoom(r, "chatRoomId");
        room.addProperty("lastHeartbeat", System.currentTimeMillis());
        return null;
    }

    private JsonElement roomMembersList(Req r) throws Refusal {
        r.user();
        JsonObject room = room(r.p("chatroomId") != null ? r.p("chatroomId") : r.need("chatRoomId"));
        JsonArray list = new JsonArray();
        for (String uid : roomMembers.get(s(room, "chatRoomId"))) {
            JsonObject u = users.get(uid);
            list.add(obj("userId", uid, "nickname", s(u, "nickname"), "avatarurl", s(u, "avatarurl"), "age", s(u, "age"),
                    "sex", Integer.parseInt(s(u, "sex")), "role", uid.equals(s(room, "userUid")) ? 0 : 1));
        }
        return obj("members", list, "total", list.size());
    }

    private JsonElement inviteToSeat(Req r) throws Refusal {
        JsonObject room = ownRoom(r, "chatRoomId");
        String target = r.need("targetUserId");
        if (!roomMembers.get(s(room, "chatRoomId")).contains(target)) {
            throw new Refusal(SHOW_MSG, "该用户不在房间中");
        }
        roomSeats.get(s(room, "chatRoomId")).add(target);
        return null;
    }

    private JsonElement inviteToRoom(Req r) throws Refusal {
        String uid = r.uid();
        JsonObject room = room(r.need("chatRoomId"));
        String target = s(user(r.need("targetUserId")), "uid");
        if (!roomMembers.get(s(room, "chatRoomId")).contains(uid)) {
            throw new Refusal(SHOW_MSG, "你不在该房间中");
        }
        if (blacklist.contains(target + ">" + uid)) {
            throw new Refusal(SHOW_MSG, "对方已将你拉黑");
        }
        roomPasswordOk.get(s(room, "chatRoomId")).add(target);
        JsonObject inv = roomRow(room);
        inv.addProperty("inviter", uid);
        inv.addProperty("invitee", target);
        invitations.add(inv);
        // the invitee's private chat with the inviter shows the room as an invitation card
        io.rong.imlib.IMCloud.publishPrivateMessage(uid, target, "PrivatePeiOrderTypeMsg",
                obj("content", absolute(inv.deepCopy()).toString(), "extra", "ChatRoomInvite").toString());
        return inv;
    }

    private JsonElement report(Req r) throws Refusal {
        String uid = r.uid();
        String category = r.need("category");
        String target = "1".equals(category) ? s(room(r.need("chatRoomId")), "chatRoomId") : s(user(r.need("beingReportedUid")), "uid");
        reports.add(obj("reporter", uid, "category", category, "target", target, "name", r.p("name"), "type", r.p("type"), "gmtCreate", now()));
        return null;
    }

    /** For tests: the reports received so far, and the members of a room. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized Set<String> roomMembers(String roomId) {
        Set<String> members = roomMembers.get(roomId);
        return members == null ? null : new LinkedHashSet<>(members);
    }

    // ------------------------------------------------------------------ wallet, payments, gifts

    private static BigDecimal money(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static BigDecimal amount(String v) throws Refusal {
        try {
            BigDecimal d = new BigDecimal(v.trim());
            if (d.signum() <= 0) {
                throw new Refusal(FAIL, "金额不正确");
            }
            return d;
        } catch (NumberFormatException e) {
            throw new Refusal(FAIL, "金额不正确");
        }
    }

    private void bill(List<JsonObject> bills, String uid, BigDecimal amount, String billType, String billName, String desc, String mode) {
        bills.add(0, obj("uid", uid, "amount", amount.toPlainString(), "billType", billType, "billName", billName,
                "description", desc, "billTime", now(), "billMode", mode));
    }

    /** billType "1" income, "2" spending. */
    private void spendCoins(JsonObject u, BigDecimal amount, String desc) throws Refusal {
        if (money(u, "balance").compareTo(amount) < 0) {
            throw new Refusal(SHOW_MSG, "蛙币余额不足");
        }
        u.addProperty("balance", money(u, "balance").subtract(amount));
        bill(coinBills, s(u, "uid"), amount, "2", "消费", desc, null);
    }

    private void addCoins(JsonObject u, BigDecimal amount, String desc) {
        u.addProperty("balance", money(u, "balance").add(amount));
        bill(coinBills, s(u, "uid"), amount, "1", "收入", desc, null);
    }

    private List<JsonObject> bills(List<JsonObject> bills, String uid, String month, String mode) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : bills) {
            if (uid.equals(s(b, "uid")) && (month == null || month.isEmpty() || s(b, "billTime").startsWith(month))
                    && (mode == null || mode.isEmpty() || mode.equals(s(b, "billMode")))) {
                rows.add(b);
            }
        }
        return rows;
    }

    /** The wallet's bill lists count their pages from 0. */
    private JsonObject billPage(Req r, List<JsonObject> all) {
        int pageSize = Math.max(1, r.num("pageSize", 10));
        int from = Math.min(all.size(), Math.max(0, r.num("pageNum", 0)) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return obj("rows", toArray(all.subList(from, to)), "total", all.size(), "pageNum", r.num("pageNum", 0), "pageSize", pageSize);
    }

    private JsonElement preOrder(Req r) throws Refusal {
        JsonObject u = r.user();
        String channel = r.need("channelType");
        String payType = r.need("payType");
        String orderId = "P" + (nextId++);
        JsonObject order = obj("orderId", orderId, "uid", s(u, "uid"), "payType", payType, "channelType", channel,
                "createTime", now(), "orderStatus", "1");
        BigDecimal amount;
        List<JsonObject> skus = new ArrayList<>();
        if ("2".equals(payType)) {
            amount = amount(r.p("rechargeAmount") != null ? r.p("rechargeAmount") : r.need("amount"));
            if (amount.compareTo(new BigDecimal(50000)) > 0) {
                throw new Refusal(SHOW_MSG, "充值金额不正确");
            }
            order.addProperty("subject", "充值" + amount.toPlainString() + "蛙币");
        } else {
            JsonObject show = show(r.need("showOpenId"));
            BigDecimal yuan = BigDecimal.ZERO;
            BigDecimal coins = BigDecimal.ZERO;
            for (String sku : r.need("skuIds").replaceAll("[\\[\\]\" ]", "").split(",")) {
                JsonObject m = null;
                for (JsonElement e : show.getAsJsonArray("positive")) {
                    if (sku.equals(s(e.getAsJsonObject(), "skuId"))) {
                        m = e.getAsJsonObject();
                    }
                }
                if (m == null) {
                    throw new Refusal(FAIL, "商品不存在");
                }
                if (purchases.contains(s(u, "uid") + "|" + s(m, "mediaOpenId"))) {
                    throw new Refusal(SHOW_MSG, "已购买过该视频");
                }
                skus.add(m);
                yuan = yuan.add(new BigDecimal(s(m, "androidPromotionPrice")));
                coins = coins.add(new BigDecimal(s(m, "fictitiousPromotionPrice")));
            }
            amount = "4".equals(channel) ? coins : yuan;
            if (amount(r.need("amount")).compareTo(amount) != 0) {
                throw new Refusal(SHOW_MSG, "订单金额与价格不符");
            }
            order.addProperty("subject", s(show, "title"));
            order.addProperty("showOpenId", s(show, "showOpenId"));
            order.addProperty("imgUrl", s(show, "coverUrl"));
            order.addProperty("videoType", r.p("videoType"));
            JsonArray ids = new JsonArray();
            for (JsonObject m : skus) {
                ids.add(s(m, "mediaOpenId"));
            }
            order.add("mediaOpenIds", ids);
            order.addProperty("validityDuration", show.get("validityDuration").getAsInt());
        }
        order.addProperty("amount", amount.toPlainString());
        if ("4".equals(channel)) {
            if ("2".equals(payType)) {
                throw new Refusal(SHOW_MSG, "蛙币不能用于充值");
            }
            spendCoins(u, amount, "购买" + s(order, "subject"));
            settle(order);
        } else {
            order.addProperty("alipaySignOrder", "app_id=YOUR_ALIPAY_APP_ID&out_trade_no=" + orderId
                    + "&total_amount=" + amount.toPlainString());
        }
        payOrders.put(orderId, order);
        return order;
    }

    /** Marks an order paid and gives what it bought; only a payment the server accepted gets here. */
    private void settle(JsonObject order) {
        order.addProperty("orderStatus", "0");
        JsonObject u = users.get(s(order, "uid"));
        if ("2".equals(s(order, "payType"))) {
            addCoins(u, new BigDecimal(s(order, "amount")), "充值");
        } else {
            for (JsonElement id : order.getAsJsonArray("mediaOpenIds")) {
                purchases.add(s(u, "uid") + "|" + id.getAsString());
            }
            long days = order.get("validityDuration").getAsLong();
            order.addProperty("activeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L)));
            order.addProperty("activeUntil", System.currentTimeMillis() + days * 86400000L);
            order.addProperty("channel", s(order, "channelType"));
        }
    }

    /**
     * The app reports what the payment sheet said. The server has no payment provider that confirms
     * a payment, so a reported success is never taken for paid: the order stays in processing ("1");
     * a cancel (payResultCode "2", the app's code for Alipay's "6001") cancels it ("2").
     */
    private JsonElement payResult(Req r) throws Refusal {
        String uid = r.uid();
        JsonObject order = payOrders.get(r.need("orderId"));
        if (order == null || !uid.equals(s(order, "uid"))) {
            throw new Refusal(FAIL, "订单不存在");
        }
        if ("1".equals(s(order, "orderStatus")) && "2".equals(r.p("payResultCode"))) {
            order.addProperty("orderStatus", "2");
        }
        return obj("orderId", s(order, "orderId"), "orderStatus", s(order, "orderStatus"));
    }

    private JsonElement purchasedOrders(Req r) throws Refusal {
        String uid = r.uid();
        String active = r.p("activeType") == null ? "" : r.p("activeType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : payOrders.values()) {
            if (!uid.equals(s(o, "uid")) || !"0".equals(s(o, "orderStatus")) || "2".equals(s(o, "payType"))) {
                continue;
            }
            boolean live = o.get("activeUntil").getAsLong() > System.currentTimeMillis();
            if (active.isEmpty() || ("1".equals(active) && live) || ("2".equals(active) && !live)) {
                JsonObject row = o.deepCopy();
                row.addProperty("activeType", live ? "1" : "2");
                rows.add(0, row);
            }
        }
        return page(r, rows);
    }

    private JsonElement presentGift(Req r) throws Refusal {
        JsonObject u = r.user();
        JsonObject room = room(r.need("chatroomId"));
        JsonObject gift = gifts.get(r.need("giftId").replace(".0", ""));
        if (gift == null) {
            throw new Refusal(FAIL, "礼物不存在");
        }
        int count = r.num("count", 1);
        List<JsonObject> targets = new ArrayList<>();
        for (String t : r.need("tagertUids").split(",")) {
            if (!roomMembers.get(s(room, "chatRoomId")).contains(t.trim())) {
                throw new Refusal(SHOW_MSG, "对方不在房间中");
            }
            targets.add(user(t));
        }
        if (count < 1) {
            throw new Refusal(FAIL, "数量不正确");
        }
        BigDecimal each = money(gift, "price").multiply(new BigDecimal(count));
        spendCoins(u, each.multiply(new BigDecimal(targets.size())), "赠送" + s(gift, "name"));
        for (JsonObject t : targets) {
            t.addProperty("availableBean", money(t, "availableBean").add(each));
            bill(beanBills, s(t, "uid"), each, "1", "礼物收入", "收到" + s(u, "nickname") + "的" + s(gift, "name"), "1");
            // the room's other members see the gift as a room message of type 30 holding the gift notice
            JsonObject notice = gift.deepCopy();
            notice.addProperty("createTime", System.currentTimeMillis());
            for (String side : new String[] {"send", "receive"}) {
                JsonObject who = "send".equals(side) ? u : t;
                notice.addProperty(side + "UserId", s(who, "uid"));
                notice.addProperty(side + "Nickname", s(who, "nickname"));
                notice.addProperty(side + "Avatarurl", s(who, "avatarurl"));
            }
            JsonObject msg = obj("type", 30, "userId", s(u, "uid"), "nickname", s(u, "nickname"), "avatarurl", s(u, "avatarurl"),
                    "sex", s(u, "sex"), "age", s(u, "age"), "role", s(u, "uid").equals(s(room, "userUid")) ? 0 : 1,
                    "content", absolute(notice).toString());
            io.rong.imlib.IMCloud.publishChatRoomMessage(s(u, "uid"), s(room, "chatRoomId"), "ChatRoomTypeMsg",
                    obj("content", absolute(msg).toString()).toString());
        }
        return obj("balance", money(u, "balance"));
    }

    private JsonElement beanExchange(Req r) throws Refusal {
        JsonObject u = r.user();
        BigDecimal beans = amount(r.need("exchangeBean"));
        if (money(u, "availableBean").compareTo(beans) < 0) {
            throw new Refusal(SHOW_MSG, "可兑换蛙豆不足");
        }
        u.addProperty("availableBean", money(u, "availableBean").subtract(beans));
        BigDecimal coins = beans.multiply(beanRate).stripTrailingZeros();
        bill(beanBills, s(u, "uid"), beans, "2", "兑换蛙币", "兑换" + coins.toPlainString() + "蛙币", "2");
        addCoins(u, coins, "蛙豆兑换");
        return obj("availableBean", money(u, "availableBean"), "balance", money(u, "balance"));
    }

    // ------------------------------------------------------------------ companions and their orders

    private JsonObject companionRow(JsonObject u) {
        JsonObject row = userView(u);
        JsonObject w = u.getAsJsonObject("watchUser");
        for (Map.Entry<String, JsonElement> e : w.entrySet()) {
            row.add(e.getKey(), e.getValue());
        }
        return row;
    }

    private JsonObject companionUser(String uid) throws Refusal {
        JsonObject u = user(uid);
        if (!u.has("watchUser")) {
            throw new Refusal(FAIL, "该用户不是陪看师");
        }
        return u;
    }

    private JsonObject companionSelf(Req r) throws Refusal {
        return companionUser(r.uid());
    }

    private JsonElement companionList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (u.has("watchUser")) {
                rows.add(companionRow(u));
            }
        }
        return page(r, rows);
    }

    private JsonElement companion(Req r) throws Refusal {
        String uid = r.p("userUid");
        return companionRow(uid == null || uid.isEmpty() ? companionSelf(r) : companionUser(uid));
    }

    private JsonElement companionOpen(Req r) throws Refusal {
        JsonObject u = companionSelf(r);
        String status = r.need("orderStatus");
        if (!status.equals("0") && !status.equals("1")) {
            throw new Refusal(FAIL, "状态不正确");
        }
        u.getAsJsonObject("watchUser").addProperty("orderStatus", Integer.parseInt(status));
        return null;
    }

    private static final Set<String> OPEN_STATES = new LinkedHashSet<>(java.util.Arrays.asList("wating", "serving", "refunding"));

    private JsonObject openOrder(String customer, String companion) {
        for (JsonObject o : watchOrders.values()) {
            if (customer.equals(s(o, "userUid")) && companion.equals(s(o, "wateruserUid")) && OPEN_STATES.contains(s(o, "status"))) {
                return o;
            }
        }
        return null;
    }

    private JsonElement canPlaceOrder(Req r) throws Refusal {
        String me = r.uid();
        JsonObject c = companionUser(r.need("waterUserUid"));
        checkOrderable(me, c);
        return companionRow(c);
    }

    private void checkOrderable(String me, JsonObject c) throws Refusal {
        if (s(c, "uid").equals(me)) {
            throw new Refusal(SHOW_MSG, "不能给自己下单");
        }
        if (c.getAsJsonObject("watchUser").get("orderStatus").getAsInt() != 1) {
            throw new Refusal(SHOW_MSG, "对方暂不接单");
        }
        if (openOrder(me, s(c, "uid")) != null) {
            throw new Refusal(SHOW_MSG, "你与对方还有未完成的订单");
        }
    }

    private JsonElement placeOrder(Req r) throws Refusal {
        JsonObject u = r.user();
        JsonObject c = companionUser(r.need("wateruserUid"));
        checkOrderable(s(u, "uid"), c);
        int count = r.num("count", 0);
        BigDecimal price = money(c.getAsJsonObject("watchUser"), "price");
        BigDecimal money = price.multiply(new BigDecimal(count));
        if (count < 1 || amount(r.need("money")).compareTo(money) != 0) {
            throw new Refusal(SHOW_MSG, "订单金额与价格不符");
        }
        if (!"FROGCOIN".equals(r.p("payType"))) {
            throw new Refusal(SHOW_MSG, "不支持的支付方式");
        }
        spendCoins(u, money, "陪看订单");
        long id = nextId++;
        String orderNum = "W" + id;
        // timeLength in hours: each counted unit is half an hour
        JsonObject o = obj("id", id, "orderNum", orderNum, "userUid", s(u, "uid"), "wateruserUid", s(c, "uid"),
                "count", count, "timeLength", count * 0.5, "price", price, "money", money, "payType", "FROGCOIN",
                "status", "wating", "waterUserSuccess", "0", "refundReason", "", "refundDescription", "",
                "gmtCreate", now(), "stateSince", System.currentTimeMillis());
        watchOrders.put(orderNum, o);
        tellOrder(o, s(u, "uid"), "PeiOrderStateType");
        return orderView(o, s(u, "uid"));
    }

    /** Seconds left in the order's state: an answer to the order or refund is awaited, or the service runs its length. */
    private static long secondsLeft(JsonObject o) {
        String status = s(o, "status");
        long limit = status.equals("wating") ? 15 * 60 : status.equals("serving") ? o.get("count").getAsLong() * 30 * 60
                : status.equals("refunding") ? 24 * 3600 : 0;
        return Math.max(0, limit - (System.currentTimeMillis() - o.get("stateSince").getAsLong()) / 1000);
    }

    /** The order's news reaches the other party through the IM stand-in as the app's order message. */
    private void tellOrder(JsonObject o, String from, String actionType) {
        String to = from.equals(s(o, "userUid")) ? s(o, "wateruserUid") : s(o, "userUid");
        JsonObject v = orderView(o, to);
        v.addProperty("rcPeiOrderActionType", actionType);
        io.rong.imlib.IMCloud.publishPrivateMessage(from, to, "PrivatePeiOrderTypeMsg",
                obj("content", v.toString(), "extra", actionType).toString());
    }

    private JsonElement currentOrder(Req r) throws Refusal {
        String me = r.uid();
        String other = r.need("waterUserUid");
        JsonObject o = openOrder(me, other);
        if (o == null) {
            o = openOrder(other, me);
        }
        if (o == null) {
            for (JsonObject each : watchOrders.values()) {
                if ((me.equals(s(each, "userUid")) && other.equals(s(each, "wateruserUid")))
                        || (other.equals(s(each, "userUid")) && me.equals(s(each, "wateruserUid")))) {
                    o = each;
                }
            }
        }
        if (o == null) {
            throw new Refusal(FAIL, "暂无订单");
        }
        // the chat bar parses data.toString(), so only plain values go out
        return obj("orderNum", s(o, "orderNum"), "status", s(o, "status"), "price", money(o, "price"),
                "wateruserUid", s(o, "wateruserUid"), "waterUserSuccess", s(o, "waterUserSuccess"));
    }

    /** An order as one party sees it: nickname and avatarurl are the other party's. */
    private JsonObject orderView(JsonObject o, String viewer) {
        JsonObject v = o.deepCopy();
        v.remove("stateSince");
        v.addProperty("stateFlowTime", secondsLeft(o));
        JsonObject other = users.get(s(o, viewer.equals(s(o, "userUid")) ? "wateruserUid" : "userUid"));
        v.addProperty("nickname", s(other, "nickname"));
        v.addProperty("avatarurl", s(other, "avatarurl"));
        BigDecimal platform = money(o, "money").multiply(BigDecimal.valueOf(platformShare));
        v.addProperty("platformServiceAmount", platform.toPlainString());
        v.addProperty("splitAmount", money(o, "money").subtract(platform).toPlainString());
        return v;
    }

    private JsonObject partyOrder(Req r) throws Refusal {
        String me = r.uid();
        JsonObject o = watchOrders.get(r.need("orderNum"));
        if (o == null || !(me.equals(s(o, "userUid")) || me.equals(s(o, "wateruserUid")))) {
            throw new Refusal(FAIL, "订单不存在");
        }
        return o;
    }

    /** The order's state machine; each action belongs to one side and starts from given states. */
    private JsonElement orderAction(Req r) throws Refusal {
        JsonObject o = partyOrder(r);
        String me = r.uid();
        boolean customer = me.equals(s(o, "userUid"));
        String action = r.need("action").trim();
        String status = s(o, "status");
        String why = r.p("actionDescription") == null ? "" : r.p("actionDescription");
        String next;
        if (customer && action.equals("boss_refund") && (status.equals("wating") || status.equals("serving"))) {
            next = "refunding";
            String[] parts = why.split("\\|", 2);
            o.addProperty("refundReason", parts[0]);
            o.addProperty("refundDescription", parts.length > 1 ? parts[1] : "");
        } else if (customer && (action.equals("boss_completed") || action.equals("evaluate")) && status.equals("serving")) {
            // the detail page sends boss_completed, the chat bar's 确认完成 sends evaluate: both finish the service
            payCompanion(o);
            next = "evaluate";
        } else if (customer && action.equals("boss_evaluation") && status.equals("evaluate")) {
            o.addProperty("evaluation", why);
            next = "completed";
        } else if (!customer && action.equals("pei_accept") && status.equals("wating")) {
            next = "serving";
        } else if (!customer && action.equals("pei_refused") && status.equals("wating")) {
            refund(o);
            next = "refused";
        } else if (!customer && action.equals("pei_reminder") && status.equals("serving")) {
            o.addProperty("waterUserSuccess", "1");
            next = status;
        } else if (!customer && action.equals("pei_refund") && status.equals("refunding")) {
            refund(o);
            next = "refund";
        } else if (!customer && (action.equals("boss_refund") || action.equals("pei_refusedRefund")) && status.equals("refunding")) {
            // the companion turns the refund request down: the coins stay held, the customer may contact the platform
            o.addProperty("refundRefusedReason", why);
            next = "refusedRefund";
        } else {
            throw new Refusal(SHOW_MSG, "订单当前状态不能进行该操作");
        }
        o.addProperty("status", next);
        o.addProperty("stateSince", System.currentTimeMillis());
        tellOrder(o, me, "PeiOrderStateActionType");
        return orderView(o, me);
    }

    private void refund(JsonObject o) {
        addCoins(users.get(s(o, "userUid")), money(o, "money"), "陪看订单退款");
    }

    private void payCompanion(JsonObject o) {
        JsonObject c = users.get(s(o, "wateruserUid"));
        BigDecimal split = money(o, "money").subtract(money(o, "money").multiply(BigDecimal.valueOf(platformShare)));
        c.addProperty("partnerBalance", money(c, "partnerBalance").add(split));
        JsonObject w = c.getAsJsonObject("watchUser");
        w.addProperty("orderCount", w.get("orderCount").getAsInt() + 1);
        bill(partnerBills, s(c, "uid"), split, "1", "订单收入", "订单" + s(o, "orderNum"), null);
    }

    private JsonElement orderList(Req r) throws Refusal {
        String me = r.uid();
        boolean asCompanion = "1".equals(r.p("type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : watchOrders.values()) {
            if (me.equals(s(o, asCompanion ? "wateruserUid" : "userUid"))) {
                rows.add(0, orderView(o, me));
            }
        }
        return page(r, rows);
    }

    // ------------------------------------------------------------------ feedback, uploads

    private JsonElement insertFeedback(Req r) throws Refusal {
        String uid = callerOrNull(r);
        String content = r.need("content");
        JsonObject f = obj("uid", uid, "content", content, "mobile", r.p("mobile"),
                "imgList", r.body.has("imgList") ? r.body.get("imgList") : new JsonArray(), "gmtCreate", now());
        feedback.add(f);
        return null;
    }

    /** For tests: the feedback received so far. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** PUT stores an object, GET serves it back. */
    private void oss(HttpExchange ex, Req r) throws IOException {
        String key = r.path.substring("/oss/".length());
        if ("PUT".equals(r.method) || "POST".equals(r.method)) {
            if (r.raw.length == 0) {
                send(ex, 400, "text/plain", "empty".getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                files.put(key, r.raw);
            }
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(key);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = key.endsWith(".png") ? "image/png" : key.endsWith(".jpg") || key.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            send(ex, 200, type, bytes);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Stored files are named by path ("/oss/..."); replies carry their full URLs. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/oss/")) {
            return new JsonPrimitive(baseUrl + e.getAsString());
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                f.setValue(absolute(f.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i)));
            }
        }
        return e;
    }

    private JsonObject page(Req r, List<JsonObject> all) {
        int pageNum = Math.max(1, r.num("pageNum", 1));
        int pageSize = Math.max(1, r.num("pageSize", 10));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return obj("rows", toArray(all.subList(from, to)), "total", all.size(), "pageNum", pageNum, "pageSize", pageSize);
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static JsonArray toArray(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            a.add(o);
        }
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static String s(JsonObject o, String key) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String tail(String path, String prefix) {
        return decode(path.substring(prefix.length()));
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
