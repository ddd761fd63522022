// Stand-in for the app's backend server (the HTTP API behind ApiService, MainApiService,
// SafetyCheckModelApiService, CommonApiService, TrackApiService, ZhwApiServiceKt,
// GameLaunchApiService and CloudApiService). It cannot be had, so this small server answers exactly
// the endpoints those interfaces declare, from the data file backend-data.json next to it, and
// computes every answer from the request (filters, paging, login codes, orders per user token).
package com.ddxf.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * Usage: {@code BackendServer s = new BackendServer(); s.start(); System.setProperty("zhzx.api.baseUrl", s.baseUrl());}
 * and {@code s.stop()} at the end. The data file is loaded as the classpath resource
 * {@code /com/ddxf/backend/backend-data.json}, or from {@link #BackendServer(Path)}.
 *
 * Every answer is the envelope {code, msg, desc, data, timestamp}; code 0 is success. A token is
 * read from the "token" header. Extra hooks for tests: {@link #failNext(String, int, String)} makes
 * the next call of a path answer an error code, {@link #dropConnections(String, boolean)} closes the
 * connections of a path without an answer (until switched off; OkHttp retries a dropped call once), and {@link #lastCode(String)} tells the code sent to a phone.
 */
public final class BackendServer {

    public static final String DATA_RESOURCE = "/com/ddxf/backend/backend-data.json";
    static final int OK = 0;
    static final int NOT_LOGGED_IN = 40001;
    static final int BAD_REQUEST = 40000;
    static final int NOT_FOUND = 40400;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();          // phone -> code
    private final Map<String, String> tokens = new ConcurrentHashMap<>();         // token -> userId
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();     // orderNo -> order
    private final Map<String, JsonObject> trades = new ConcurrentHashMap<>();     // tradeNo -> {userId, money, paid, used}
    private volatile boolean paymentsPaid;
    private final Map<String, List<String>> collects = new ConcurrentHashMap<>(); // userId -> account ids
    private final Map<String, List<String>> footPoints = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> viewDays = new ConcurrentHashMap<>(); // userId -> account id -> day seen
    private final Map<String, Map<String, String>> remarks = new ConcurrentHashMap<>();  // userId -> account id -> remark
    private final Map<String, List<JsonObject>> complaints = new ConcurrentHashMap<>(); // orderNo -> records, newest first
    private final Map<String, int[]> failures = new ConcurrentHashMap<>();
    private final Map<String, String> failureMessages = new ConcurrentHashMap<>();
    private final Map<String, Boolean> drops = new ConcurrentHashMap<>();   // paths whose connections are dropped
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();  // "files/<n>.png" -> the uploaded picture
    private final List<JsonElement> trackEvents = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Random random = new Random();
    private HttpServer server;
    private ImServer imServer;

    interface Route {
        JsonElement answer(Req req) throws ApiError;
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: method, path, query, parsed JSON body (or form/raw text), token. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String rawBody = "";
        byte[] raw = new byte[0];
        String contentType = "";
        String token;
        String appVersion;   // the X-versionCode header: the app's versionName

        String q(String name) {
            return query.get(name);
        }

        String str(String name) {
            String v = query.get(name);
            if (v == null && body.isJsonObject() && body.getAsJsonObject().has(name)
                    && !body.getAsJsonObject().get(name).isJsonNull()) {
                v = body.getAsJsonObject().get(name).getAsString();
            }
            return v;
        }

        double decimal(String name, double fallback) {
            String v = str(name);
            try {
                return v == null || v.isEmpty() ? fallback : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        int integer(String name, int fallback) {
            String v = str(name);
            try {
                return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public BackendServer() {
        try (InputStream in = BackendServer.class.getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) throw new IllegalStateException("missing resource " + DATA_RESOURCE);
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        defineRoutes();
        loadState();
    }

    public BackendServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        defineRoutes();
        loadState();
    }

    /**
     * The orders and footprints the data holds: an order's startMinutesAgo starts it that long
     * before now (so it is in use), else its startTimestamp is kept; a gem bill row's or wallet record's
     * monthsAgo dates it that many months back on its day; footprints keep their day.
     */
    private void loadState() {
        long now = System.currentTimeMillis();
        if (data.has("orders")) for (JsonElement e : list("orders")) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            if (order.has("startMinutesAgo")) {
                order.addProperty("startTimestamp", now - order.remove("startMinutesAgo").getAsLong() * 60_000L);
            }
            long start = order.get("startTimestamp").getAsLong();
            if (!order.has("createTime")) {
                order.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date(start)));
            }
            order.addProperty("createTimestamp", start);
            orderTimes(order, now);
            orders.put(s(order, "orderNo"), order);
        }
        for (String[] dated : new String[][]{{"gemBill", "dateDes"}, {"walletRecords", "createTime"}}) {
            if (data.has(dated[0])) for (JsonElement e : list(dated[0])) {    // a row monthsAgo months back, on its day
                JsonObject b = e.getAsJsonObject();
                if (!b.has("monthsAgo")) continue;
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.add(java.util.Calendar.MONTH, -b.remove("monthsAgo").getAsInt());
                c.set(java.util.Calendar.DAY_OF_MONTH, b.remove("day").getAsInt());
                b.addProperty(dated[1], new java.text.SimpleDateFormat("yyyy-MM-dd 10:00:00", java.util.Locale.CHINA).format(c.getTime()));
            }
        }
        if (data.has("footprints")) for (JsonElement e : list("footprints")) {
            JsonObject f = e.getAsJsonObject();
            footPoints.computeIfAbsent(s(f, "userId"), k -> new ArrayList<>()).add(s(f, "accountId"));
            viewDays.computeIfAbsent(s(f, "userId"), k -> new ConcurrentHashMap<>()).put(s(f, "accountId"), s(f, "day"));
        }
    }

    /** Starts on 127.0.0.1, on a free port. */
    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.createContext("/files/", this::file);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        imServer = new ImServer();
        try {
            imServer.startAndWait();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        if (imServer != null) {
            try {
                imServer.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        imServer = null;
    }

    /** The IM websocket server started with this one (its url is sysConfig's monkeyWsDomain). */
    public ImServer imServer() {
        return imServer;
    }

    /** The IM url the app is given: the system property zhzx.im.url when set, else the running IM server's. */
    public String imUrl() {
        String url = System.getProperty(ImServer.URL_PROPERTY);
        if (url != null && !url.isBlank()) return url;
        return imServer != null ? imServer.url() : "";
    }

    /** For example http://127.0.0.1:41234/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The paths this server answers. */
    public List<String> paths() {
        return new ArrayList<>(routes.keySet());
    }

    /** The last code sent to the phone (what the user would read in the SMS). */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The next call of the path answers the given error code and message. */
    public void failNext(String path, int code, String msg) {
        failures.put(path, new int[]{code});
        failureMessages.put(path, msg);
    }

    /** While on, every call of the path gets its connection closed without an answer. */
    public void dropConnections(String path, boolean on) {
        if (on) drops.put(path, true); else drops.remove(path);
    }

    /**
     * Stands for the payment provider's notice: while on, each trade walletPay opens is reported paid
     * at once and its money comes into the user's balance. Off by default: trades stay unpaid.
     */
    public void paymentsPaid(boolean on) {
        paymentsPaid = on;
    }

    /** The behaviour events posted to the track endpoints. */
    public synchronized List<JsonElement> trackEvents() {
        return new ArrayList<>(trackEvents);
    }

    // ------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.path = exchange.getRequestURI().getPath();
        parseQuery(exchange.getRequestURI().getRawQuery(), req.query);
        req.token = exchange.getRequestHeaders().getFirst("token");
        req.appVersion = exchange.getRequestHeaders().getFirst("X-versionCode");
        byte[] raw = exchange.getRequestBody().readAllBytes();
        req.raw = raw;
        req.rawBody = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        req.contentType = type;
        if (type.contains("x-www-form-urlencoded")) {
            parseQuery(req.rawBody, req.query);
        } else if (!req.rawBody.isEmpty() && !type.contains("multipart")) {
            try {
                req.body = JsonParser.parseString(req.rawBody);
            } catch (RuntimeException notJson) {
                req.body = JsonNull.INSTANCE;
            }
        }
        if (drops.containsKey(req.path)) {
            exchange.close();      // no status line: the client sees a dropped connection
            return;
        }
        JsonObject envelope = new JsonObject();
        Route route = routes.get(req.path);
        int status = 200;
        if (route == null) {
            status = 404;
            envelope.addProperty("code", NOT_FOUND);
            envelope.addProperty("msg", "no such endpoint: " + req.path);
        } else if (failures.containsKey(req.path)) {
            int code = failures.remove(req.path)[0];
            envelope.addProperty("code", code);
            envelope.addProperty("msg", failureMessages.remove(req.path));
        } else {
            try {
                JsonElement answer;
                synchronized (this) {
                    answer = route.answer(req);
                }
                envelope.addProperty("code", OK);
                envelope.addProperty("msg", "success");
                envelope.add("data", answer == null ? JsonNull.INSTANCE : answer);
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                envelope.addProperty("code", 50000);
                envelope.addProperty("msg", "server error: " + e);
            }
        }
        envelope.addProperty("desc", envelope.get("msg").getAsString());
        envelope.addProperty("timestamp", System.currentTimeMillis());
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The files the app downloads: the update the config offers (its url in the data's "update",
     * sizeBytes long), the launcher and game apks of the data's "launchers" (longSize bytes each),
     * and the pictures the app uploaded (as they were sent).
     */
    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = uploads.get(path);
        String type = "image/png";
        if (body == null) {
            int size = -1;
            JsonObject update = data.getAsJsonObject("update");
            if (path.equals(s(update, "url"))) size = update.get("sizeBytes").getAsInt();
            if (data.has("launchers")) for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("launchers").entrySet()) {
                JsonObject app = e.getValue().getAsJsonObject();
                if (path.equals(s(app, "downloadUrl"))) size = app.get("longSize").getAsInt();
            }
            if (size < 0) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = new byte[size];
            for (int i = 0; i < body.length; i++) body[i] = (byte) (i % 251);
            type = "application/vnd.android.package-archive";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            for (int off = 0; off < body.length; off += 8192) {
                os.write(body, off, Math.min(8192, body.length - off));
                os.flush();
            }
        }
    }

    /** The bytes of the first file part of a multipart body, or an empty array. */
    private static byte[] filePart(Req req) {
        int b = req.contentType.indexOf("boundary=");
        if (b < 0) return new byte[0];
        String boundary = "--" + req.contentType.substring(b + 9).replace("\"", "").trim();
        String text = new String(req.raw, StandardCharsets.ISO_8859_1);    // one char per byte
        int part = text.indexOf("filename=");
        if (part < 0) return new byte[0];
        int start = text.indexOf("\r\n\r\n", part);
        int end = text.indexOf("\r\n" + boundary, start + 4);
        if (start < 0 || end < 0) return new byte[0];
        return java.util.Arrays.copyOfRange(req.raw, start + 4, end);
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- data helpers ----

    private JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (keep.test(e.getAsJsonObject())) out.add(e.deepCopy());
        return out;
    }

    /** The rows newest first by their time; rows of the same second keep the later written first. */
    private static JsonArray newestFirst(JsonArray rows, String timeField) {
        List<JsonElement> sorted = new ArrayList<>();
        rows.forEach(r -> sorted.add(0, r));
        sorted.sort((a, b) -> s(b.getAsJsonObject(), timeField).compareTo(s(a.getAsJsonObject(), timeField)));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    private static String s(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Page pageNum of pageSize items. Pages count from 0, as the app counts them (its lists start
     * with mPageNum = 0 and add one per load-more), so page 1 is the second page.
     */
    private static JsonArray page(JsonArray items, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, pageNum) * Math.max(0, pageSize);
        for (int i = from; i < items.size() && i < from + pageSize; i++) out.add(items.get(i));
        return out;
    }

    /** Compares dotted versions part by part as numbers (a missing or empty part counts as 0). */
    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(versionPart(x, i), versionPart(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static String enc(String v) {
        return java.net.URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    /** The messages with the newest (largest time) first. */
    private static JsonArray newestFirst(JsonArray messages) {
        List<JsonElement> sorted = new ArrayList<>();
        messages.forEach(sorted::add);
        sorted.sort((a, b) -> Long.compare(b.getAsJsonObject().get("time").getAsLong(), a.getAsJsonObject().get("time").getAsLong()));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    private JsonObject account(String id) throws ApiError {
        for (JsonElement e : list("accounts")) {
            if (id != null && id.equals(s(e.getAsJsonObject(), "id"))) return bean(e.getAsJsonObject());
        }
        throw new ApiError(NOT_FOUND, "账号不存在");
    }

    /** The account as the app's beans read it: a copy whose labels are Label objects (content and colours). */
    private static JsonObject bean(JsonObject account) {
        JsonObject a = account.deepCopy();
        JsonArray labels = new JsonArray();
        if (account.has("labels")) for (JsonElement l : account.getAsJsonArray("labels")) {
            JsonObject label = new JsonObject();
            label.addProperty("content", l.getAsString());
            label.addProperty("textColor", "#FF6A00");
            label.addProperty("backColor", "#FFF1E6");
            labels.add(label);
        }
        a.add("labels", labels);
        return a;
    }

    private static JsonArray beans(JsonArray accounts) {
        JsonArray out = new JsonArray();
        accounts.forEach(a -> out.add(bean(a.getAsJsonObject())));
        return out;
    }

    private JsonObject userById(String userId) {
        for (JsonElement e : list("users")) {
            if (userId.equals(s(e.getAsJsonObject(), "userId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The logged-in user of the request, or a 40001 refusal. */
    private JsonObject user(Req req) throws ApiError {
        String userId = req.token == null ? null : tokens.get(req.token);
        JsonObject user = userId == null ? null : userById(userId);
        if (user == null) throw new ApiError(NOT_LOGGED_IN, "请先登录");
        return user;
    }

    private String sendCode(Req req) throws ApiError {
        String phone = req.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError(BAD_REQUEST, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        return code;
    }

    private void checkCode(String phone, String code) throws ApiError {
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw new ApiError(BAD_REQUEST, "验证码错误");
        codes.remove(phone);
    }

    /** Logs the phone's user in (creating one for an unknown phone) and answers a LoginBean. */
    private JsonObject login(String phone) {
        JsonObject user = null;
        for (JsonElement e : list("users")) {
            if (phone.equals(s(e.getAsJsonObject(), "phone"))) user = e.getAsJsonObject();
        }
        boolean created = user == null;
        if (created) {
            user = new JsonObject();
            user.addProperty("userId", String.valueOf(ids.incrementAndGet()));
            user.addProperty("phone", phone);
            user.addProperty("nickName", "用户" + phone.substring(7));
            user.addProperty("balance", 0.0);
            user.addProperty("idCardAuth", 0);
            user.addProperty("icon", list("headIcons").get(0).getAsString());
            list("users").add(user);
        }
        String token = "tk-" + Long.toHexString(random.nextLong());
        tokens.put(token, s(user, "userId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.addProperty("userId", s(user, "userId"));
        bean.addProperty("nickName", s(user, "nickName"));
        bean.addProperty("phone", phone);
        bean.addProperty("icon", user.has("icon") ? s(user, "icon") : list("headIcons").get(0).getAsString());
        // LoginBean.in: -1 no identity, 0 visitor, 2 logged in with a bound phone (UserManager.isBindPhone)
        bean.addProperty("in", phone == null || phone.isEmpty() ? 0 : 2);
        bean.addProperty("newUser", created ? 1 : 0);
        return bean;
    }

    /** Binds the phone to the logged-in user (a phone of another user is refused) and answers its login. */
    private JsonObject bindPhone(Req req) throws ApiError {
        JsonObject user = user(req);
        String phone = req.q("phone");
        checkCode(phone, req.q("vCode"));
        for (JsonElement e : list("users")) {
            if (e != user && phone.equals(s(e.getAsJsonObject(), "phone"))) throw new ApiError(BAD_REQUEST, "该手机号已绑定其他账号");
        }
        user.addProperty("phone", phone);
        return login(phone);
    }

    /** The mine tab's data: logged out only the menu rows, logged in the user's profile, wallet, counts and membership. */
    private JsonObject userBase(Req req) throws ApiError {
        JsonObject bean = new JsonObject();
        bean.add("navigations", list("navigations").deepCopy());
        bean.add("userBannerVoList", new JsonArray());
        String userId = req.token == null ? null : tokens.get(req.token);
        JsonObject user = userId == null ? null : userById(userId);
        if (user == null) return bean;
        bean.addProperty("userId", s(user, "userId"));
        bean.addProperty("nickName", s(user, "nickName"));
        bean.addProperty("phone", s(user, "phone"));
        bean.addProperty("userIcon", s(user, "icon"));
        bean.addProperty("balance", String.valueOf(user.get("balance").getAsDouble()));
        bean.addProperty("countUserCollect", collects.getOrDefault(userId, List.of()).size());
        bean.addProperty("countUserView", footPoints.getOrDefault(userId, List.of()).size());
        JsonArray orders = ordersOf(req);
        bean.addProperty("orderNum", orders.size());
        bean.addProperty("goingRentOrderNum", filter(orders, o -> o.get("orderStatus").getAsInt() == 1).size());
        bean.add("memberBaseVo", memberBaseVo(user));
        bean.addProperty("countAvailableCoupon", filter(list("coupons"), c -> userId.equals(s(c, "userId")) && c.get("status").getAsInt() == 0).size());
        return bean;
    }

    /** UserMemberInfoBean: a member (status 1) with level and end time, else the offer of the first member config. */
    private JsonObject memberBaseVo(JsonObject user) {
        JsonObject vo = new JsonObject();
        vo.addProperty("userId", Integer.parseInt(s(user, "userId")));
        boolean member = user.has("memberEndTime") && user.get("memberEndTime").getAsLong() > System.currentTimeMillis();
        vo.addProperty("status", member ? 1 : 0);
        vo.addProperty("isMember", member);
        JsonObject offer = list("memberConfigs").get(0).getAsJsonObject();
        vo.add("discountPriceTotal", offer.get("discountPriceTotal"));
        vo.add("redPacketPriceTotal", offer.get("redPacketPriceTotal"));
        if (member) {
            vo.add("memberLevel", user.get("memberLevel"));
            vo.add("endTime", user.get("memberEndTime"));
            vo.add("startTime", user.get("memberStartTime"));
            vo.addProperty("hasDiscountMoney", user.has("memberSaved") ? user.get("memberSaved").getAsDouble() : 0.0);
        }
        return vo;
    }

    private JsonObject memberConfig(int id) throws ApiError {
        for (JsonElement e : list("memberConfigs")) {
            if (e.getAsJsonObject().get("memberConfigId").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new ApiError(NOT_FOUND, "会员套餐不存在");
    }

    /**
     * Opens the membership: paymentType 20 pays it all from the diamond balance (status 0, the user
     * becomes a member); a channel (2 Alipay, else WeChat) gets its pay parameters for the rest and
     * stays unpaid (status 1) until the channel reports payment, which the stand-ins never do.
     */
    private JsonObject openVip(Req req) throws ApiError {
        JsonObject user = user(req);
        JsonObject config = memberConfig(req.integer("memberConfigId", 0));
        double price = config.get("realPrice").getAsDouble();
        double balance = user.get("balance").getAsDouble();
        int payType = req.integer("paymentType", -1);
        JsonObject bean = new JsonObject();
        if (payType == 20) {
            if (balance < price) throw new ApiError(40004, "余额不足");
            user.addProperty("balance", balance - price);
            addWalletRecord(user, "开通会员", -price, 2);
            addGemBill(user, "开通会员", price, 2, null);
            long now = System.currentTimeMillis();
            long from = user.has("memberEndTime") ? Math.max(now, user.get("memberEndTime").getAsLong()) : now;
            user.addProperty("memberLevel", config.get("memberLevel").getAsInt());
            user.addProperty("memberStartTime", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(now)));
            user.addProperty("memberEndTime", from + config.get("validDays").getAsLong() * 86_400_000L);
            bean.addProperty("paymentStatus", 0);
            return bean;
        }
        boolean deduct = "true".equals(req.str("deductionDiamond"));
        double rest = deduct ? Math.max(0, price - balance) : price;
        String tradeNo = "V" + ids.incrementAndGet();
        JsonObject payParam = new JsonObject();
        if (payType == 2) {
            payParam.addProperty("aliPay", "out_trade_no=" + tradeNo + "&total_amount=" + rest + "&subject=member" + s(config, "memberConfigId"));
        } else {
            JsonObject wx = unpaid(tradeNo);
            wx.addProperty("payUrl", baseUrl() + "pay/wx?tradeNo=" + tradeNo + "&amount=" + rest);
            payParam.add("wxPay", wx);
        }
        bean.addProperty("paymentStatus", 1);
        bean.add("payParam", payParam);
        return bean;
    }

    /**
     * The game's accounts whose title holds the keyword, narrowed by the selector choices of queryJson
     * and of the quick link (quickLinkFilters), sorted as sortType says (HomeFilterSort: 5/6 hour price
     * up/down, 7/8 day price up/down, 4/3 worth up/down, else as kept), then paged.
     */
    private JsonArray accountsFor(Req req) {
        String gameId = req.str("gameId");
        String keyword = req.str("keyword");
        List<JsonObject> conditions = new ArrayList<>();
        String queryJson = req.str("queryJson");
        if (queryJson != null && !queryJson.isEmpty()) conditions.add(JsonParser.parseString(queryJson).getAsJsonObject());
        String quickLinkId = req.str("quickLinkId");
        if (quickLinkId != null && !quickLinkId.isEmpty()) {
            for (JsonElement e : list("quickLinkFilters")) {
                if (quickLinkId.equals(s(e.getAsJsonObject(), "quickLinkId"))) conditions.add(e.getAsJsonObject().getAsJsonObject("queryJson"));
            }
        }
        JsonArray found = filter(list("accounts"), a ->
                (gameId == null || gameId.isEmpty() || gameId.equals(s(a, "gameId")))
                        && (keyword == null || keyword.isEmpty() || s(a, "title").contains(keyword))
                        && conditions.stream().allMatch(c -> matches(a, c)));
        List<JsonObject> sorted = new ArrayList<>();
        found.forEach(e -> sorted.add(e.getAsJsonObject()));
        int sortType = req.integer("sortType", 0);
        java.util.Comparator<JsonObject> order = sortType == 5 || sortType == 6
                ? java.util.Comparator.comparingDouble(a -> a.get("priceHour").getAsDouble())
                : sortType == 7 || sortType == 8 ? java.util.Comparator.comparingDouble(this::dayPrice)
                : sortType == 3 || sortType == 4 ? java.util.Comparator.comparingDouble(a -> a.get("worth").getAsDouble()) : null;
        if (order != null) sorted.sort(sortType == 6 || sortType == 8 || sortType == 3 ? order.reversed() : order);
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return beans(page(out, req.integer("pageNum", 0), req.integer("pageSize", 10)));
    }

    /**
     * Whether the account meets every condition of a queryJson: a list of choices (any of them in the
     * account's field, a list field matching any element), a {min, max} range on a number field (an
     * empty bound is open) or one value. A selector group may name the account field it reads ("field").
     */
    private boolean matches(JsonObject account, JsonObject query) {
        for (Map.Entry<String, JsonElement> c : query.entrySet()) {
            JsonElement field = account.get(fieldOf(s(account, "gameId"), c.getKey()));
            List<String> have = new ArrayList<>();
            if (field != null && field.isJsonArray()) field.getAsJsonArray().forEach(v -> have.add(v.getAsString()));
            else if (field != null && !field.isJsonNull()) have.add(field.getAsString());
            JsonElement want = c.getValue();
            if (want.isJsonArray()) {
                boolean any = false;
                for (JsonElement w : want.getAsJsonArray()) any |= have.contains(w.getAsString());
                if (!any) return false;
            } else if (want.isJsonObject()) {
                if (have.isEmpty()) return false;
                double v = Double.parseDouble(have.get(0));
                String min = s(want.getAsJsonObject(), "min");
                String max = s(want.getAsJsonObject(), "max");
                if (min != null && !min.isEmpty() && v < Double.parseDouble(min)) return false;
                if (max != null && !max.isEmpty() && v > Double.parseDouble(max)) return false;
            } else if (!want.isJsonNull() && !have.contains(want.getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** The account field a selector group filters on: the group's "field", else its propName. */
    private String fieldOf(String gameId, String propName) {
        JsonObject selectors = selectorsOf(gameId);
        if (selectors != null) {
            for (JsonElement e : selectors.getAsJsonArray("selector")) {
                JsonObject group = e.getAsJsonObject();
                if (propName.equals(s(group, "propName")) && group.has("field")) return s(group, "field");
            }
        }
        return propName;
    }

    private JsonObject selectorsOf(String gameId) {
        for (JsonElement e : list("selectors")) if (s(e.getAsJsonObject(), "gameId").equals(gameId)) return e.getAsJsonObject();
        return null;
    }

    /** The 24-hour plan's price of the account (price24 on the detail page). */
    private double dayPrice(JsonObject account) {
        double hour = account.get("priceHour").getAsDouble();
        for (JsonElement e : list("rentPlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("recHour").getAsInt() == 24) return money(hour * 24 * plan.get("discount").getAsDouble());
        }
        return money(hour * 24);
    }

    private JsonArray accountsByIds(List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            try {
                out.add(account(id));
            } catch (ApiError ignored) {
                // an id whose account is gone is skipped
            }
        }
        return out;
    }

    private static List<String> idsOf(JsonElement body) {
        List<String> out = new ArrayList<>();
        if (body != null && body.isJsonArray()) for (JsonElement e : body.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    /**
     * The user's collected or seen accounts narrowed as the list asks: gameId ("-1" or none: all
     * games), the state/status parameter named (1: only accounts free to rent now; 0, -1, -100:
     * all) and sort (1: oldest first; otherwise newest first, the order they are kept in).
     */
    private static JsonArray userAccounts(JsonArray accounts, Req req, String stateParam) {
        String gameId = req.str("gameId");
        int state = req.integer(stateParam, -100);
        JsonArray out = filter(accounts, a -> (gameId == null || gameId.isEmpty() || "-1".equals(gameId) || gameId.equals(s(a, "gameId")))
                && (state != 1 || a.get("rentStatus").getAsInt() == 0));
        if (req.integer("sort", 0) == 1) {
            JsonArray reversed = new JsonArray();
            for (int i = out.size() - 1; i >= 0; i--) reversed.add(out.get(i));
            return reversed;
        }
        return out;
    }

    /** The user's penalties (newest first as stored), with the order they came from and the user's balance. */
    private JsonArray penaltiesOf(JsonObject user) {
        String userId = s(user, "userId");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("penalties")) {
            JsonObject p = e.getAsJsonObject();
            if (userId.equals(s(p, "userId"))) out.add(penaltyBean(p, user));
        }
        return out;
    }

    private JsonObject penaltyBean(JsonObject p, JsonObject user) {
        JsonObject bean = p.deepCopy();
        int status = p.get("status").getAsInt();
        bean.addProperty("statusDesc", status == 0 ? "待支付" : status == 1 ? "已支付" : status == 3 ? "已取消" : "其他");
        bean.addProperty("refundPrice", status == 3 ? p.get("punishPrice").getAsDouble() : 0.0);
        bean.addProperty("balance", String.valueOf(user.get("balance").getAsDouble()));
        JsonObject info = new JsonObject();
        info.addProperty("orderNo", s(p, "orderNo"));
        info.addProperty("accountId", s(p, "accountId"));
        try {
            JsonObject a = account(s(p, "accountId"));
            info.addProperty("accountTitle", s(a, "title"));
            info.addProperty("gameName", s(a, "gameName"));
            info.addProperty("gameId", Integer.parseInt(s(a, "gameId")));
            info.addProperty("accountServerType", s(a, "serverName") != null && s(a, "serverName").contains("QQ") ? 1 : 2);
        } catch (ApiError | NumberFormatException ignored) {
            // an account that is gone leaves only the order number
        }
        info.addProperty("collectPicUrl", "");
        bean.add("orderInfo", info);
        return bean;
    }

    private JsonObject penalty(JsonObject user, String id) throws ApiError {
        for (JsonElement e : list("penalties")) {
            JsonObject p = e.getAsJsonObject();
            if (s(user, "userId").equals(s(p, "userId")) && s(p, "id").equals(id)) return p;
        }
        throw new ApiError(NOT_FOUND, "处罚记录不存在");
    }

    /** Refuses the user an order while a penalty is unpaid (RxSchedulers.USER_SHOULD_PUNISH). */
    private void checkNoUnpaidPenalty(JsonObject user) throws ApiError {
        for (JsonElement e : list("penalties")) {
            JsonObject p = e.getAsJsonObject();
            if (s(user, "userId").equals(s(p, "userId")) && p.get("status").getAsInt() == 0) {
                throw new ApiError(40005, "您有未支付的处罚，请先处理");
            }
        }
    }

    /** Records of the user whose time ("yyyy-MM-dd …") falls in the month ("yyyy-MM"; empty: any month). */
    private JsonArray ofMonth(String listName, String timeField, JsonObject user, String month) {
        return filter(list(listName), r -> s(user, "userId").equals(s(r, "userId"))
                && (month == null || month.isEmpty() || String.valueOf(s(r, timeField)).startsWith(month)));
    }

    private void addWalletRecord(JsonObject user, String title, double money, int type) {
        JsonObject r = new JsonObject();
        r.addProperty("id", ids.incrementAndGet());
        r.addProperty("userId", s(user, "userId"));
        r.addProperty("title", title);
        r.addProperty("money", String.valueOf(money));
        r.addProperty("type", type);
        r.addProperty("status", 1);
        r.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
        list("walletRecords").add(r);
    }

    private JsonObject order(Req req, String orderNo) throws ApiError {
        JsonObject order = orders.get(orderNo == null ? "" : orderNo);
        if (order == null || !s(order, "userId").equals(s(user(req), "userId"))) throw new ApiError(NOT_FOUND, "订单不存在");
        return endIfOver(order);
    }

    /** An order in use whose rented hours have run out is ended: 已完成, settled at its end time. */
    private static JsonObject endIfOver(JsonObject order) {
        if (order.get("orderStatus").getAsInt() != 1 || !order.has("startTimestamp")) return order;
        long end = order.get("startTimestamp").getAsLong() + order.get("wholeRentHour").getAsInt() * 3_600_000L;
        long now = System.currentTimeMillis();
        if (end > now) return order;
        order.addProperty("orderStatus", 2);
        order.addProperty("orderStatusName", "已完成");
        order.addProperty("settlementTime", end);
        orderTimes(order, now);
        return order;
    }

    private JsonArray ordersOf(Req req) throws ApiError {
        String userId = s(user(req), "userId");
        JsonArray out = new JsonArray();
        orders.values().stream().filter(o -> userId.equals(s(o, "userId"))).map(BackendServer::endIfOver)
                .sorted((a, b) -> Long.compare(b.get("createTimestamp").getAsLong(), a.get("createTimestamp").getAsLong()))
                .forEach(out::add);
        return out;
    }

    /**
     * Price of renting the account for the hours on the plan (accountPriceType; its discount from
     * rentPlans), less the hour discount of hourly plans (hourDiscounts: the best rate whose minHour
     * the hours reach, as timeRentalFee) and the coupon: the first quote (chooseCoupon 0) takes the
     * best usable coupon (sysAutoCouponId), later ones the coupon sent as userCouponId (none if empty).
     */
    private JsonObject priceOf(Req req) throws ApiError {
        JsonObject account = account(req.str("accountId"));
        int hours = Math.max(1, req.integer("rentHour", 1));
        int planType = req.integer("accountPriceType", 1);
        double planDiscount = 1;
        for (JsonElement e : list("rentPlans")) {
            if (e.getAsJsonObject().get("accountPriceType").getAsInt() == planType) planDiscount = e.getAsJsonObject().get("discount").getAsDouble();
        }
        double total = money(account.get("priceHour").getAsDouble() * hours * planDiscount);
        double rate = 1;
        if (planType == 1) for (JsonElement e : list("hourDiscounts")) {
            JsonObject d = e.getAsJsonObject();
            if (hours >= d.get("minHour").getAsInt()) rate = Math.min(rate, d.get("rate").getAsDouble());
        }
        double timeRental = money(total * (1 - rate));
        double afterTime = total - timeRental;
        JsonObject user = user(req);
        String userId = s(user, "userId");
        JsonArray usable = filter(list("coupons"), c -> userId.equals(s(c, "userId")) && c.get("status").getAsInt() == 0
                && c.get("minimum").getAsDouble() <= afterTime);
        JsonObject best = null;
        for (JsonElement c : usable) {
            if (best == null || Double.parseDouble(s(c.getAsJsonObject(), "couponMoney")) > Double.parseDouble(s(best, "couponMoney"))) best = c.getAsJsonObject();
        }
        boolean memberOpen = "true".equals(req.str("memberOpen")) && !user.has("memberConfigId");
        String chosenId = memberOpen ? null : req.integer("chooseCoupon", 0) == 0 ? (best == null ? null : s(best, "userCouponId")) : req.str("userCouponId");
        double coupon = 0;
        for (JsonElement c : usable) {
            JsonObject o = c.getAsJsonObject();
            boolean chosen = s(o, "userCouponId").equals(chosenId);
            o.addProperty("isCheck", chosen);
            if (chosen) coupon = Double.parseDouble(s(o, "couponMoney"));
        }
        JsonObject bean = new JsonObject();
        double member = 0;
        if (!user.has("memberConfigId")) {      // the membership offered with the order, its red packets usable when opened
            JsonObject vo = data.getAsJsonObject("memberOffer").deepCopy();
            JsonArray packets = vo.remove("redPackets").getAsJsonArray();
            for (JsonElement e : packets) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("canUse", p.get("minimum").getAsDouble() <= afterTime);
                if (memberOpen && p.get("canUse").getAsBoolean() && s(p, "couponId").equals(req.str("memberCouponId"))) {
                    coupon = Double.parseDouble(s(p, "couponMoney"));
                }
            }
            vo.add("userDiamondCouponVoList", packets);
            bean.add("memberOrderVo", vo);
            if (memberOpen) {
                member = vo.get("realPrice").getAsDouble();
                bean.addProperty("memberConfigId", vo.get("memberConfigId").getAsLong());
            }
        }
        bean.addProperty("totalFee", total);
        bean.addProperty("timeRentalFee", timeRental);
        bean.addProperty("couponFee", coupon);
        bean.addProperty("realFee", money(Math.max(0, afterTime - coupon) + member));
        bean.addProperty("balance", user.get("balance").getAsDouble());
        bean.addProperty("sysAutoCouponId", best == null ? null : s(best, "userCouponId"));
        bean.add("userDiamondCouponVoList", usable);
        if (coupon > 0) bean.addProperty("userCouponId", chosenId);
        return bean;
    }

    /** Takes the fee from the user's balance (after a paid trade's money came in), or refuses it. */
    private void charge(JsonObject user, double fee, String tradeNo, String title) throws ApiError {
        if (tradeNo != null && !tradeNo.isEmpty()) {
            JsonObject trade = trades.get(tradeNo);
            if (trade == null || !s(user, "userId").equals(s(trade, "userId")) || !trade.get("paid").getAsBoolean()) {
                throw new ApiError(BAD_REQUEST, "订单未支付");
            }
            if (trade.get("used").getAsBoolean()) throw new ApiError(BAD_REQUEST, "该支付已使用");
            trade.addProperty("used", true);
        }
        double balance = user.get("balance").getAsDouble();
        if (balance < fee) throw new ApiError(40006, "余额不足");
        user.addProperty("balance", money(balance - fee));
        addWalletRecord(user, title, -fee, 2);
        addGemBill(user, title, fee, 2, tradeNo);
    }

    /** Marks the coupon the price used as used. */
    private void useCoupon(JsonObject price) {
        String id = s(price, "userCouponId");
        if (id != null) for (JsonElement c : list("coupons")) if (id.equals(s(c.getAsJsonObject(), "userCouponId"))) c.getAsJsonObject().addProperty("status", 1);
    }

    private void addGemBill(JsonObject user, String title, double money, int type, String tradeNo) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", s(user, "userId"));
        b.addProperty("bid", "G" + ids.incrementAndGet());
        b.addProperty("bidType", type);
        b.addProperty("type", type);
        b.addProperty("diamondNum", String.valueOf(money));    // one diamond a yuan
        b.addProperty("money", String.valueOf(money));
        b.addProperty("title", title);
        b.addProperty("dateDes", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
        b.addProperty("tradeNo", tradeNo == null ? "" : tradeNo);
        b.addProperty("remark", "");
        b.addProperty("payType", 0);
        b.addProperty("chargeStatus", 1);
        b.addProperty("balance", String.valueOf(user.get("balance").getAsDouble()));    // after this movement
        list("gemBill").add(b);
    }

    /** Sets the order's dates from its start and hours (yyyy-MM-dd, HH:mm), the time left at now and its reletOption (1 while renting). */
    private static void orderTimes(JsonObject order, long now) {
        long start = order.get("startTimestamp").getAsLong();
        long end = start + order.get("wholeRentHour").getAsInt() * 3_600_000L;
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        java.text.SimpleDateFormat hour = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.CHINA);
        order.addProperty("orderStartDate", day.format(new java.util.Date(start)));
        order.addProperty("orderStartHour", hour.format(new java.util.Date(start)));
        order.addProperty("orderEndDate", day.format(new java.util.Date(end)));
        order.addProperty("orderEndHour", hour.format(new java.util.Date(end)));
        order.addProperty("expireMilliSecond", Math.max(0, end - now));
        order.addProperty("reletOption", order.get("orderStatus").getAsInt() == 1 ? 1 : 0);
    }

    private JsonObject unpaid(String tradeNo) {
        JsonObject pay = new JsonObject();
        pay.addProperty("tradeNo", tradeNo);
        pay.addProperty("payment", "unpaid");
        return pay;
    }

    // ---- the endpoints ----

    private void route(String path, Route route) {
        routes.put(path, route);
    }

    private void defineRoutes() {
        // games and home page
        route("/api/game/gameList", req -> "true".equals(req.q("onlyHot"))
                ? filter(list("games"), g -> g.get("hot").getAsBoolean()) : list("games").deepCopy());
        route("/api/game/getPlayedGame", req -> {
            String userId = s(user(req), "userId");
            List<String> played = new ArrayList<>();
            for (JsonObject o : orders.values()) if (userId.equals(s(o, "userId"))) played.add(s(o, "gameId"));
            return filter(list("games"), g -> played.contains(s(g, "gameId")));
        });
        route("/api/game/gameSelector", req -> selector(req.q("gameId")));
        route("/api/game/gameFilterSelector", req -> selector(req.q("gameId")));
        route("/api/game/customSelector", req -> {
            selector(req.q("gameId"));
            JsonObject game = selectorsOf(req.q("gameId"));
            return game == null ? new JsonArray() : game.getAsJsonArray("plans").deepCopy();
        });
        route("/api/game/listSelectors", req -> {
            JsonArray cards = new JsonArray();
            for (JsonElement group : selector(req.q("gameId")).getAsJsonArray("selector")) {
                JsonObject card = new JsonObject();
                card.addProperty("title", s(group.getAsJsonObject(), "name"));
                card.add("selector", group);
                cards.add(card);
            }
            return cards;
        });
        route("/api/game/quickLinks", req -> filter(list("quickLinks"), l -> s(l, "gameId").equals(req.q("gameId"))));
        route("/api/game/getGameBannerList", req -> filter(list("banners"), b -> s(b, "gameId").equals(req.q("gameId"))));
        route("/api/account/getAccounts", this::accountsFor);
        route("/api/account/getAccountDetail", req -> {
            JsonObject a = account(req.q("accountId"));
            String viewer = req.token == null ? null : tokens.get(req.token);
            if (viewer != null) {    // a logged-in user's look at an account is a foot point
                List<String> seen = footPoints.computeIfAbsent(viewer, k -> new ArrayList<>());
                seen.remove(s(a, "id"));
                seen.add(0, s(a, "id"));
                viewDays.computeIfAbsent(viewer, k -> new ConcurrentHashMap<>()).put(s(a, "id"), today());
            }
            return detailOf(a, viewer);
        });
        route("/api/account/checkAccountDetail", req -> {
            JsonObject a = account(req.q("accountId"));
            if (a.get("rentStatus").getAsInt() != 0) throw new ApiError(BAD_REQUEST, "账号已出租");
            return null;
        });
        route("/api/account/recommendSameAccounts", req -> {
            JsonObject a = account(req.q("accountId"));
            return beans(page(filter(list("accounts"), o -> s(o, "gameId").equals(s(a, "gameId")) && !s(o, "id").equals(s(a, "id"))), 0, 4));
        });
        route("/api/account/getRecommendAccounts", req -> beans(page(filter(list("accounts"),
                a -> req.q("gameId") == null || req.q("gameId").isEmpty() || req.q("gameId").equals(s(a, "gameId"))), 0, 6)));
        route("/api/account/commonPropDetail", req -> propDetail(account(req.q("accountId")), false));
        route("/api/account/wzHeroDetail", req -> propDetail(account(req.q("accountId")), true));
        route("/api/account/wzPropDetail", req -> propDetail(account(req.q("accountId")), false));
        route("/api/account/getBroadcastList", req -> broadcast(req.q("bid")));
        route("/api/account/userBehaviorBroadcast", req -> broadcast(req.q("dataId")));
        route("/api/search/getHotKeywords", req -> {
            String gameId = req.q("gameId");
            JsonArray out = new JsonArray();
            for (JsonElement e : list("hotKeywords")) {
                JsonObject k = e.getAsJsonObject();
                JsonElement word = k.get("keyword");
                if ((gameId == null || gameId.isEmpty() || gameId.equals(s(k, "gameId"))) && !out.contains(word)) out.add(word);
            }
            return out;
        });
        route("/api/search/getKeywordAssociation", req -> {
            // the titles of the game's accounts that hold the keyword
            JsonArray out = new JsonArray();
            for (JsonElement e : accountsFor(req)) {
                JsonObject k = new JsonObject();
                k.addProperty("keyword", s(e.getAsJsonObject(), "title"));
                k.addProperty("gameId", s(e.getAsJsonObject(), "gameId"));
                k.addProperty("gameName", s(e.getAsJsonObject(), "gameName"));
                out.add(k);
            }
            return out;
        });
        route("/api/common/getSysConf", req -> {
            JsonObject conf = data.get("sysConfig").deepCopy().getAsJsonObject();
            conf.addProperty("monkeyWsDomain", imUrl());
            JsonObject update = data.getAsJsonObject("update").deepCopy();
            if (compareVersions(s(update, "appVersion"), req.appVersion) > 0) {
                update.addProperty("url", baseUrl() + s(update, "url"));
                conf.add("update", update);
            }
            return conf;
        });
        route("/api/common/getAppThemeConfig", req -> data.get("appTheme").deepCopy());
        route("/api/common/getIndexPopup", req -> null);
        route("/api/common/finishShare", req -> null);
        route("/api/common/orchardRemind", req -> null);
        route("/api/common/saveApkUpdateInfo", req -> null);
        route("/api/sdk/commonPropClose", req -> null);
        route("/api/common/uploadImage", req -> {
            byte[] picture = filePart(req);
            if (picture.length == 0) throw new ApiError(BAD_REQUEST, "请选择图片");
            String path = "files/" + ids.incrementAndGet() + ".png";
            uploads.put(path, picture);
            return new com.google.gson.JsonPrimitive(baseUrl() + path);
        });
        route("/api/common/decodeQR", req -> new com.google.gson.JsonPrimitive(decodeQr(formField(req.rawBody, "base64"))));

        // login, phone binding, user
        route("/api/user/sendVCode", req -> { sendCode(req); return null; });
        route("/api/user/sendChangeNewVCode", req -> { sendCode(req); return null; });
        route("/api/user/sendChangeOldVCode", req -> { sendCode(req); return null; });
        route("/api/user/sendLogoffVCode", req -> { sendCode(req); return null; });
        route("/api/user/checkChangeOldVCode", req -> { checkCode(s(user(req), "phone"), req.q("vCode")); return null; });
        route("/api/user/postPhoneLogin", req -> { checkCode(req.q("phone"), req.q("vCode")); return login(req.q("phone")); });
        route("/api/user/phoneWechatLogin", req -> { checkCode(req.q("phone"), req.q("vCode")); return login(req.q("phone")); });
        route("/api/user/phoneQQLogin", req -> { checkCode(req.q("phone"), req.q("vCode")); return login(req.q("phone")); });
        route("/api/user/bindPhone", req -> bindPhone(req));
        route("/api/user/bindNewPhone", req -> bindPhone(req));
        route("/api/user/logoff", req -> {
            JsonObject user = user(req);
            checkCode(s(user, "phone"), req.q("vCode"));
            tokens.values().removeIf(id -> id.equals(s(user, "userId")));
            return null;
        });
        // third-party and carrier logins answer failure (their SDKs are stand-ins)
        route("/api/user/postIntegratedLogin", req -> { throw new ApiError(BAD_REQUEST, "一键登录不可用"); });
        route("/api/user/qqLogin", req -> { throw new ApiError(BAD_REQUEST, "QQ登录不可用"); });
        route("/api/user/wxLogin", req -> { throw new ApiError(BAD_REQUEST, "微信登录不可用"); });
        route("/api/user/unBind", req -> { user(req); return null; });
        route("/api/sdk/sdkRegister", req -> { throw new ApiError(BAD_REQUEST, "设备未注册"); });
        route("/api/user/getUserBase", this::userBase);
        route("/api/user/realNameDetection", req -> new com.google.gson.JsonPrimitive(
                user(req).get("idCardAuth").getAsInt() == 1 ? "/app/common/toast?desc=" + enc("您已完成实名认证")
                        : "/app/user/faceIdentity?actionType=0"));
        route("/api/user/getNewUserGift", req -> null);
        route("/api/user/logout", req -> {
            user(req);
            tokens.remove(req.token);
            return null;
        });
        route("/api/user/bindInfo", req -> {
            JsonObject user = user(req);
            JsonObject bean = new JsonObject();
            bean.addProperty("userId", Integer.parseInt(s(user, "userId")));
            bean.addProperty("phone", s(user, "phone"));
            bean.addProperty("authStatus", user.get("idCardAuth").getAsInt());
            bean.addProperty("realName", s(user, "realName"));
            bean.addProperty("wechatName", s(user, "wechatName"));
            bean.addProperty("qqName", s(user, "qqName"));
            bean.addProperty("confirmUnBind", 0);
            return bean;
        });
        route("/api/user/editUserProfile", req -> {
            JsonObject user = user(req);
            String nickName = req.str("nickName");
            String icon = req.str("userIcon");
            if (nickName != null) {
                if (nickName.isBlank() || nickName.length() > 16) throw new ApiError(BAD_REQUEST, "昵称需为1-16个字");
                user.addProperty("nickName", nickName.trim());
            }
            if (icon != null && !icon.isEmpty()) user.addProperty("icon", icon);
            return new com.google.gson.JsonPrimitive(s(user, "nickName"));
        });
        route("/api/user/getHeadIcon", req -> data.getAsJsonArray("headIcons").deepCopy());
        route("/api/user/getPunishRecordList", req -> {
            String type = req.q("type");     // none: all; else the status (0 unpaid, 1 paid, 3 cancelled)
            JsonArray mine = penaltiesOf(user(req));
            JsonArray shown = type == null || type.isEmpty() ? mine
                    : filter(mine, p -> String.valueOf(p.get("status").getAsInt()).equals(type));
            return page(shown, req.integer("pageNum", 0), req.integer("pageSize", 10));
        });
        route("/api/user/getPunishRecordDetail", req -> {
            JsonObject user = user(req);
            return penaltyBean(penalty(user, req.q("id")), user);
        });
        route("/api/user/payPunishRecordBill", req -> {
            JsonObject user = user(req);
            JsonObject p = penalty(user, req.q("id"));
            if (p.get("status").getAsInt() != 0) throw new ApiError(BAD_REQUEST, "该处罚无需支付");
            double price = p.get("punishPrice").getAsDouble();
            double balance = user.get("balance").getAsDouble();
            if (balance < price) throw new ApiError(40004, "余额不足");
            user.addProperty("balance", balance - price);
            p.addProperty("status", 1);
            addWalletRecord(user, "处罚支付", -price, 2);
            addGemBill(user, "处罚支付", price, 2, null);
            return penaltyBean(p, user);
        });
        route("/api/user/setAccountCollect", req -> {
            account(req.q("accountId"));
            List<String> list = collects.computeIfAbsent(s(user(req), "userId"), k -> new ArrayList<>());
            if (!list.contains(req.q("accountId"))) list.add(0, req.q("accountId"));
            return null;
        });
        route("/api/user/deleteUserCollect", req -> {
            String userId = s(user(req), "userId");
            collects.computeIfAbsent(userId, k -> new ArrayList<>()).removeAll(idsOf(req.body));
            remarks.getOrDefault(userId, new HashMap<>()).keySet().removeAll(idsOf(req.body));
            return null;
        });
        route("/api/user/accountCollectList", req -> {
            String userId = s(user(req), "userId");
            JsonArray mine = page(userAccounts(accountsByIds(collects.getOrDefault(userId, List.of())),
                    req, "state"), req.integer("pageNum", 0), req.integer("pageSize", 10));
            for (JsonElement e : mine) {   // the user's remark shows as the row's title
                String remark = remarks.getOrDefault(userId, Map.of()).get(s(e.getAsJsonObject(), "id"));
                if (remark != null) e.getAsJsonObject().addProperty("remarkTitle", remark);
            }
            return mine;
        });
        route("/api/user/collectAccountRemark", req -> {
            String userId = s(user(req), "userId");
            String accountId = s(account(req.str("accountId")), "id");
            if (!collects.getOrDefault(userId, List.of()).contains(accountId)) throw new ApiError(BAD_REQUEST, "请先收藏该账号");
            String content = req.str("content");
            if (content == null || content.isBlank()) throw new ApiError(BAD_REQUEST, "请输入内容");
            remarks.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).put(accountId, content.trim());
            return null;
        });
        route("/api/user/getHomeCollectData", req -> {
            JsonArray mine = filter(accountsByIds(collects.getOrDefault(s(user(req), "userId"), List.of())),
                    a -> s(a, "gameId").equals(req.q("gameId")));
            return mine.size() == 0 ? null : mine.get(0);
        });
        route("/api/user/footPointList", req -> {
            String userId = s(user(req), "userId");
            JsonArray seen = page(userAccounts(accountsByIds(footPoints.getOrDefault(userId, List.of())),
                    req, "status"), req.integer("pageNum", 0), req.integer("pageSize", 10));
            for (JsonElement e : seen) {   // the day it was seen heads its date row
                e.getAsJsonObject().addProperty("viewDay", viewDays.getOrDefault(userId, Map.of()).getOrDefault(s(e.getAsJsonObject(), "id"), today()));
            }
            return seen;
        });
        route("/api/user/deleteUserFootPoint", req -> {
            footPoints.computeIfAbsent(s(user(req), "userId"), k -> new ArrayList<>()).removeAll(idsOf(req.body));
            return null;
        });
        route("/api/user/getCouponList", req -> {
            String userId = s(user(req), "userId");
            // the app's CouponType: 1 待使用 (usable, stored as 0), 2 已过期; the data keeps 0 usable, 1 used, 2 expired
            int asked = req.integer("status", 1);
            int status = asked == 2 ? 2 : 0;
            JsonArray mine = filter(list("coupons"), c -> userId.equals(s(c, "userId")) && c.get("status").getAsInt() == status);
            JsonObject bean = new JsonObject();
            bean.addProperty("couponShareNum", 0);
            bean.add("userDiamondCoupons", page(mine, req.integer("pageNum", 0), req.integer("pageSize", 10)));
            return bean;
        });
        route("/api/user/getCouponHistory", req -> {
            String userId = s(user(req), "userId");
            // CouponType: 1 已使用, 2 已过期; empty or 全部历史记录 (-100) gives both
            int status = req.integer("status", -100);
            return page(filter(list("coupons"), c -> userId.equals(s(c, "userId")) && c.get("status").getAsInt() != 0
                            && (status <= 0 || status == c.get("status").getAsInt())),
                    req.integer("pageNum", 0), req.integer("pageSize", 10));
        });
        route("/api/user/openVipPayType", req -> {
            JsonObject user = user(req);
            JsonObject config = memberConfig(req.integer("memberConfigId", 0));
            JsonObject bean = new JsonObject();
            bean.add("memberConfigId", config.get("memberConfigId"));
            bean.add("realPrice", config.get("realPrice"));
            bean.add("paymentType", config.get("paymentType").deepCopy());
            bean.add("currentWxPayType", config.get("currentWxPayType"));
            bean.addProperty("diamondBalance", user.get("balance").getAsDouble());
            return bean;
        });
        route("/api/user/openVip", this::openVip);

        // orders
        route("/api/order/accountDetailForOrder", req -> {
            String viewer = req.token == null ? null : tokens.get(req.token);
            JsonObject d = detailOf(account(req.q("accountId")), viewer);
            if (req.integer("relet", 1) != 2) return d;
            // a renewal is priced on the plan of the viewer's order in use: only that plan is offered
            JsonObject order = orders.values().stream().filter(o -> s(o, "accountId").equals(req.q("accountId"))
                    && s(o, "userId").equals(viewer) && o.get("orderStatus").getAsInt() == 1).findFirst().orElse(null);
            if (order != null) d.add("tcs", filter(d.getAsJsonArray("tcs"), tc -> s(tc, "accountPriceType").equals(s(order, "accountPriceType"))));
            return d;
        });
        route("/api/order/confirmOrder", this::priceOf);
        route("/api/order/reletConfirmOrder", req -> {
            JsonObject order = order(req, req.str("orderNo"));
            req.query.put("accountId", s(order, "accountId"));
            req.query.put("accountPriceType", s(order, "accountPriceType"));
            req.query.put("chooseCoupon", "1");    // a renewal sends no coupon, so it takes none
            return priceOf(req);
        });
        route("/api/order/createOrder", req -> {
            JsonObject user = user(req);
            JsonObject account = account(req.str("accountId"));
            req.query.put("chooseCoupon", "1");
            JsonObject price = priceOf(req);
            double fee = price.get("realFee").getAsDouble();
            charge(user, fee, req.str("tradeNo"), "租号消费");
            useCoupon(price);
            if (price.has("memberConfigId")) user.add("memberConfigId", price.get("memberConfigId"));
            JsonObject order = new JsonObject();
            String orderNo = "O" + ids.incrementAndGet();
            order.addProperty("orderNo", orderNo);
            order.addProperty("outOrderId", "Z" + orderNo);
            order.addProperty("accountChannel", 2);   // a monkey account: the order detail starts IM for monkeyUserId
            order.addProperty("monkeyUserId", s(user, "userId"));
            order.addProperty("monkeyToken", "mk-" + Long.toHexString(random.nextLong()));
            order.addProperty("userId", s(user, "userId"));
            order.addProperty("accountId", s(account, "id"));
            order.addProperty("accountTitle", s(account, "title"));
            order.addProperty("gameId", s(account, "gameId"));
            order.addProperty("gameName", s(account, "gameName"));
            order.addProperty("serverName", s(account, "serverName"));
            if (account.has("startType")) order.add("accountStartType", account.get("startType"));
            addLaunchers(order, account);
            if (order.has("launcherInfoVo")) order.addProperty("orderData", orderData(orderNo, account));
            order.addProperty("orderStatus", 1);
            order.addProperty("orderStatusName", "租号中");
            order.addProperty("wholeRentHour", Math.max(1, req.integer("rentHour", 1)));
            order.addProperty("accountPriceType", req.integer("accountPriceType", 1));
            order.addProperty("accountRealPriceHour", String.valueOf(money(Double.parseDouble(price.get("totalFee").getAsString()) / Math.max(1, req.integer("rentHour", 1)))));
            order.addProperty("wholeTotalFee", price.get("totalFee").getAsString());
            order.addProperty("wholeTimeRentalFee", price.get("timeRentalFee").getAsString());
            order.addProperty("wholeCouponFee", price.get("couponFee").getAsString());
            order.addProperty("wholeRealFee", String.valueOf(fee));
            order.addProperty("firstRentalFee", String.valueOf(fee));
            order.addProperty("relRentalFee", "0");
            order.addProperty("tradeNo", req.str("tradeNo") == null ? "" : req.str("tradeNo"));
            long start = System.currentTimeMillis();
            order.addProperty("startTimestamp", start);
            order.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
            order.addProperty("createTimestamp", System.currentTimeMillis() + ids.get());
            orderTimes(order, start);
            orders.put(orderNo, order);
            footPoints.computeIfAbsent(s(user, "userId"), k -> new ArrayList<>()).add(0, s(account, "id"));
            viewDays.computeIfAbsent(s(user, "userId"), k -> new ConcurrentHashMap<>()).put(s(account, "id"), today());
            return order;
        });
        route("/api/order/getOrderDetail", req -> {
            JsonObject order = order(req, req.str("orderNo"));
            if (order.has("startTimestamp") && order.get("orderStatus").getAsInt() == 1) orderTimes(order, System.currentTimeMillis());
            JsonObject view = order.deepCopy();
            JsonObject zhw = new JsonObject();
            zhw.add("faceInfo", faceInfo(order));
            view.add("zhwOrderInfo", zhw);
            return view;
        });
        // number is the fee the app was quoted (a renewal checks it before paying)
        route("/api/order/checkCreateOrder", req -> {
            JsonObject user = user(req);
            JsonObject account = account(req.q("accountId"));
            checkNoUnpaidPenalty(user);
            boolean mine = orders.values().stream().anyMatch(o -> s(o, "accountId").equals(s(account, "id"))
                    && s(o, "userId").equals(s(user, "userId")) && o.get("orderStatus").getAsInt() == 1);
            if (!mine && account.get("rentStatus").getAsInt() != 0) throw new ApiError(BAD_REQUEST, "账号已出租");
            if (user.get("balance").getAsDouble() < req.decimal("number", 0)) throw new ApiError(40006, "余额不足，请直接支付");
            return null;
        });
        route("/api/order/preCreateOrder", req -> {
            JsonObject user = user(req);
            JsonObject account = account(req.str("accountId"));
            checkNoUnpaidPenalty(user);
            if (account.get("rentStatus").getAsInt() != 0) throw new ApiError(BAD_REQUEST, "账号已出租");
            if (req.integer("rentHour", 0) < 1) throw new ApiError(BAD_REQUEST, "租用时长不正确");
            req.query.put("chooseCoupon", "1");    // the coupon the order names, as createOrder takes it
            if (user.get("balance").getAsDouble() < priceOf(req).get("realFee").getAsDouble()) {
                throw new ApiError(40006, "余额不足，请直接支付");
            }
            return null;
        });
        route("/api/order/reletOrder", req -> {
            JsonObject user = user(req);
            JsonObject order = order(req, req.str("orderNo"));
            if (order.get("orderStatus").getAsInt() != 1) throw new ApiError(BAD_REQUEST, "订单已结束，无法续租");
            int hours = req.integer("rentHour", 0);
            if (hours < 1) throw new ApiError(BAD_REQUEST, "租用时长不正确");
            // charged as reletConfirmOrder quoted it
            req.query.put("accountId", s(order, "accountId"));
            req.query.put("accountPriceType", s(order, "accountPriceType"));
            req.query.put("chooseCoupon", "1");    // a renewal sends no coupon, so it takes none
            JsonObject price = priceOf(req);
            double fee = price.get("realFee").getAsDouble();
            charge(user, fee, req.str("tradeNo"), "续租消费");
            useCoupon(price);
            order.addProperty("wholeRentHour", order.get("wholeRentHour").getAsInt() + hours);
            order.addProperty("wholeTotalFee", String.valueOf(money(Double.parseDouble(s(order, "wholeTotalFee")) + price.get("totalFee").getAsDouble())));
            order.addProperty("wholeRealFee", String.valueOf(money(Double.parseDouble(s(order, "wholeRealFee")) + fee)));
            order.addProperty("relRentalFee", String.valueOf(money(Double.parseDouble(s(order, "relRentalFee")) + fee)));
            order.addProperty("wholeTimeRentalFee", String.valueOf(money(Double.parseDouble(s(order, "wholeTimeRentalFee"))
                    + price.get("timeRentalFee").getAsDouble())));
            order.addProperty("wholeCouponFee", String.valueOf(money(Double.parseDouble(s(order, "wholeCouponFee"))
                    + price.get("couponFee").getAsDouble())));
            orderTimes(order, System.currentTimeMillis());
            return order;
        });
        route("/api/order/complaintTypeListV2", req -> {
            order(req, req.q("orderNo"));
            return data.getAsJsonArray("complaintCategories").deepCopy();
        });
        route("/api/order/complaintOrder", req -> {
            String orderNo = req.str("orderNo");
            order(req, orderNo);
            int type = req.integer("complaintType", -1);
            String title = null;
            for (JsonElement c : data.getAsJsonArray("complaintCategories")) {
                for (JsonElement t : c.getAsJsonObject().getAsJsonArray("complaintTypeList")) {
                    if (t.getAsJsonObject().get("complaintType").getAsInt() == type) title = s(t.getAsJsonObject(), "complaintTitle");
                }
            }
            if (title == null) throw new ApiError(BAD_REQUEST, "请选择投诉类型");
            JsonObject record = new JsonObject();
            record.addProperty("orderNo", orderNo);
            record.addProperty("complaintType", String.valueOf(type));
            record.addProperty("complaintTitle", title);
            record.addProperty("complaintContent", req.str("complaintContent") != null ? req.str("complaintContent") : req.str("content"));
            record.addProperty("complaintImages", req.str("complaintImages") != null ? req.str("complaintImages") : req.str("images"));
            record.addProperty("complaintStatus", 0);
            record.addProperty("complaintStatusName", "处理中");
            record.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
            complaints.computeIfAbsent(orderNo, k -> new ArrayList<>()).add(0, record);
            return null;
        });
        route("/api/order/getComplaintList", req -> {
            order(req, req.q("orderNo"));
            JsonArray out = new JsonArray();
            complaints.getOrDefault(req.q("orderNo"), List.of()).forEach(out::add);
            return out;
        });
        route("/api/order/getOrderList", req -> {
            // the app's OrderType index: 0 全部, 1 租用中 and 2 已完成 (order states), 4 待付款, 5 退款/售后
            int type = req.integer("type", 0);
            return page(filter(ordersOf(req), o -> type == 0 || (type == 5 ? o.has("wholeRefundFee") : o.get("orderStatus").getAsInt() == type)),
                    req.integer("pageNum", 0), req.integer("pageSize", 10));
        });
        route("/api/order/getOrderCard", req -> filter(ordersOf(req), o -> o.get("orderStatus").getAsInt() == 1));
        route("/api/order/getOrderNotice", req -> new JsonArray());
        route("/api/order/updateOrderInfo", req -> {
            JsonObject order = order(req, req.str("orderId"));
            order.addProperty("orderStatus", 2);
            order.addProperty("orderStatusName", "已完成");
            order.addProperty("reletOption", 0);
            order.addProperty("expireMilliSecond", 0);
            return null;
        });
        route("/api/order/verifyBeforeRequestRefund", req -> {
            JsonObject order = order(req, req.q("orderNo"));
            if (order.get("orderStatus").getAsInt() != 1) throw new ApiError(BAD_REQUEST, "订单已结束，无法申请售后");
            return new com.google.gson.JsonPrimitive("/commonDialog?title=" + enc("申请退款") + "&content="
                    + enc("订单" + req.q("orderNo") + "可申请退款，请联系客服为您处理") + "&commit=" + enc("联系客服")
                    + "&cancel=" + enc("取消") + "&commitRoute=" + enc("/app/user/qiwe"));
        });
        route("/api/order/unlockGame", req -> {
            for (JsonObject o : orders.values()) if (req.q("code") != null && req.q("code").equals(s(o, "outOrderId"))) return order(req, s(o, "orderNo"));
            throw new ApiError(NOT_FOUND, "订单不存在");
        });
        route("/api/order/getOrderParams", req -> orderParams(req.q("gameType")));
        // face certification: a few tries a day per user; the result marks the plugin (bid) as certified
        route("/api/order/aliCertInitV2", req -> {
            JsonObject user = user(req);
            String name = req.str("name");
            String idCard = req.str("idcard");
            if (name == null || name.isBlank() || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) throw new ApiError(BAD_REQUEST, "身份信息有误");
            int left = certTimesLeft(user);
            if (left <= 0) throw new ApiError(BAD_REQUEST, "今日认证次数已用完，请明日重试");
            user.addProperty("certTimesLeft", left - 1);
            JsonObject cert = new JsonObject();
            cert.addProperty("certifyId", "CERT" + ids.incrementAndGet());
            cert.addProperty("orderNo", s(cert, "certifyId"));
            cert.addProperty("todayCheckTimes", left - 1);
            cert.addProperty("userId", s(user, "userId"));
            cert.addProperty("bid", req.integer("bid", 0));
            if (!data.has("certifications")) data.add("certifications", new JsonArray());
            list("certifications").add(cert);
            return cert;
        });
        route("/api/order/getAliCertResultV2", req -> {
            String uid = s(user(req), "userId");
            JsonArray mine = filter(data.has("certifications") ? list("certifications") : new JsonArray(),
                    c -> uid.equals(s(c, "userId")) && s(c, "orderNo").equals(req.q("orderNo")));
            if (mine.size() == 0) throw new ApiError(NOT_FOUND, "认证记录不存在");
            JsonObject cert = mine.get(0).getAsJsonObject();
            for (JsonElement e : list("plugins")) {
                JsonObject p = e.getAsJsonObject();
                if (uid.equals(s(p, "userId")) && p.get("id").getAsLong() == cert.get("bid").getAsLong()) p.addProperty("alreadyCert", true);
            }
            return cert;
        });
        route("/api/order/startGame", req -> null);

        // wallet (payment answers unpaid)
        route("/api/wallet/getDiamondGoods", req -> {
            JsonObject user = user(req);
            JsonObject bean = new JsonObject();
            bean.addProperty("balance", user.get("balance").getAsString());
            bean.addProperty("idCardAuth", user.get("idCardAuth").getAsInt());
            bean.add("goods", list("diamondGoods").deepCopy());
            return bean;
        });
        route("/api/wallet/getGemWalletBill", req -> {
            JsonObject user = user(req);
            String incomeType = req.q("incomeType");    // none: all; 1 income; 2 spending
            JsonArray bill = filter(ofMonth("gemBill", "dateDes", user, req.q("date")),
                    b -> incomeType == null || incomeType.isEmpty() || incomeType.equals(s(b, "type")));
            return page(newestFirst(bill, "dateDes"), req.integer("pageNum", 0), req.integer("pageSize", 10));
        });
        route("/api/wallet/applyHistory", req -> page(filter(ofMonth("walletRecords", "createTime", user(req), req.q("date")),
                r -> r.get("type").getAsInt() == 1), req.integer("pageNum", 0), req.integer("pageSize", 10)));
        route("/api/wallet/walletRecentList", req -> {
            JsonArray mine = ofMonth("walletRecords", "createTime", user(req), null);
            return page(newestFirst(mine, "createTime"), req.integer("pageNum", 0), req.integer("pageSize", 10));
        });
        route("/api/wallet/walletPay", req -> {
            user(req);
            JsonObject user = user(req);
            double money = req.decimal("money", 0);
            if (money <= 0) throw new ApiError(BAD_REQUEST, "金额不正确");
            JsonObject trade = new JsonObject();
            String tradeNo = "W" + ids.incrementAndGet();
            trade.addProperty("userId", s(user, "userId"));
            trade.addProperty("money", money);
            trade.addProperty("paid", paymentsPaid);
            trade.addProperty("used", false);
            trades.put(tradeNo, trade);
            if (paymentsPaid) {      // the provider's notice: the money comes into the wallet
                user.addProperty("balance", money(user.get("balance").getAsDouble() + money));
                addWalletRecord(user, req.integer("type", 1) == 1 ? "支付宝充值" : "微信充值", money, 1);
                addGemBill(user, "充值钻石", money, 1, tradeNo);
            }
            return unpaid(tradeNo);
        });

        // messages
        route("/api/message/getMessageType", req -> {
            String userId = s(user(req), "userId");
            JsonArray out = new JsonArray();
            for (JsonElement e : list("messageTypes")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                int sender = t.get("sender").getAsInt();
                JsonArray mine = newestFirst(filter(list("messages"), m -> userId.equals(s(m, "userId")) && m.get("sender").getAsInt() == sender));
                t.addProperty("unReadNum", filter(mine, m -> !m.get("read").getAsBoolean()).size());
                if (mine.size() > 0) {   // the type's latest message
                    t.addProperty("msg", s(mine.get(0).getAsJsonObject(), "title"));
                    t.addProperty("time", mine.get(0).getAsJsonObject().get("time").getAsLong());
                }
                out.add(t);
            }
            return out;
        });
        route("/api/message/getMsgList", req -> {
            String userId = s(user(req), "userId");
            int sender = req.integer("sender", -1);
            JsonArray mine = newestFirst(filter(list("messages"), m -> userId.equals(s(m, "userId")) && (sender < 0 || m.get("sender").getAsInt() == sender)));
            JsonObject bean = new JsonObject();
            // MessageListActivity counts its pages from 1
            bean.add("list", page(mine, req.integer("pageNum", 1) - 1, req.integer("pageSize", 10)));
            return bean;
        });
        route("/api/message/readAllMsg", req -> {
            String userId = s(user(req), "userId");
            for (JsonElement e : list("messages")) if (userId.equals(s(e.getAsJsonObject(), "userId"))) e.getAsJsonObject().addProperty("read", true);
            return null;
        });

        // safety checks
        route("/api/safety/getUserPlugin", req -> {
            JsonObject user = user(req);
            String uid = s(user, "userId");
            JsonArray mine = filter(list("plugins"), p -> uid.equals(s(p, "userId")));
            for (JsonElement e : mine) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("certTimes", certTimesLeft(user));
                if (!p.has("alreadyCert")) p.addProperty("alreadyCert", false);
                p.addProperty("balance", String.valueOf(user.get("balance").getAsDouble()));
                p.addProperty("needPay", String.valueOf(unlockFee(p)));
            }
            return mine;
        });
        // lifts the plugin record: a banned level needs the face certification and pays the fee from the balance
        route("/api/safety/applyUnlock", req -> {
            JsonObject user = user(req);
            JsonObject plugin = null;
            for (JsonElement e : list("plugins")) {
                JsonObject p = e.getAsJsonObject();
                if (s(user, "userId").equals(s(p, "userId")) && String.valueOf(p.get("id").getAsLong()).equals(req.q("id"))) plugin = p;
            }
            if (plugin == null) throw new ApiError(NOT_FOUND, "未查询到外挂记录");
            double fee = unlockFee(plugin);
            if (fee > 0) {
                if (!plugin.has("alreadyCert") || !plugin.get("alreadyCert").getAsBoolean()) throw new ApiError(BAD_REQUEST, "请先完成实名认证");
                double balance = user.get("balance").getAsDouble();
                if (balance < fee) throw new ApiError(40006, "余额不足");
                user.addProperty("balance", balance - fee);
                addWalletRecord(user, "解除处罚", -fee, 2);
                addGemBill(user, "解除处罚", fee, 2, null);
            }
            list("plugins").remove(plugin);
            return null;
        });
        route("/api/safety/getOrderParams", req -> {
            JsonObject order = orders.get(String.valueOf(req.q("orderId")));
            return order == null ? orderParams(null) : orderParams(s(order, "gameId"));
        });
        route("/api/safety/uploadRootHit", req -> null);

        // behaviour tracking
        route("/api/sdk/userBehavior", req -> { trackEvents.add(gson.toJsonTree(req.query)); return null; });
        route("/api/sdk/userBehaviorBatch", req -> { if (req.body.isJsonArray()) req.body.getAsJsonArray().forEach(trackEvents::add); return null; });
        route("/api/sdk/recommendBehaviorBatch", req -> { if (req.body.isJsonArray()) req.body.getAsJsonArray().forEach(trackEvents::add); return null; });

        // ZHW host: launch and order view of an order by its outOrderId
        route("/api/trade/order/orderView", req -> {
            JsonObject view = zhwOrder(req.q("orderId")).deepCopy();
            view.add("orderInfo", view.deepCopy());
            view.add("faceInfo", faceInfo(view));
            return view;
        });
        route("/api/trade/order/getLoginData", req -> {
            JsonObject order = zhwOrder(req.q("orderId"));
            JsonObject pass = new JsonObject();
            pass.addProperty("accountNo", "acc" + s(order, "accountId"));
            pass.addProperty("pass", "pw" + s(order, "accountId"));
            pass.addProperty("packageName", s(launchType(order), "packageName"));
            pass.addProperty("tip", "复制账号密码后在游戏内登录");
            return pass;
        });
        route("/api/trade/getAccountCallStatusNew", req -> {
            zhwOrder(req.q("orderId"));
            JsonObject status = new JsonObject();
            status.addProperty("status", 0);
            return status;
        });
        route("/api/trade/getLogTypeNew", req -> {
            JsonObject order = zhwOrder(req.q("orderId"));
            JsonObject type = launchType(order);
            JsonObject model = new JsonObject();
            model.add("status", type.get("status"));
            model.addProperty("expireMilliSecond", order.get("expireMilliSecond").getAsLong() / 1000);    // seconds: the launcher helper reads them so
            model.addProperty("qrLinkPattern", s(type, "qrLinkPattern"));
            return model;
        });
        route("/api/trade/getScanLoginConf", req -> { zhwOrder(req.q("orderId")); return new JsonObject(); });
        route("/api/trade/selectGameStartParamNew", req -> {
            JsonObject type = launchType(zhwOrder(req.q("orderId")));
            if (type.get("status").getAsInt() != 1) throw new ApiError(BAD_REQUEST, "该订单不是扫码上号");
            JsonObject params = new JsonObject();
            params.add("packageName", type.get("packageName"));
            params.add("gameName", type.get("gameName"));
            params.addProperty("model", 0);
            params.add("checkVpn", type.get("checkVpn"));
            return new com.google.gson.JsonPrimitive(cipher(true, SCAN_PARAMS_KEY, params.toString()));
        });
        // the login QR link of a scan order: it must be a link of the order's game (its launch type's pattern)
        route("/api/trade/refeshQRLogLink", req -> {
            JsonObject type = launchType(zhwOrder(req.q("orderId")));
            String pattern = s(type, "qrLinkPattern");
            String link = req.q("QRLink");
            if (pattern == null || link == null || !link.matches(pattern)) throw new ApiError(BAD_REQUEST, "二维码不是本游戏的登录码，请重新截图");
            return null;
        });
        route("/api/trade/order/uploadLoginLog", req -> null);
        // the packages whose installed copies are checked before a scan login (request and answer in ParamEncryptor's cipher)
        route("/api/plug/v", req -> {
            JsonObject ask = JsonParser.parseString(cipher(false, SAFETY_KEY, req.q("data"))).getAsJsonObject();
            JsonObject type = launchType(zhwOrder(s(ask, "orderId")));
            JsonObject app = new JsonObject();
            app.add("packageName", type.get("packageName"));
            JsonArray apps = new JsonArray();
            apps.add(app);
            JsonObject params = new JsonObject();
            params.add("packageName", type.get("packageName"));
            params.add("appSignArray", apps);
            return new com.google.gson.JsonPrimitive(encrypt(params.toString()));
        });
        route("/api/plug/x", req -> null);
        // 1 once the order waits for no face check (its faceStatus is not 2, facing)
        route("/api/king/getOrderFaceResult", req -> new com.google.gson.JsonPrimitive(faceInfo(zhwOrder(req.q("orderId"))).get("faceStatus").getAsInt() == 2 ? 0 : 1));
        route("/api/facehelper/hasFace", req -> null);
        route("/api/user/course/add", req -> null);

        // cloud game (the streaming service is a stand-in: no license is granted)
        route("/api/hmy/checkErrorRelieve", req -> null);
        route("/api/hmy/getAuthLicense", req -> cloudLicense(req, zhwOrder(req.q("dataId")), 0));
        route("/api/hmy/getRentLicenseV2", req -> cloudLicense(req, zhwOrder(req.q("orderId")), 1001));
        route("/api/trade/saveAccountAuth", req -> null);
        route("/api/hmy/saveCode", req -> null);
        route("/api/hmy/getOrderStatus", req -> {
            JsonObject order = zhwOrder(req.q("orderId"));
            return new com.google.gson.JsonPrimitive(order.get("orderStatus").getAsInt() == 1 ? 0 : 1);   // 0: order in use
        });
        route("/api/hmy/startReported", req -> null);
        route("/api/trade/order/preRenew", req -> { zhwOrder(req.q("orderId")); return null; });
        route("/api/trade/order/renew", req -> { throw new ApiError(BAD_REQUEST, "续租需支付"); });
    }

    /** The launch type record (status, package, QR pattern …) of the order's account. */
    private JsonObject launchType(JsonObject order) throws ApiError {
        for (JsonElement e : list("launchTypes")) {
            if (s(e.getAsJsonObject(), "accountId").equals(s(order, "accountId"))) return e.getAsJsonObject();
        }
        throw new ApiError(NOT_FOUND, "无上号方式");
    }

    /** License of a cloud order in use for the user type (1001: renter), with the game and the time left in milliseconds. */
    private JsonObject cloudLicense(Req req, JsonObject order, int userType) throws ApiError {
        JsonObject user = user(req);
        JsonObject type = launchType(order);
        if (type.get("status").getAsInt() != 2) throw new ApiError(BAD_REQUEST, "该订单不是云游戏");
        if (order.get("orderStatus").getAsInt() != 1) throw new ApiError(BAD_REQUEST, "订单已结束");
        JsonObject bean = new JsonObject();
        bean.addProperty("orderId", s(order, "outOrderId"));
        bean.addProperty("userId", s(user, "userId"));
        bean.addProperty("userToken", req.token);
        bean.addProperty("token", req.token);
        bean.addProperty("userType", userType);
        bean.addProperty("accessKeyId", "hmy-" + s(order, "accountId"));
        bean.addProperty("channelId", "zhzx");
        bean.add("packageName", type.get("packageName"));
        bean.addProperty("playTime", order.get("expireMilliSecond").getAsLong());
        bean.addProperty("instantStatus", true);
        bean.addProperty("orientaion", 0);
        return bean;
    }

    /** Face certifications the user has left today (pluginRules.certTimesPerDay at first). */
    private int certTimesLeft(JsonObject user) {
        return user.has("certTimesLeft") ? user.get("certTimesLeft").getAsInt()
                : data.getAsJsonObject("pluginRules").get("certTimesPerDay").getAsInt();
    }

    /** What lifting the plugin record costs: the banned levels pay pluginRules.bannedUnlockFee, warnings nothing. */
    private double unlockFee(JsonObject plugin) {
        JsonObject rules = data.getAsJsonObject("pluginRules");
        return plugin.get("plugBannedLevel").getAsInt() >= rules.get("bannedLevel").getAsInt() ? rules.get("bannedUnlockFee").getAsDouble() : 0;
    }

    /** The value of a form field of a multipart body, or "". */
    private static String formField(String body, String name) {
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) return "";
        int start = body.indexOf("\r\n\r\n", at);
        if (start < 0) return "";
        int end = body.indexOf("\r\n--", start + 4);
        return body.substring(start + 4, end < 0 ? body.length() : end).trim();
    }

    /** The text of the QR code in a Base64 picture (zxing core), or a refusal when none is found. */
    private static String decodeQr(String base64) throws ApiError {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(base64)));
            if (image == null) throw new ApiError(BAD_REQUEST, "图片无法识别");
            int w = image.getWidth(), h = image.getHeight();
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            com.google.zxing.BinaryBitmap bitmap = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(w, h, pixels)));
            Map<com.google.zxing.DecodeHintType, Object> hints = new HashMap<>();
            hints.put(com.google.zxing.DecodeHintType.TRY_HARDER, Boolean.TRUE);
            return new com.google.zxing.MultiFormatReader().decode(bitmap, hints).getText();
        } catch (com.google.zxing.NotFoundException | IOException | IllegalArgumentException e) {
            throw new ApiError(BAD_REQUEST, "未识别到二维码");
        }
    }

    private JsonObject zhwOrder(String outOrderId) throws ApiError {
        for (JsonObject o : orders.values()) if (outOrderId != null && outOrderId.equals(s(o, "outOrderId"))) return endIfOver(o);
        throw new ApiError(NOT_FOUND, "订单不存在");
    }

    /** The launcher and game (LauncherGameInfo) an account is played through, their downloads on this server. */
    private void addLaunchers(JsonObject into, JsonObject account) {
        for (String[] key : new String[][]{{"launcher", "launcherInfoVo"}, {"launcherGame", "launcherGameInfo"}}) {
            if (!account.has(key[0])) continue;
            JsonObject info = data.getAsJsonObject("launchers").getAsJsonObject(s(account, key[0])).deepCopy();
            info.addProperty("downloadUrl", baseUrl() + s(info, "downloadUrl"));
            into.add(key[1], info);
        }
        into.remove("launcher");
        into.remove("launcherGame");
    }

    /** The order data the launcher opens the game with: the order, the game package and the login, Base64. */
    private String orderData(String orderNo, JsonObject account) {
        JsonObject od = new JsonObject();
        od.addProperty("orderId", "Z" + orderNo);
        od.addProperty("packageName", s(data.getAsJsonObject("launchers").getAsJsonObject(s(account, "launcherGame")), "packageName"));
        od.addProperty("accountNo", "acc" + s(account, "id"));
        return java.util.Base64.getEncoder().encodeToString(od.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The face check state of the order (GameOrderFaceVo): faceStatus 0 none, 1 timed out, 2 facing, 3 dismissed. */
    private static JsonObject faceInfo(JsonObject order) {
        JsonObject face = new JsonObject();
        int status = order.has("faceStatus") ? order.get("faceStatus").getAsInt() : 0;
        face.addProperty("showRestartPeaceGameNotice", false);
        face.addProperty("showRestartPeaceGameNoticeId", 0);
        face.addProperty("faceDesc", status == 2 ? "号主正在验证，请稍候" : "");
        face.addProperty("timeStopDesc", status == 2 ? "验证期间暂停计时" : "");
        face.addProperty("countdownSecond", status == 2 ? 300 : 0);
        face.addProperty("countupSecond", 0);
        face.addProperty("addMinute", 0);
        face.addProperty("timeStop", status == 2);
        face.addProperty("route", "");
        face.addProperty("faceStatus", status);
        return face;
    }

    private JsonObject selector(String gameId) throws ApiError {
        JsonArray games = filter(list("games"), g -> s(g, "gameId").equals(gameId));
        if (games.size() == 0) throw new ApiError(NOT_FOUND, "游戏不存在");
        JsonObject bean = new JsonObject();
        JsonObject game = selectorsOf(gameId);
        bean.add("selector", game == null ? new JsonArray() : game.getAsJsonArray("selector").deepCopy());
        // the props group: the game's props by category, each choosable by its id
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        for (JsonElement e : filter(list("props"), p -> gameId.equals(s(p, "gameId")))) {
            JsonObject prop = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("name", s(prop, "name"));
            item.addProperty("propId", s(prop, "propId"));
            item.addProperty("quality", prop.get("quality").getAsInt());
            item.addProperty("type", s(prop, "category"));
            byCategory.computeIfAbsent(s(prop, "category"), k -> new JsonArray()).add(item);
        }
        if (!byCategory.isEmpty()) {
            JsonObject props = new JsonObject();
            props.addProperty("name", "道具");
            props.addProperty("propName", "props");
            props.addProperty("type", 0);
            props.addProperty("multiple", 1);
            props.addProperty("isGloryKing", 0);
            JsonArray contains = new JsonArray();
            JsonArray items = new JsonArray();
            byCategory.forEach((name, list) -> {
                contains.add(name);
                JsonObject category = new JsonObject();
                category.addProperty("name", name);
                category.add("items", list);
                items.add(category);
            });
            props.add("contains", contains);
            props.add("items", items);
            bean.add("props", props);
        }
        return bean;
    }

    /**
     * Who rented what lately (newest first): of the account, or of every account for an empty id
     * (the home tab), with the display timings the app's loop reads.
     */
    private JsonObject broadcast(String accountId) throws ApiError {
        boolean all = accountId == null || accountId.isEmpty();
        if (!all) account(accountId);
        JsonArray messages = new JsonArray();
        orders.values().stream().filter(o -> all || s(o, "accountId").equals(accountId))
                .sorted((a, b) -> Long.compare(b.get("createTimestamp").getAsLong(), a.get("createTimestamp").getAsLong()))
                .forEach(o -> {
                    JsonObject user = userById(s(o, "userId"));
                    String name = user == null ? "用户" : s(user, "nickName");
                    JsonObject m = new JsonObject();
                    m.addProperty("message", name.charAt(0) + "**租了" + s(o, "accountTitle"));
                    m.addProperty("route", "/account/detail?id=" + s(o, "accountId"));
                    m.addProperty("outTime", "刚刚");
                    messages.add(m);
                });
        JsonObject bean = new JsonObject();
        bean.addProperty("openMill", 5000);
        bean.addProperty("showMill", 3000);
        bean.addProperty("checkMill", 3000);
        bean.add("broadcastMessageVos", messages);
        return bean;
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** The account's props as PropDetailBeans, with the game's props of the same category counted. */
    private Map<String, JsonArray> propsOf(JsonObject account) {
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        List<String> owned = new ArrayList<>();
        if (account.has("props")) account.getAsJsonArray("props").forEach(p -> owned.add(p.getAsString()));
        for (JsonElement e : filter(list("props"), p -> owned.contains(s(p, "propId")))) {
            JsonObject prop = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("propId", s(prop, "propId"));
            item.addProperty("name", s(prop, "name"));
            item.addProperty("quality", prop.get("quality").getAsInt());
            item.addProperty("parentName", prop.has("hero") ? s(prop, "hero") : s(prop, "category"));
            byCategory.computeIfAbsent(s(prop, "category"), k -> new JsonArray()).add(item);
        }
        return byCategory;
    }

    /** PropCountBeans: per category the props owned, of how many the game has. */
    private JsonArray propCounts(JsonObject account) {
        JsonArray out = new JsonArray();
        propsOf(account).forEach((category, items) -> {
            JsonObject count = new JsonObject();
            count.addProperty("gameId", s(account, "gameId"));
            count.addProperty("propTypeName", category);
            count.addProperty("ownNum", String.valueOf(items.size()));
            count.addProperty("totalNum", String.valueOf(filter(list("props"),
                    p -> s(p, "gameId").equals(s(account, "gameId")) && category.equals(s(p, "category"))).size()));
            count.add("items", items);
            out.add(count);
        });
        return out;
    }

    /** CommonPropDetailBean / MOBAPropDetailBean of the account: counts and props by category (by hero for heroes). */
    private JsonObject propDetail(JsonObject account, boolean byHero) {
        JsonObject bean = new JsonObject();
        bean.addProperty("gameId", s(account, "gameId"));
        bean.addProperty("worth", s(account, "worth"));
        bean.add("propCount", propCounts(account));
        JsonArray props = new JsonArray();
        propsOf(account).forEach((category, items) -> {
            JsonObject group = new JsonObject();
            group.addProperty("name", category);
            if (byHero) {
                Map<String, JsonArray> heroes = new LinkedHashMap<>();
                items.forEach(i -> heroes.computeIfAbsent(s(i.getAsJsonObject(), "parentName"), k -> new JsonArray()).add(i));
                JsonArray skins = new JsonArray();
                heroes.forEach((hero, list) -> {
                    JsonObject h = new JsonObject();
                    h.addProperty("name", hero);
                    h.add("items", list);
                    skins.add(h);
                });
                group.add("heroSkins", skins);
            } else {
                group.add("items", items);
            }
            props.add(group);
        });
        bean.add("props", props);
        return bean;
    }

    /** The game the device must have: the package its accounts' launch types name, its signature, and whether a mismatch passes (publisher 1) or stops with popMsg. */
    private JsonObject orderParams(String gameId) {
        JsonObject bean = new JsonObject();
        JsonObject game = null;
        for (JsonElement g : list("games")) if (s(g.getAsJsonObject(), "gameId").equals(gameId)) game = g.getAsJsonObject();
        String packageName = null;
        for (JsonElement t : list("launchTypes")) for (JsonElement a : list("accounts")) {
            boolean ofGame = s(a.getAsJsonObject(), "id").equals(s(t.getAsJsonObject(), "accountId")) && s(a.getAsJsonObject(), "gameId").equals(gameId);
            if (packageName == null && ofGame) packageName = s(t.getAsJsonObject(), "packageName");
        }
        bean.addProperty("packageName", packageName);
        if (game != null) for (String f : new String[]{"appSign", "publisher", "popMsg"}) if (game.has(f)) bean.add(f, game.get(f));
        // the games the device must have: an encrypted JSON list of AppSignBean (ParamEncryptor.decode)
        JsonArray check = new JsonArray();
        JsonObject app = new JsonObject();
        app.addProperty("packageName", packageName);
        if (game != null) app.add("appSign", game.get("appSign"));
        check.add(app);
        bean.addProperty("checkGame", encrypt(check.toString()));
        return bean;
    }

    static final String SAFETY_KEY = "SAFETY_CHECK_PARAM_KEY";
    /** Key of ResponseCipher, which the launch host's scan parameters travel in. */
    static final String SCAN_PARAMS_KEY = "RESPONSE_CIPHER_KEY_PLACEHOLDER";

    /** AES/ECB/PKCS5 with the key's SHA-256 (first 16 bytes), Base64 text: encrypts, or decrypts when [encrypt] is false. */
    static String cipher(boolean encrypt, String key, String text) {
        try {
            byte[] k = java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(encrypt ? javax.crypto.Cipher.ENCRYPT_MODE : javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(k, "AES"));
            return encrypt ? java.util.Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)))
                    : new String(c.doFinal(java.util.Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's ParamEncryptor cipher: AES/ECB/PKCS5 with the shared key, as Base64 text. */
    static String encrypt(String plain) {
        try {
            byte[] key = java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("SHA-256")
                    .digest("SAFETY_CHECK_PARAM_KEY".getBytes(StandardCharsets.UTF_8)), 16);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"));
            return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AccountDetailBean of the account as the viewer (user id or null) sees it: collect state and count,
     * rent plans (tcs) and hour discounts from the data file, and the day price.
     */
    private JsonObject detailOf(JsonObject account, String viewer) {
        JsonObject d = account.deepCopy();
        addLaunchers(d, account);
        String id = s(account, "id");
        double hour = account.get("priceHour").getAsDouble();
        d.addProperty("collect", viewer != null && collects.getOrDefault(viewer, List.of()).contains(id) ? 1 : 0);
        d.addProperty("collectNum", collects.values().stream().filter(l -> l.contains(id)).count());
        JsonArray tcs = new JsonArray();
        for (JsonElement e : list("rentPlans")) {
            JsonObject plan = e.getAsJsonObject();
            int hours = plan.get("recHour").getAsInt();
            double price = money(hour * hours * plan.get("discount").getAsDouble());
            JsonObject tc = new JsonObject();
            for (String f : new String[]{"name", "accountPriceType", "minHour", "maxHour", "recHour"}) tc.add(f, plan.get(f));
            tc.addProperty("price", String.valueOf(price));
            tc.addProperty("outPrice", String.valueOf(money(hour * hours)));
            tc.addProperty("hourPrice", String.valueOf(money(price / hours)));
            tc.addProperty("time", hours + "小时");
            tcs.add(tc);
            if (hours == 24) d.addProperty("price24", String.valueOf(price));
        }
        d.add("tcs", tcs);
        JsonArray discounts = new JsonArray();
        for (JsonElement e : list("hourDiscounts")) {
            JsonObject hd = new JsonObject();
            hd.add("content", e.getAsJsonObject().get("content"));
            discounts.add(hd);
        }
        d.add("hourDiscount", discounts);
        d.addProperty("priceHour", String.valueOf(hour));
        d.addProperty("minHour", list("rentPlans").get(0).getAsJsonObject().get("minHour").getAsInt());
        // props and skins: counts per category, and for 王者荣耀 the skin counts as extendAttribute
        JsonArray propList = propCounts(account);
        d.add("propList", propList);
        JsonArray counts = new JsonArray();
        for (JsonElement e : propList) {
            JsonObject c = new JsonObject();
            c.addProperty("upContent", s(e.getAsJsonObject(), "ownNum"));
            c.addProperty("downContent", s(e.getAsJsonObject(), "propTypeName"));
            counts.add(c);
        }
        d.add("propCounts", counts);
        d.addProperty("hasProp", propList.size() > 0 ? 1 : 0);
        if ("1".equals(s(account, "gameId"))) {
            JsonArray skinTypes = new JsonArray();
            for (JsonElement e : propList) {
                JsonObject t = new JsonObject();
                t.addProperty("name", s(e.getAsJsonObject(), "propTypeName"));
                t.addProperty("ownedNum", Integer.parseInt(s(e.getAsJsonObject(), "ownNum")));
                t.addProperty("totalNum", Integer.parseInt(s(e.getAsJsonObject(), "totalNum")));
                skinTypes.add(t);
            }
            d.addProperty("extendAttribute", skinTypes.toString());
        }
        d.remove("props");
        d.addProperty("gameType", Integer.parseInt(s(account, "gameId")));
        return d;
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
