/*
 * Backend stand-in: a small working replacement for the app's own server, which cannot
 * be had. It answers only the endpoints the app calls (base/http/HttpClient and its direct
 * callers) with {code, msg, data} in the shapes of the app's beans; success is code "200".
 * Content comes from stubs/backend/data.json; state is kept in memory per user (g-token header).
 * Binds 127.0.0.1; start(port) returns the Retrofit base URL "http://127.0.0.1:PORT/".
 * Alone: java -cp <classes>:<gson.jar> backend.Backend [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class Backend {
    static final int VIDEO = 1, NOVEL = 2;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final JsonObject data;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, Long> guests = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private String base = "";
    private long seq = 1000;
    private int events;

    /** Thrown by a handler to answer a non-success code. */
    static final class Fail extends RuntimeException {
        final String code;
        final Object data;

        Fail(String code, String msg) {
            this(code, msg, null);
        }

        Fail(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static final class Session {
        final long userId;
        final String key;

        Session(long userId, String key) {
            this.userId = userId;
            this.key = key;
        }
    }

    static final class User {
        long id, lastSignDay = -1, drawDay = -1, lastDraw, vipUntil, retainDay = -1;
        String uid, deviceId, loginType = "Guest", email, firebaseToken;
        int coins, bonus, chats, signDays, draws, retainShown;
        final Set<String> unlocked = new HashSet<>();
        final LinkedHashMap<String, JsonObject> likes = new LinkedHashMap<>(), history = new LinkedHashMap<>();
        final Map<String, Integer> tasks = new HashMap<>();
        final List<JsonObject> spent = new ArrayList<>(), earned = new ArrayList<>(), topUps = new ArrayList<>();
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
        final JsonObject settings = new JsonObject();
        JsonObject vipProduct;
    }

    public Backend() {
        data = loadData();
    }

    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Marks the user's latest unpaid pre-order paid, as the store's payment of it would be; only a
     * test calls this. Returns its order number, or null while there is none.
     */
    public synchronized String markPaid(String uid) {
        String orderNo = null;
        for (User u : users.values()) {
            if (!u.uid.equals(uid)) continue;
            for (Map.Entry<String, JsonObject> e : u.orders.entrySet()) {
                if ("unpaid".equals(str(e.getValue(), "status"))) orderNo = e.getKey();
            }
            if (orderNo != null) u.orders.get(orderNo).addProperty("status", "paid");
        }
        return orderNo;
    }

    public static void main(String[] args) throws IOException {
        String url = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend listening at " + url);
    }

    /** data.json: -Dbackend.data=PATH, else stubs/backend/data.json or data.json under the working directory, else the class path. */
    private static JsonObject loadData() {
        for (String p : new String[]{System.getProperty("backend.data"), "stubs/backend/data.json", "data.json"}) {
            Path path = p == null ? null : Paths.get(p);
            if (path != null && Files.isRegularFile(path)) {
                try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        InputStream in = Backend.class.getResourceAsStream("/backend/data.json");
        if (in == null) throw new IllegalStateException("data.json not found; set -Dbackend.data=PATH");
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        String type = "application/json;charset=UTF-8";
        if (path.startsWith("/static/")) {
            boolean image = path.endsWith(".png") || path.endsWith(".jpg");
            out = image ? PNG : new byte[0];
            status = image ? 200 : 404;
            type = "image/png";
        } else {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject result;
            try {
                JsonElement parsed = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body);
                JsonObject req = parsed.isJsonObject() ? parsed.getAsJsonObject() : o("list", parsed);
                synchronized (this) {
                    result = dispatch(path, req, ex.getRequestHeaders());
                }
            } catch (RuntimeException e) {
                result = answer("500", "Server error: " + e.getMessage(), null);
            }
            out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject dispatch(String path, JsonObject q, Headers h) {
        try {
            switch (path) {
                case "/api/user/guestLogin":
                    return answer("200", "success", login(q, h));
                case "/api/user/loginCallback":
                    // Google/Facebook ID tokens cannot be verified here, as with the sign-in stand-ins.
                    throw new Fail("40001", "Sign-in could not be verified");
                case "/api/v1/resource/bp/bpUpload":
                    events += q.has("list") && q.get("list").isJsonArray() ? q.getAsJsonArray("list").size() : 1;
                    return answer("200", "success", new JsonObject());
                default:
            }
            String token = h.getFirst("g-token");
            Session s = token == null ? null : sessions.get(token);
            User u = s == null ? null : users.get(s.userId);
            if (u == null) return answer("-200", "Login expired, please log in again", null);
            return answer("200", "success", call(path, q, u, s, token, h));
        } catch (Fail f) {
            return answer(f.code, f.getMessage(), f.data);
        }
    }

    private Object call(String path, JsonObject q, User u, Session s, String token, Headers h) {
        switch (path) {
            // account
            case "/api/user/getUserInfo": return userInfo(u, token);
            case "/api/user/userPageV2": return o("watchListResp", bool(q, "watchHistoryFlag") ? history(u, 10) : null,
                    "userWalletResp", o("bonus", "" + u.bonus, "coins", "" + u.coins, "subscribeFlag", vip(u), "subscribeShow", vip(u) ? 3 : 1));
            case "/api/user/updateUserSetting": q.entrySet().forEach(e -> u.settings.add(e.getKey(), e.getValue())); return null;
            case "/api/user/updateFirebaseToken":
                u.firebaseToken = q.has("firebaseToken") ? str(q, "firebaseToken") : h.getFirst("g-firebase-token");
                return null;
            case "/api/user/logOut": sessions.remove(token); return null;
            case "/api/user/userDelete":
                users.remove(u.id);
                sessions.values().removeIf(x -> x.userId == u.id);
                guests.values().removeIf(x -> x == u.id);
                return null;
            case "/api/v1/amp/openApp": return o("attributeTime", System.currentTimeMillis());
            case "/api/v1/resource/getAppVersion": {
                // type 1: the store has a newer build than the one the app reports (g-build-version)
                JsonObject v = data.getAsJsonObject("appVersion");
                String build = h.getFirst("g-build-version");
                boolean newer = build != null && build.matches("\\d+") && v.get("build").getAsLong() > Long.parseLong(build);
                return o("type", newer ? "1" : "0", "content", newer ? v.get("content").getAsString() : "");
            }
            // video content
            case "/api/v1/playlet/home": return home(u, s);
            case "/api/v1/playlet/searchPage": return o("playletSection", sections(u, data.getAsJsonArray("searchPage")));
            case "/api/v1/playlet/listShorts": {
                JsonArray out = new JsonArray();
                for (JsonElement id : data.getAsJsonArray("shorts")) out.add(episode(u, s, need(series(id.getAsString())), 0));
                return out;
            }
            case "/api/v1/playlet/pageFalls": {
                List<JsonElement> all = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("series")) all.add(episode(u, s, e.getAsJsonObject(), 0));
                return page(all, q);
            }
            case "/api/v1/playlet/search": {
                String k = str(q, "keyword").toLowerCase().trim();
                List<JsonElement> all = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("series")) {
                    JsonObject x = e.getAsJsonObject();
                    if (!k.isEmpty() && (x.get("nameWw") + " " + x.get("synopsis") + " " + x.get("tags")).toLowerCase().contains(k)) {
                        all.add(seriesItem(u, x));
                    }
                }
                return page(all, q);
            }
            case "/api/v1/playlet/detail": return detail(u, s, str(q, "seriesId"));
            case "/api/v1/playlet/getNextSeries": {
                JsonArray all = data.getAsJsonArray("series");
                for (int i = 0; i < all.size() - 1; i++) {
                    if (str(all.get(i).getAsJsonObject(), "seriesId").equals(str(q, "seriesId"))) return o("seriesId", str(all.get(i + 1).getAsJsonObject(), "seriesId"));
                }
                return o("seriesId", "0");
            }
            case "/api/v1/playlet/previewDetail": return o("detailInfoResp", previewDetail(u, s, str(q, "seriesId")));
            // likes and history
            case "/api/user/series/seriesLike": like(u, str(q, "seriesId"), bool(q, "likeFlag")); return null;
            case "/api/user/series/pageSeriesLikeList": {
                List<JsonElement> all = new ArrayList<>();
                for (JsonObject l : reversed(u.likes)) {
                    JsonObject item = item(u, str(l, "seriesId"));
                    if (item != null) all.add(with(item, "id", str(l, "id")));
                }
                return page(all, q);
            }
            case "/api/user/series/batchCancelLike": removeIds(u.likes, q.getAsJsonArray("likeIds")); return null;
            case "/api/user/series/pageWatchHistory": return page(history(u, Integer.MAX_VALUE), q);
            case "/api/user/series/batchDeleteWatchHistory": removeIds(u.history, q.getAsJsonArray("ids")); return null;
            case "/api/user/series/uploadWatchRecord": watch(u, str(q, "seriesId")); return null;
            case "/api/user/series/uploadProgress": {
                JsonObject w = watch(u, str(q, "seriesId"));
                w.addProperty("episodeId", str(q, "seriesEpisodesId"));
                w.addProperty("episode", num(q, "currentEpisodes"));
                w.addProperty("position", num(q, "watchPosition"));
                return null;
            }
            case "/api/user/series/uploadSeeOut": {
                JsonObject w = watch(u, str(q, "seriesId"));
                if (!w.has("seen")) w.add("seen", new JsonArray());
                w.getAsJsonArray("seen").add(str(q, "seriesEpisodesId"));
                return null;
            }
            case "/api/user/series/unlockSeriesV2": return unlock(u, str(q, "seriesId"), str(q, "seriesEpisodesId"));
            // books
            case "/api/book/book/bookHome": return bookHome(u);
            case "/api/book/book/bookPageFalls": return fallsPage(u, (int) num(q, "pageNo"));
            case "/api/book/book/getBookInfo": return bookInfo(u, need(book(str(q, "bookId"))));
            case "/api/book/book/getBookRelate": {
                JsonArray out = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("books")) {
                    if (!str(e.getAsJsonObject(), "bookId").equals(str(q, "bookId"))) out.add(bookInfo(u, e.getAsJsonObject()));
                }
                return o("bookRelateList", out);
            }
            case "/api/book/book/bookDetail": return bookDetail(u, need(book(str(q, "bookId"))));
            case "/api/book/book/getChapterInfo": {
                JsonObject b = need(book(str(q, "bookId")));
                int i = chapterIndex(b, str(q, "chapterId"));
                if (i < 0) throw new Fail("30001", "Chapter not found");
                JsonObject c = chapter(u, b, i);
                // a locked chapter's text too: the reader shows it as a one-page preview of about
                // 200 characters, and keeps the text by chapter id, so it is not fetched again on unlock
                c.addProperty("content", "gis_" + aes(s, str(b.getAsJsonArray("chapters").get(i).getAsJsonObject(), "text")));
                return c;
            }
            case "/api/user/book/uploadBookProgress": {
                JsonObject w = watch(u, str(q, "bookId"));
                w.addProperty("episodeId", str(q, "chapterId"));
                w.addProperty("episode", num(q, "chapterNumber"));
                w.addProperty("position", num(q, "watchPosition"));
                return null;
            }
            // rewards
            case "/api/user/task/getUserTaskV2": return tasks(u);
            case "/api/user/task/signIn": return signIn(u);
            case "/api/user/task/taskCompleteV2": return completeTask(u, str(q, "taskId"), (int) num(q, "status"));
            case "/api/user/task/bindEmail": {
                String email = str(q, "bindEmail").trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("20004", "Please enter a valid email");
                u.email = email;
                return null;
            }
            case "/api/user/draw/getLuckyDraw": return luckyDraw(u);
            case "/api/user/draw/draw": return draw(u);
            // payment
            case "/api/payment/product/getProductList": return products(u, q);
            case "/api/payment/product/getRetainInfo": {
                JsonObject r = data.getAsJsonObject("retain").deepCopy();
                if (u.retainDay == today() && u.retainShown >= r.get("frequency").getAsInt()) return null;
                r.addProperty("entry", str(q, "entry"));
                r.addProperty("startTime", System.currentTimeMillis());
                return r;
            }
            case "/api/payment/product/uploadRetainPopup":
                if (u.retainDay != today()) u.retainShown = 0;
                u.retainDay = today();
                u.retainShown++;
                return null;
            case "/api/payment/order/createPreOrder": {
                // a retain offer is bought by its own id (RetainDialog, entry RechargeRetain)
                boolean offer = str(data.getAsJsonObject("retain"), "id").equals(str(q, "productId"));
                if (product(str(q, "productId")) == null && !offer) throw new Fail("40004", "Unknown product");
                String orderNo = "GP" + System.currentTimeMillis() + (++seq);
                u.orders.put(orderNo, with(q.deepCopy(), "status", "unpaid"));
                return o("orderNo", orderNo, "lastSubToken", "", "subscribeFlag", vip(u));
            }
            case "/api/payment/order/googleCompleteOrder": {
                // Purchases are never verified by this stand-in: an order stays unpaid unless a test's
                // own call marked it paid (markPaid).
                JsonObject order = u.orders.get(str(q, "orderNo"));
                if (order != null && "done".equals(str(order, "status"))) throw new Fail("10001", "Order already completed");
                if (order == null || !"paid".equals(str(order, "status"))) throw new Fail("40005", "Payment could not be verified");
                complete(u, order);
                return null;
            }
            case "/api/payment/account/getUserVipInfo":
                return vip(u) ? o("productName", str(u.vipProduct, "title"), "displayPrice", str(u.vipProduct, "displayPrice"), "expireDate", date(u.vipUntil), "expireDataStr", date(u.vipUntil), "expireFlag", false) : null;
            case "/api/payment/account/consumptionRecord": return page(new ArrayList<>(reversedList(u.spent)), q);
            case "/api/payment/account/pageBonusRecord": return page(new ArrayList<>(reversedList(u.earned)), q);
            case "/api/payment/account/pageTopUpHistory": return page(new ArrayList<>(reversedList(u.topUps)), q);
            // AI chat
            case "/api/chat/listChatTopics": {
                JsonArray topics = new JsonArray();
                for (JsonElement e : chat().getAsJsonArray("topics")) {
                    JsonObject t = e.getAsJsonObject();
                    topics.add(o("id", str(t, "id"), "nameWw", str(t, "nameWw"), "promptWw", str(t, "promptWw")));
                }
                return ai("100", o("message", str(chat(), "welcome"), "messageListResp", topics));
            }
            case "/api/chat/chatTopicClick": {
                for (JsonElement e : chat().getAsJsonArray("topics")) {
                    if (str(e.getAsJsonObject(), "id").equals(str(q, "id"))) return reply(u, e.getAsJsonObject());
                }
                throw new Fail("60003", "Unknown topic");
            }
            case "/api/chat/chat": return chatAnswer(u, str(q, "userMessage"));
            default:
                throw new Fail("404", "Unknown endpoint " + path);
        }
    }

    // ---- login and user ----

    private JsonObject login(JsonObject q, Headers h) {
        String key;
        try {
            key = Crypto.rsaDecrypt(str(q, "sk"));
        } catch (Exception e) {
            throw new Fail("40002", "Invalid session key");
        }
        if (key.length() != 16) throw new Fail("40002", "Invalid session key");
        String device = h.getFirst("g-device-id");
        User u = device == null || !guests.containsKey(device) ? null : users.get(guests.get(device));
        if (u == null) {
            u = new User();
            u.id = ++seq;
            u.uid = "U" + u.id;
            u.deviceId = device;
            u.coins = data.getAsJsonObject("newUser").get("coins").getAsInt();
            u.bonus = data.getAsJsonObject("newUser").get("bonus").getAsInt();
            users.put(u.id, u);
            if (device != null) guests.put(device, u.id);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(u.id, key));
        return userInfo(u, token);
    }

    private JsonObject userInfo(User u, String token) {
        return o("id", u.id, "deviceId", u.deviceId, "nickName", "Guest" + u.id, "avatarImageUrl", url("/static/avatar/user.png"),
                "loginType", u.loginType, "token", token, "uid", u.uid, "threeUid", null);
    }

    private static boolean vip(User u) {
        return u.vipUntil > System.currentTimeMillis();
    }

    /** Spends bonus first, then coins, and records each part. */
    private void spend(User u, int price, String name, int episode, int source) {
        if (u.coins + u.bonus < price) throw new Fail("50009", "Not enough coins", o("unlockMethod", "coins"));
        int fromBonus = Math.min(u.bonus, price);
        u.bonus -= fromBonus;
        u.coins -= price - fromBonus;
        if (fromBonus > 0) u.spent.add(record(2, fromBonus, name, episode, source));
        if (price > fromBonus) u.spent.add(record(1, price - fromBonus, name, episode, source));
    }

    private JsonObject record(int coinType, int coins, String name, int episode, int source) {
        return o("type", 3, "coinType", coinType, "coins", coins, "nameWw", name, "episodes", episode,
                "contentSource", source, "tradeDate", date(System.currentTimeMillis()), "sourceCode", 0);
    }

    private void earn(User u, int bonus, int sourceCode, String sourceName) {
        u.bonus += bonus;
        long now = System.currentTimeMillis();
        u.earned.add(o("type", 2, "bonus", bonus, "sourceCode", sourceCode, "sourceName", sourceName,
                "tradeDate", date(now), "expireDate", date(now + 30L * 86400000L)));
    }

    // ---- videos ----

    private JsonObject series(String id) {
        return find("series", "seriesId", id);
    }

    private JsonObject preview(String id) {
        return find("previews", "seriesId", id);
    }

    private JsonObject book(String id) {
        return find("books", "bookId", id);
    }

    private JsonObject find(String list, String key, String id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), key).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject need(JsonObject content) {
        if (content == null) throw new Fail("30001", "Content not found");
        return content;
    }

    private boolean unlocked(User u, JsonObject content, String freeKey, int index, String id) {
        return index < content.get(freeKey).getAsInt() || vip(u) || u.unlocked.contains(id);
    }

    /** One episode as the app's VideoModel; play URL and signature only once it is unlocked. */
    private JsonObject episode(User u, Session s, JsonObject x, int i) {
        JsonObject ep = x.getAsJsonArray("episodes").get(i).getAsJsonObject();
        String id = str(ep, "id");
        boolean open = unlocked(u, x, "freeEpisodes", i, id);
        return o("seriesId", str(x, "seriesId"), "seriesEpisodesId", id, "nameWw", str(x, "nameWw"),
                "coverLink", url(str(x, "coverLink")), "coverUrl", url(str(x, "coverLink")), "fileId", str(ep, "fileId"),
                "videoUrl", open ? url(str(ep, "url")) : "", "videoSign", open ? "gis_" + aes(s, "psign:" + id) : "",
                "appId", 0, "subtitleUrl", "", "episodes", i + 1, "currentEpisodes", "" + (i + 1),
                "likeFlag", u.likes.containsKey(str(x, "seriesId")), "chargeFlag", i >= x.get("freeEpisodes").getAsInt(),
                "unlockFlag", open, "bonusUnlockAble", false);
    }

    private JsonObject detail(User u, Session s, String id) {
        JsonObject x = series(id);
        if (x == null) throw new Fail("30001", "This series is no longer available");
        JsonArray eps = new JsonArray();
        for (int i = 0; i < x.getAsJsonArray("episodes").size(); i++) eps.add(episode(u, s, x, i));
        JsonObject w = u.history.get(id);
        int current = w != null && w.has("episode") ? Math.max(1, w.get("episode").getAsInt()) : 1;
        return o("seriesId", id, "completionStatus", str(x, "completionStatus"), "nameWw", str(x, "nameWw"),
                "synopsis", str(x, "synopsis"), "coverLink", url(str(x, "coverLink")), "totalEpisodes", "" + eps.size(),
                "seriesEpisodesId", str(eps.get(current - 1).getAsJsonObject(), "seriesEpisodesId"), "episodeList", eps,
                "definitions", GSON.toJsonTree(new int[]{720, 1080}), "likeFlag", u.likes.containsKey(id), "subscribeFlag", vip(u),
                "newFlag", x.get("newFlag").getAsBoolean(), "currentEpisodes", current, "needCoins", "" + x.get("needCoins").getAsInt());
    }

    private JsonArray tags(JsonObject x) {
        JsonArray out = new JsonArray();
        for (JsonElement t : x.getAsJsonArray("tags")) out.add(o("tagName", t.getAsString()));
        return out;
    }

    /** A series, preview or book as the app's HomeItemBean; null when the id is unknown. */
    private JsonObject item(User u, String id) {
        JsonObject x = series(id), p = preview(id), b = book(id);
        if (x != null) return seriesItem(u, x);
        if (p != null) {
            return o("type", "2", "id", id, "seriesId", id, "coverLink", url(str(p, "coverLink")), "nameWw", str(p, "nameWw"),
                    "videoUrl", url(str(p, "videoUrl")), "contentSource", VIDEO, "trailerLaunchTime", str(p, "trailerLaunchTime"),
                    "trailerLaunchDateTime", str(p, "trailerLaunchDateTime"), "tags", tags(p), "synopsis", str(p, "synopsis"),
                    "likeFlag", u.likes.containsKey(id), "newFlag", true);
        }
        if (b == null) return null;
        String n = "" + b.getAsJsonArray("chapters").size();
        return o("type", "1", "id", id, "seriesId", id, "coverLink", url(str(b, "coverLink")), "nameWw", str(b, "nameWw"),
                "contentSource", NOVEL, "tags", tags(b), "synopsis", str(b, "synopsis"), "totalEpisodes", n, "episodes", n,
                "currentEpisodes", progress(u, id), "likeFlag", u.likes.containsKey(id), "newFlag", b.get("newFlag").getAsBoolean());
    }

    private JsonObject seriesItem(User u, JsonObject x) {
        String id = str(x, "seriesId"), n = "" + x.getAsJsonArray("episodes").size();
        return o("type", "1", "id", id, "seriesId", id, "coverLink", url(str(x, "coverLink")), "nameWw", str(x, "nameWw"),
                "contentSource", VIDEO, "tags", tags(x), "synopsis", str(x, "synopsis"), "totalEpisodes", n, "episodes", n,
                "currentEpisodes", progress(u, id), "likeFlag", u.likes.containsKey(id), "newFlag", x.get("newFlag").getAsBoolean());
    }

    private static String progress(User u, String id) {
        JsonObject w = u.history.get(id);
        return w != null && w.has("episode") ? "" + w.get("episode").getAsLong() : "1";
    }

    private JsonArray sections(User u, JsonArray defs) {
        JsonArray out = new JsonArray();
        for (JsonElement e : defs) {
            JsonObject d = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (String list : new String[]{"series", "previews"}) {
                if (d.has(list)) for (JsonElement id : d.getAsJsonArray(list)) items.add(need(item(u, id.getAsString())));
            }
            out.add(o("sectionNameWw", str(d, "name"), "attribute", d.get("attribute").getAsInt(), "contentSlide", items));
        }
        return out;
    }

    private JsonObject home(User u, Session s) {
        JsonObject h = data.getAsJsonObject("home");
        JsonArray banner = new JsonArray(), falls = new JsonArray();
        for (JsonElement id : h.getAsJsonArray("banner")) banner.add(episode(u, s, need(series(id.getAsString())), 0));
        for (JsonElement e : data.getAsJsonArray("series")) falls.add(episode(u, s, e.getAsJsonObject(), 0));
        return o("slideSection", o("slideshowResps", banner, "attribute", h.get("bannerAttribute").getAsInt(), "isCache", false),
                "playletSection", sections(u, h.getAsJsonArray("sections")),
                "playletFalls", o("fallsResps", falls, "attribute", h.get("fallsAttribute").getAsInt()));
    }

    private JsonObject previewDetail(User u, Session s, String id) {
        JsonObject p = preview(id);
        if (p == null) throw new Fail("30001", "This preview is no longer available");
        return o("appId", 0, "seriesId", id, "fileId", str(p, "fileId"), "videoUrl", url(str(p, "videoUrl")),
                "videoSign", "gis_" + aes(s, str(p, "sign")), "videoCoverLink", url(str(p, "previewImg")),
                "previewImg", url(str(p, "previewImg")), "coverLink", url(str(p, "coverLink")), "nameWw", str(p, "nameWw"),
                "likeFlag", u.likes.containsKey(id), "synopsis", str(p, "synopsis"), "trailerLaunchTime", str(p, "trailerLaunchTime"),
                "trailerLaunchDateTime", str(p, "trailerLaunchDateTime"), "tags", tags(p), "previewResourceType", p.has("previewResourceType") ? p.get("previewResourceType").getAsInt() : 1);
    }

    private void like(User u, String id, boolean flag) {
        if (item(u, id) == null) throw new Fail("30001", "Content not found");
        if (!flag) {
            u.likes.remove(id);
        } else if (!u.likes.containsKey(id)) {
            u.likes.put(id, o("id", "" + (++seq), "seriesId", id, "time", System.currentTimeMillis()));
        }
    }

    /** The history entry of a series or book, moved to the newest place. */
    private JsonObject watch(User u, String id) {
        if (item(u, id) == null) throw new Fail("30001", "Content not found");
        JsonObject w = u.history.remove(id);
        if (w == null) w = o("id", "" + (++seq), "seriesId", id);
        w.addProperty("time", System.currentTimeMillis());
        u.history.put(id, w);
        return w;
    }

    private List<JsonElement> history(User u, int max) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject w : reversed(u.history)) {
            JsonObject item = item(u, str(w, "seriesId"));
            if (item == null || out.size() >= max) continue;
            out.add(with(with(item, "id", str(w, "id")), "watchTime", date(w.get("time").getAsLong())));
        }
        return out;
    }

    private static void removeIds(Map<String, JsonObject> map, JsonArray ids) {
        Set<String> gone = new HashSet<>();
        if (ids != null) for (JsonElement e : ids) gone.add(e.getAsString());
        map.values().removeIf(x -> gone.contains(str(x, "id")));
    }

    private JsonObject unlock(User u, String contentId, String partId) {
        JsonObject x = series(contentId), b = x == null ? book(contentId) : null;
        if (x == null && b == null) throw new Fail("30001", "Content not found");
        int i = x != null ? episodeIndex(x, partId) : chapterIndex(b, partId);
        if (i < 0) throw new Fail("30001", "Episode not found");
        JsonObject c = x != null ? x : b;
        if (unlocked(u, c, x != null ? "freeEpisodes" : "freeChapters", i, partId)) {
            return o("unlockMethod", vip(u) ? "vip" : "free");
        }
        int bonusBefore = u.bonus;
        spend(u, c.get("needCoins").getAsInt(), str(c, "nameWw"), i + 1, x != null ? VIDEO : NOVEL);
        u.unlocked.add(partId);
        return o("unlockMethod", bonusBefore - u.bonus >= c.get("needCoins").getAsInt() ? "bonus" : "coins");
    }

    private static int episodeIndex(JsonObject x, String id) {
        JsonArray eps = x.getAsJsonArray("episodes");
        for (int i = 0; i < eps.size(); i++) if (str(eps.get(i).getAsJsonObject(), "id").equals(id)) return i;
        return -1;
    }

    // ---- books ----

    private static long chapterId(JsonObject b, int i) {
        return b.get("bookId").getAsLong() * 100 + i + 1;
    }

    private static int chapterIndex(JsonObject b, String id) {
        for (int i = 0; i < b.getAsJsonArray("chapters").size(); i++) if (("" + chapterId(b, i)).equals(id)) return i;
        return -1;
    }

    private JsonObject book(User u, JsonObject b) {
        String id = str(b, "bookId");
        return o("bookId", b.get("bookId").getAsLong(), "nameWw", str(b, "nameWw"), "coverLink", url(str(b, "coverLink")),
                "author", str(b, "author"), "completionStatus", str(b, "completionStatus"),
                "totalChapters", b.getAsJsonArray("chapters").size(), "synopsis", str(b, "synopsis"),
                "newFlag", b.get("newFlag").getAsBoolean(), "likeFlag", u.likes.containsKey(id),
                "needCoins", "" + b.get("needCoins").getAsInt(), "subscribeFlag", vip(u), "tags", tags(b));
    }

    private JsonObject bookInfo(User u, JsonObject b) {
        String id = str(b, "bookId");
        int likes = 0;
        for (User x : users.values()) if (x.likes.containsKey(id)) likes++;
        JsonArray others = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("books")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "author").equals(str(b, "author")) && !str(a, "bookId").equals(id)) {
                others.add(o("bookId", a.get("bookId").getAsLong(), "nameWw", str(a, "nameWw"),
                        "coverLink", url(str(a, "coverLink")), "newFlag", a.get("newFlag").getAsBoolean()));
            }
        }
        return with(with(book(u, b), "bookId", id), "totalViewers", str(b, "totalViewers"), "totalFavorites", "" + likes,
                "authorPhotoUrl", url(str(b, "authorPhotoUrl")), "totalWords", str(b, "totalWords"),
                "authorBookCount", others.size() + 1, "authorBooks", others);
    }

    private JsonObject chapter(User u, JsonObject b, int i) {
        int n = b.getAsJsonArray("chapters").size();
        long id = chapterId(b, i);
        JsonObject w = u.history.get(str(b, "bookId"));
        boolean current = w != null && ("" + id).equals(str(w, "episodeId"));
        return o("bookId", b.get("bookId").getAsLong(), "chapterId", id,
                "title", str(b.getAsJsonArray("chapters").get(i).getAsJsonObject(), "title"), "content", null,
                "watchPosition", current && w.has("position") ? w.get("position").getAsInt() : 0,
                "chargeFlag", i >= b.get("freeChapters").getAsInt(), "unlockFlag", unlocked(u, b, "freeChapters", i, "" + id),
                "chapterNumber", i + 1, "updatedAt", "2026-12-01", "nextChapterId", i + 1 < n ? chapterId(b, i + 1) : 0,
                "preChapterId", i > 0 ? chapterId(b, i - 1) : 0, "bonusUnlockAble", false);
    }

    private JsonObject bookDetail(User u, JsonObject b) {
        JsonArray chapters = new JsonArray();
        int n = b.getAsJsonArray("chapters").size();
        for (int i = 0; i < n; i++) chapters.add(chapter(u, b, i));
        JsonObject w = u.history.get(str(b, "bookId"));
        int cur = w == null ? 0 : Math.max(0, chapterIndex(b, str(w, "episodeId")));
        return o("bookInfo", book(u, b), "likeFlag", u.likes.containsKey(str(b, "bookId")), "subscribeFlag", vip(u),
                "bookCurrentChapter", chapters.get(cur), "bookChapterInfos", chapters);
    }

    private JsonObject bookHome(User u) {
        JsonObject h = data.getAsJsonObject("bookHome");
        JsonArray banner = new JsonArray(), falls = fallsPage(u, 1).getAsJsonArray("items"), sections = new JsonArray();
        for (JsonElement id : h.getAsJsonArray("banner")) banner.add(book(u, need(book(id.getAsString()))));
        for (JsonElement e : h.getAsJsonArray("sections")) {
            JsonArray items = new JsonArray();
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("books")) items.add(book(u, need(book(id.getAsString()))));
            sections.add(o("sectionNameWw", str(e.getAsJsonObject(), "name"), "attribute", e.getAsJsonObject().get("attribute").getAsInt(), "contentSlide", items));
        }
        return o("slideSection", o("slideshowResps", banner, "attribute", h.get("bannerAttribute").getAsInt()),
                "bookSection", sections, "bookFalls", o("fallsResps", falls, "attribute", h.get("fallsAttribute").getAsInt()));
    }

    /** The novel home's falls list, all books in pages of bookHome.fallsPageSize; page 1 comes with bookHome. */
    private JsonObject fallsPage(User u, int no) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("books")) all.add(book(u, e.getAsJsonObject()));
        return page(all, o("pageNo", no, "pageSize", data.getAsJsonObject("bookHome").get("fallsPageSize").getAsInt()));
    }

    // ---- rewards ----

    private static long today() {
        return LocalDate.now(ZoneOffset.UTC).toEpochDay();
    }

    /** Days in the current check-in streak (0 once a day was missed). */
    private static int streak(User u) {
        return u.lastSignDay >= today() - 1 ? u.signDays : 0;
    }

    private JsonObject tasks(User u) {
        JsonArray values = data.getAsJsonArray("signIn"), sign = new JsonArray(), normal = new JsonArray();
        boolean signed = u.lastSignDay == today();
        int days = streak(u), done = signed ? (days - 1) % values.size() + 1 : days % values.size();
        for (int i = 0; i < values.size(); i++) {
            sign.add(o("type", 1, "day", i + 1, "bonus", values.get(i).getAsInt(), "taskId", "sign", "signInFlag", i < done,
                    "currentDayFlag", i == (signed ? done - 1 : done), "doneFlag", i < done, "status", i < done ? 2 : 0));
        }
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            int status = u.tasks.getOrDefault(str(t, "taskId"), 0);
            normal.add(o("type", t.get("type").getAsInt(), "bonus", t.get("bonus").getAsInt(), "taskId", str(t, "taskId"),
                    "description", str(t, "description"), "status", status, "completedCount", status > 0 ? 1 : 0,
                    "totalCount", t.get("totalCount").getAsInt(), "nameWw", str(t, "nameWw"),
                    "jumpUrl", t.has("jumpUrl") ? url(str(t, "jumpUrl")) : "", "doneFlag", status == 2, "needShowTime", false));
        }
        return o("adSignInBonus", 0, "normalTask", normal, "signInTask", sign, "signInDays", days,
                "todaySignInFlag", signed, "signInTaskId", "sign", "userBonus", u.bonus);
    }

    private JsonObject signIn(User u) {
        if (u.lastSignDay == today()) throw new Fail("20001", "You have already checked in today");
        JsonArray values = data.getAsJsonArray("signIn");
        u.signDays = streak(u) + 1;
        u.lastSignDay = today();
        int bonus = values.get((u.signDays - 1) % values.size()).getAsInt();
        earn(u, bonus, 32, "Check-in");
        return o("bonus", bonus, "adSignInBonus", 0);
    }

    /** status 1 = done (claimable), 2 = claimed (adds the bonus). */
    private JsonObject completeTask(User u, String taskId, int status) {
        JsonObject t = need(find("tasks", "taskId", taskId));
        int cur = u.tasks.getOrDefault(taskId, 0);
        if (status <= cur) throw new Fail("20003", "Task already completed");
        if (status == 2 && cur != 1) throw new Fail("20002", "Task not finished yet");
        u.tasks.put(taskId, Math.min(status, 2));
        int bonus = status == 2 ? t.get("bonus").getAsInt() : 0;
        if (bonus > 0) earn(u, bonus, 33, str(t, "nameWw"));
        return o("bonus", bonus);
    }

    private JsonObject luckyDraw(User u) {
        JsonObject d = data.getAsJsonObject("draw");
        if (u.drawDay != today()) u.draws = 0;
        int left = d.get("chancesPerDay").getAsInt() - u.draws;
        long wait = u.lastDraw + d.get("intervalSeconds").getAsLong() * 1000 - System.currentTimeMillis();
        JsonArray prizes = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            prizes.add(o("drawId", str(p, "drawId"), "bonus", str(p, "bonus"), "seriesId", p.has("seriesId") ? str(p, "seriesId") : null));
        }
        return o("adReduceMin", d.get("adReduceMin").getAsInt(), "adChanceCount", d.get("adChanceCount").getAsInt(), "chancesLeftCount", Math.max(0, left),
                "nextDrawSecond", left > 0 && wait > 0 ? (wait + 999) / 1000 : 0, "drawPrizeResp", prizes);
    }

    private JsonObject draw(User u) {
        JsonObject info = luckyDraw(u);
        if (info.get("chancesLeftCount").getAsInt() <= 0) throw new Fail("70001", "No draws left today");
        if (info.get("nextDrawSecond").getAsLong() > 0) throw new Fail("70002", "The next draw is not ready yet");
        JsonArray prizes = data.getAsJsonObject("draw").getAsJsonArray("prizes");
        int total = 0;
        for (JsonElement e : prizes) total += e.getAsJsonObject().get("weight").getAsInt();
        int r = random.nextInt(total);
        JsonObject prize = null;
        for (JsonElement e : prizes) {
            prize = e.getAsJsonObject();
            if ((r -= prize.get("weight").getAsInt()) < 0) break;
        }
        u.drawDay = today();
        u.draws++;
        u.lastDraw = System.currentTimeMillis();
        int bonus = prize.get("bonus").getAsInt();
        if (bonus > 0) earn(u, bonus, 34, "Lucky draw");
        return o("bonus", "" + bonus, "drawId", str(prize, "drawId"), "seriesId", prize.has("seriesId") ? str(prize, "seriesId") : null);
    }

    // ---- payment ----

    private JsonObject product(String id) {
        JsonObject p = find("products", "id", id);
        return p != null ? p : find("vipProducts", "id", id);
    }

    /** A paid order's goods, from its product: VIP time by the period, or coins and bonus with their records. */
    private void complete(User u, JsonObject order) {
        JsonObject retain = data.getAsJsonObject("retain");
        JsonObject p = str(retain, "id").equals(str(order, "productId")) ? retain : product(str(order, "productId"));
        long now = System.currentTimeMillis();
        if ("2".equals(str(p, "type")) || "2".equals(str(p, "productType"))) {
            u.vipUntil = Math.max(u.vipUntil, now) + ("w".equals(str(p, "subCycle")) ? 7 : 30) * 86400000L;
            u.vipProduct = p;
        } else {
            int coins = (int) num(p, "coins"), bonus = (int) num(p, "bonus");
            u.coins += coins;
            if (bonus > 0) earn(u, bonus, 1, "Top up");
            u.topUps.add(o("type", 2, "coins", coins, "bonus", bonus, "topUpDate", date(now)));
        }
        order.addProperty("status", "done");
    }

    private JsonObject products(User u, JsonObject q) {
        int need = 0;
        String part = str(q, "seriesEpisodesId");
        for (JsonElement e : data.getAsJsonArray("series")) {
            if (episodeIndex(e.getAsJsonObject(), part) >= 0) need = e.getAsJsonObject().get("needCoins").getAsInt();
        }
        JsonObject b = "bookDetail".equals(str(q, "entry")) ? book(str(q, "seriesId")) : null;
        if (b != null) need = b.get("needCoins").getAsInt();
        JsonArray coins = new JsonArray(), subs = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) coins.add(with(e.getAsJsonObject().deepCopy(), "tagId", str(q, "entry")));
        for (JsonElement e : data.getAsJsonArray("vipProducts")) subs.add(with(e.getAsJsonObject().deepCopy(), "userSubFlag", vip(u)));
        return o("acctInfo", o("coins", "" + u.coins, "bonus", "" + u.bonus, "needCoins", "" + need, "needBonus", "" + need),
                "canUnLock", need > 0 && u.coins + u.bonus >= need, "productInfoList", coins, "productSubInfoList", subs,
                "adTotalCount", 0, "adCompleteCount", 0, "tagId", str(q, "entry"));
    }

    // ---- AI chat ----

    private JsonObject chat() {
        return data.getAsJsonObject("chat");
    }

    private JsonObject ai(String type, JsonObject message) {
        return o("idAppLocal", null, "messageType", type, "messageSource", "2", "message", message,
                "time", System.currentTimeMillis(), "isFailed", false);
    }

    /** A topic's answer: a list of series, a link (jumpType/jumpUrl) or plain text. */
    private JsonObject reply(User u, JsonObject t) {
        if (t.has("series")) {
            JsonArray list = new JsonArray();
            for (JsonElement id : t.getAsJsonArray("series")) {
                JsonObject x = need(series(id.getAsString()));
                list.add(o("id", str(x, "seriesId"), "seriesId", str(x, "seriesId"), "seriesName", str(x, "nameWw"), "nameWw", str(x, "nameWw")));
            }
            return ai("101", o("promptWw", str(t, "answer"), "jumpType", "1", "jumpUrl", "", "seriesJumpList", list));
        }
        if (t.has("jumpType")) return ai("101", o("promptWw", str(t, "answer"), "jumpType", str(t, "jumpType"), "jumpUrl", str(t, "jumpUrl")));
        return ai("102", o("message", str(t, "answer")));
    }

    /** Free chats first, then VIP or coins; otherwise "60001". The reply matches topic keywords, then series names and tags. */
    private JsonObject chatAnswer(User u, String question) {
        JsonObject c = chat();
        if (!vip(u) && u.chats >= c.get("freeChats").getAsInt()) {
            int cost = c.get("chatCost").getAsInt();
            if (u.coins + u.bonus < cost) throw new Fail("60001", "Top up or subscribe to keep chatting");
            spend(u, cost, "AI Chat", 0, 0);
        }
        u.chats++;
        String ask = question.toLowerCase();
        for (JsonElement e : c.getAsJsonArray("topics")) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("keywords")) {
                if (ask.contains(k.getAsString())) return reply(u, e.getAsJsonObject());
            }
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject x = e.getAsJsonObject();
            boolean hit = ask.contains(str(x, "nameWw").toLowerCase());
            for (JsonElement t : x.getAsJsonArray("tags")) hit |= ask.contains(t.getAsString().toLowerCase());
            if (hit) found.add(str(x, "seriesId"));
        }
        if (found.size() > 0) return reply(u, o("answer", "You might enjoy:", "series", found));
        return ai("102", o("message", String.format(str(c, "fallback"), question.trim())));
    }

    // ---- JSON helpers ----

    private static JsonObject answer(String code, String msg, Object data) {
        return o("code", code, "msg", msg, "data", data);
    }

    /** A JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            out.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return out;
    }

    private static JsonObject with(JsonObject target, Object... kv) {
        o(kv).entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
        return target;
    }

    static String str(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject q, String key) {
        try {
            return (long) Double.parseDouble(str(q, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject q, String key) {
        return "true".equalsIgnoreCase(str(q, key));
    }

    /** RecordBean/PayRecordBean page: items, currentPage, totalPages (pageNo from 1, pageSize 10 by default). */
    private static JsonObject page(List<JsonElement> all, JsonObject q) {
        int size = (int) Math.max(1, q.has("pageSize") ? num(q, "pageSize") : 10);
        int no = (int) Math.max(1, num(q, "pageNo"));
        JsonArray items = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) items.add(all.get(i));
        return o("items", items, "currentPage", no, "totalPages", Math.max(1, (all.size() + size - 1) / size));
    }

    private static List<JsonObject> reversed(Map<String, JsonObject> map) {
        return reversedList(new ArrayList<>(map.values()));
    }

    private static List<JsonObject> reversedList(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    private String url(String path) {
        return path.startsWith("/") ? base + path.substring(1) : path;
    }

    private static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static String aes(Session s, String plain) {
        try {
            return Crypto.aesEncrypt(s.key, plain);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
