// Stand-in for the app's web API: the calls of http/RetrofitService under /app/, answered as HttpResult JSON from
// the content in data.json (next to this class on the class path) and from what it is sent: accounts, image and
// SMS codes, tokens, paging. Image paths in the data ("img/...") are served by the stand-in itself as small
// generated PNGs, and news pages ("news/<id>.htm") as small HTML pages; replies carry them as absolute URLs of url().
package com.norvaza.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * The synchronized handle serves one request at a time by path prefix: /img/ gets a one-colour
 * PNG, /news/<id>.htm a page built from that news row, and /app/ goes to call. call picks a
 * handler by method and path, and its result is wrapped as status and data, or as a Fail's status
 * (status 0 gives a 404). Accounts from data.json, tokens, image codes, SMS codes and feedback
 * live only in memory. Account changes need their calls in order: first an image code per
 * deviceId, then appSendPhoneCode, which uses that code up, then register or appForgetPass, which
 * use up the SMS code. Login drops the phone's earlier token, and token calls go through session.
 */
public class ApiServer {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    // The codes of the app's http.CodeAPI that this stand-in answers with.
    static final int SUCCESS = 1;
    static final int TOKEN_IS_NULL = 20002;
    static final int NO_USER = 20003;
    static final int PASSWORD_ERROR = 20005;
    static final int PASSWORD_NOT_SAME = 20009;
    static final int TOKEN_LOSE = 20010;
    static final int JUDGE_ERROR = 30003;
    static final int PHONE_IS_BING = 30009;
    static final int PHONE_NUM_ERROR = 30010;
    static final int TEACHER_NO_EXIST = 40012;
    static final int IMAGE_CODE_ERROR = 70010;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final int ROOM_MESSAGES = 3;   // messages a room shows on the home screen
    private static final int HOME_VIDEOS = 4;     // videos the home screen shows

    /** A failed call: its CodeAPI status, or 0 for a path that is not part of the API (HTTP 404). */
    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status) {
            super(null, null, false, false);
            this.status = status;
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> accounts = new HashMap<>();   // phone -> account
    private final Map<String, String> tokens = new HashMap<>();         // current token -> phone
    private final Map<String, String> imageCodes = new HashMap<>();     // deviceId -> image code
    private final Map<String, String> smsCodes = new HashMap<>();       // phone -> SMS code
    private final List<JsonObject> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            accounts.put(str(a.getAsJsonObject(), "phone"), a.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 picks a free one. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The image code last drawn for a device, as the user reads it off the picture. */
    public synchronized String imageCode(String deviceId) {
        return imageCodes.get(deviceId);
    }

    /** The SMS code last sent to a phone, as the user reads it off the message. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The feedback stored so far: account, phone and content of each. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + api.url() + "app/");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", picture(path));
            } else if (path.startsWith("/news/")) {
                JsonObject row = newsRow(path.substring(6).replace(".htm", ""));
                if (row == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + str(row, "title") + "</title></head><body><h3>"
                            + str(row, "title") + "</h3><p>" + str(row, "channel_name") + " " + str(row, "release_date")
                            + "</p></body></html>";
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/app/")) {
                JsonObject result = new JsonObject();
                try {
                    JsonElement reply = call(ex.getRequestMethod() + " " + path.substring(5), params(ex));
                    result.addProperty("status", SUCCESS);
                    if (reply != null) {
                        result.add("data", absolute(reply.deepCopy()));
                    }
                } catch (Fail f) {
                    if (f.status == 0) {
                        send(ex, 404, "text/plain", new byte[0]);
                        return;
                    }
                    result.addProperty("status", f.status);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query string parameters, plus the form-encoded body of a POST. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equals(ex.getRequestMethod())) {
            decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void decode(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Turns the relative paths of the data ("img/...", "news/...") into URLs of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("img/") || s.startsWith("news/")) {
                return new JsonPrimitive(url() + s);
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- calls

    private JsonElement call(String call, Map<String, String> p) {
        switch (call) {
            case "GET index.htm":
                return home();
            case "GET noteNum.htm":
                return obj("noteNum", data.get("noteNum"), "todayNoteNum", data.get("todayNoteNum"));
            case "GET jingu.htm":
                return obj("img_path", data.get("popup"));
            case "GET articleIndex.htm":
                return news(p);
            case "GET kecheng.htm":
                return page(videos(), p, 20);
            case "GET xuangu.htm":
                return data.get("selStock");
            case "GET wxnumber.htm":
                return obj("wechatNumber", data.get("wechatNumber"));
            case "GET newLiveInfo.htm":
                return liveMessages(p);
            case "GET appTeacherDetail.htm":
                session(p);
                return without(teacher(p.get("teacherId")), "messages");
            case "GET appPeriodicalList.htm":
                return periodicals(p);
            case "POST user/getImageCode.htm":
                return imageCode(p);
            case "POST appSendPhoneCode.htm":
                sendSms(p);
                return null;
            case "POST user/register.htm":
                register(p);
                return new JsonObject();
            case "POST phone/login.htm":
                return login(p);
            case "POST auth/phone/logout.htm":
                session(p);
                tokens.remove(p.get("token"));
                return new JsonObject();
            case "POST user/appForgetPass.htm":
                forgetPass(p);
                return new JsonObject();
            case "POST appFeedback.htm":
                feedback(p);
                return new JsonObject();
            default:
                throw new Fail(0);
        }
    }

    private JsonObject home() {
        JsonArray room = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("teachers")) {
            JsonObject teacher = t.getAsJsonObject();
            JsonObject live = without(teacher, "messages");
            List<JsonObject> latest = messages(teacher);   // newest first
            JsonArray broadcasting = new JsonArray();
            for (int i = Math.min(ROOM_MESSAGES, latest.size()) - 1; i >= 0; i--) {
                broadcasting.add(latest.get(i));
            }
            live.add("broadcastingList", broadcasting);
            room.add(live);
        }
        JsonObject home = new JsonObject();
        home.add("banner", data.get("banner"));
        home.add("stockPool", data.get("stockPool"));
        home.add("room", room);
        home.add("live", page(videos(), Collections.emptyMap(), HOME_VIDEOS));
        return home;
    }

    /** Rows page..page+limit of a list; page is the count the screen already holds. */
    private static JsonArray page(List<JsonObject> rows, Map<String, String> p, int defaultLimit) {
        int from = Math.min(number(p, "page", 0), rows.size());
        int to = Math.min(from + number(p, "limit", defaultLimit), rows.size());
        JsonArray array = new JsonArray();
        rows.subList(from, to).forEach(array::add);
        return array;
    }

    private JsonArray news(Map<String, String> p) {
        JsonObject channel = data.getAsJsonObject("news").getAsJsonObject(p.getOrDefault("channelPath", ""));
        List<JsonObject> rows = new ArrayList<>();
        if (channel != null) {
            for (JsonObject row : newestFirst(channel.getAsJsonArray("rows"), "release_date")) {
                rows.add(newsInfo(row, channel));
            }
        }
        return page(rows, p, 20);
    }

    private static JsonObject newsInfo(JsonObject row, JsonObject channel) {
        JsonObject info = row.deepCopy();
        info.add("channel_name", channel.get("name"));
        info.addProperty("content_url", "news/" + str(row, "id") + ".htm");
        return info;
    }

    private JsonObject newsRow(String id) {
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("news").entrySet()) {
            for (JsonElement row : c.getValue().getAsJsonObject().getAsJsonArray("rows")) {
                if (str(row.getAsJsonObject(), "id").equals(id)) {
                    return newsInfo(row.getAsJsonObject(), c.getValue().getAsJsonObject());
                }
            }
        }
        return null;
    }

    /** Recorded videos newest first, with their teacher's name. */
    private List<JsonObject> videos() {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject video : newestFirst(data.getAsJsonArray("videos"), "recordStartTime")) {
            JsonObject teacher = teacher(str(video, "teacherId"));
            JsonObject info = video.deepCopy();
            info.add("teacherName", teacher.get("nickname"));
            videos.add(info);
        }
        return videos;
    }

    /** Skips the `page` newest messages, takes `limit`, and returns them oldest first. */
    private JsonArray liveMessages(Map<String, String> p) {
        JsonArray slice = page(messages(teacher(p.get("teacherId"))), p, 10);
        JsonArray oldestFirst = new JsonArray();
        for (int i = slice.size() - 1; i >= 0; i--) {
            oldestFirst.add(slice.get(i));
        }
        return oldestFirst;
    }

    /** A teacher's messages as TextLiveInfo, newest first. */
    private static List<JsonObject> messages(JsonObject teacher) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject m : newestFirst(teacher.getAsJsonArray("messages"), "pubtime")) {
            JsonObject info = m.deepCopy();
            info.addProperty("periodicalid", periodical(teacher, m));
            info.add("teacherName", teacher.get("nickname"));
            info.add("teacherPhoto_path", teacher.get("photo_path"));
            info.add("certificate_num", teacher.get("certificate_num"));
            info.add("type_ioc", teacher.get("type_ioc"));
            messages.add(info);
        }
        return messages;
    }

    /** One periodical (issue) per teacher and day: teacher id * 10000 + MMdd. */
    private static int periodical(JsonObject teacher, JsonObject message) {
        String day = str(message, "pubtime").substring(5, 10).replace("-", "");
        return teacher.get("teacherid").getAsInt() * 10000 + Integer.parseInt(day);
    }

    /** The periodicals of one teacher (teacherId) or of all, newest first. */
    private JsonArray periodicals(Map<String, String> p) {
        JsonArray messages = new JsonArray();
        if (p.containsKey("teacherId")) {
            messages(teacher(p.get("teacherId"))).forEach(messages::add);
        } else {
            data.getAsJsonArray("teachers").forEach(t -> messages(t.getAsJsonObject()).forEach(messages::add));
        }
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject m : newestFirst(messages, "pubtime")) {
            ids.add(m.get("periodicalid").getAsInt());
        }
        JsonArray array = new JsonArray();
        for (int id : ids) {
            array.add(obj("periodicalid", new JsonPrimitive(id)));
        }
        return array;
    }

    private JsonObject teacher(String id) {
        for (JsonElement t : data.getAsJsonArray("teachers")) {
            if (str(t.getAsJsonObject(), "teacherid").equals(id)) {
                return t.getAsJsonObject();
            }
        }
        throw new Fail(TEACHER_NO_EXIST);
    }

    // ---------------------------------------------------------------- accounts

    /** The phone of the account whose current token was sent (calls whose request is a TokenRequest). */
    private String session(Map<String, String> p) {
        String token = p.get("token");
        if (token == null) {
            throw new Fail(TOKEN_IS_NULL);
        }
        String phone = tokens.get(token);
        if (phone == null) {
            throw new Fail(TOKEN_LOSE);
        }
        return phone;
    }

    private JsonPrimitive imageCode(Map<String, String> p) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        imageCodes.put(p.getOrDefault("deviceId", ""), code.toString());
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        g.drawString(code.toString(), 12, 30);
        g.dispose();
        return new JsonPrimitive(Base64.getEncoder().encodeToString(png(image)));
    }

    /** Checks the phone and the device's image code, then "sends" a new 6-digit SMS code (logged to stdout). */
    private void sendSms(Map<String, String> p) {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            throw new Fail(PHONE_NUM_ERROR);
        }
        String device = p.getOrDefault("deviceId", "");
        String imageCode = imageCodes.get(device);
        if (imageCode == null || !imageCode.equalsIgnoreCase(p.get("imageCode"))) {
            throw new Fail(IMAGE_CODE_ERROR);
        }
        imageCodes.remove(device);
        String sms = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, sms);
        System.out.println("[SMS to " + phone + "] verification code " + sms);
    }

    private void checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new Fail(JUDGE_ERROR);
        }
    }

    private static String newPassword(Map<String, String> p, String key) {
        String password = p.get(key);
        if (password == null || !password.equals(p.get("passwordAgain"))) {
            throw new Fail(PASSWORD_NOT_SAME);
        }
        return password;
    }

    private void register(Map<String, String> p) {
        String phone = p.get("phone");
        checkSms(phone, p.get("phoneCode"));
        String password = newPassword(p, "password");
        if (accounts.containsKey(phone)) {
            throw new Fail(PHONE_IS_BING);
        }
        smsCodes.remove(phone);
        JsonObject account = new JsonObject();
        account.addProperty("phone", phone);
        account.addProperty("password", password);
        account.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        accounts.put(phone, account);
    }

    /** Checks the password and gives the account a new token, which replaces its earlier one. */
    private JsonObject login(Map<String, String> p) {
        String phone = p.get("userName");
        JsonObject account = accounts.get(phone);
        if (account == null) {
            throw new Fail(NO_USER);
        }
        if (!str(account, "password").equals(p.get("password"))) {
            throw new Fail(PASSWORD_ERROR);
        }
        tokens.values().removeIf(phone::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        JsonObject user = obj("nickname", account.get("nickname"), "photo_path", account.get("photo_path"));
        return obj("user", user, "token", new JsonPrimitive(token));
    }

    private void forgetPass(Map<String, String> p) {
        String phone = p.get("phone");
        JsonObject account = accounts.get(phone);
        if (account == null) {
            throw new Fail(NO_USER);
        }
        checkSms(phone, p.get("phoneCode"));
        account.addProperty("password", newPassword(p, "newPassword"));
        smsCodes.remove(phone);
    }

    private void feedback(Map<String, String> p) {
        JsonObject entry = obj("account", new JsonPrimitive(session(p)));
        entry.addProperty("phone", p.get("phone"));
        entry.addProperty("content", p.get("content"));
        feedback.add(entry);
        System.out.println("[feedback] " + entry);
    }

    // ---------------------------------------------------------------- helpers

    private static List<JsonObject> newestFirst(JsonArray array, String timeKey) {
        List<JsonObject> rows = new ArrayList<>();
        array.forEach(e -> rows.add(e.getAsJsonObject()));
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, timeKey)).reversed());
        return rows;
    }

    private static JsonObject without(JsonObject o, String key) {
        JsonObject copy = o.deepCopy();
        copy.remove(key);
        return copy;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], (JsonElement) keysAndValues[i + 1]);
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int number(Map<String, String> p, String key, int fallback) {
        String value = p.get(key);
        return value == null ? fallback : Integer.parseInt(value);
    }

    /** A small PNG in one colour derived from the image's name. */
    private static byte[] picture(String name) {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0x7f7f7f | 0x404040));
        g.fillRect(0, 0, 160, 100);
        g.dispose();
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
