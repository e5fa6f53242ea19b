/*
 * Stand-in for the app's loan backend, which can't be had: written from the app's callers
 * (the Retrofit interfaces, the beans, BaseCallback and the screens that read the answers).
 * Serves /hosts, /app-api/... and the /static, /pages and /files addresses its data points at,
 * on 127.0.0.1, from a JSON data file; state lives in memory. imageCode() and smsCode() stand in
 * for reading the picture and the phone's inbox.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Holds all mutable state in plain fields and maps; every change happens inside the
 * synchronized(this) block in handle or in the synchronized getters, so requests are served one at
 * a time.
 */
public final class LoanServer {
    static {
        // Set in the static initializer, before any AWT class is used, so the captcha and icon
        // images can be drawn with no display attached.
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * This alphabet of 31 characters leaves out 0, 1, I, L and O.
     */
    private static final String CODE_CHARS = "23456789ABCDEFGHJKMNPQRSTUVWXYZ";
    /**
     * matches() must cover the whole string: a 1 followed by exactly ten digits, so "+8613…" or an
     * embedded space fails (callers trim first).
     */
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    /**
     * Keys are "METHOD path" with the /app-api/ prefix and trailing slashes removed, the same form
     * route builds in op; any op listed here needs a valid session cookie.
     */
    private static final Set<String> USER_PATHS = Set.of("GET member/basic", "GET verify", "GET properties/udconfig",
            "GET loan", "GET loan/loaning", "GET loan/records", "GET insur/list", "GET message/list",
            "GET member/share", "PATCH member/relation");
    /**
     * All six fields must be non-blank; this order decides which missing key the error message
     * names.
     */
    private static final String[] RELATION_KEYS = {"homeRelation", "homeContactName", "homeRelationContact",
            "friendRelation", "friendContactName", "friendRelationContact"};

    /**
     * code is the HTTP status; label is only what gets logged: the JSON status for answer, "200
     * <type>" for raw.
     */
    private record Reply(int code, String type, byte[] body, String label, Map<String, String> headers) { }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String url;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    /**
     * Image id to captcha, mobile to SMS code, and session token to mobile; each later code for
     * the same key replaces the earlier one.
     */
    private final Map<String, String> imageCodes = new HashMap<>(), smsCodes = new HashMap<>(), sessions = new HashMap<>();
    /**
     * Copy-on-write, so callers of requests() can iterate while handler threads append without
     * holding the lock.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * The port is already bound, so url is final here and every "{host}" in the raw data text is
     * replaced before parsing, which lets the data hold addresses on this server; a parse error
     * surfaces as a RuntimeException that start catches.
     */
    private LoanServer(HttpServer server, String dataText) {
        this.server = server;
        this.url = "http://127.0.0.1:" + server.getAddress().getPort();
        this.data = new JsonParser().parse(dataText.replace("{host}", url)).getAsJsonObject();
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    /**
     * Port 0 lets the system pick a free loopback port; the server is started only after the
     * constructor has registered the handler, so no request arrives early.
     */
    public static LoanServer start(String dataFile) throws IOException {
        String text = Files.readString(Path.of(dataFile), UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        LoanServer s;
        try {
            s = new LoanServer(http, text);
        } catch (RuntimeException e) {
            // Release the bound port before reporting the bad data file.
            http.stop(0);
            throw new IOException("bad data file " + dataFile + ": " + e.getMessage(), e);
        }
        http.start();
        System.out.println("[backend] listening on " + s.url + " (data " + dataFile + ")");
        return s;
    }

    public String url() { return url; }

    /**
     * stop(0) does not wait for open exchanges, and shutdownNow interrupts handler threads still
     * running.
     */
    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /**
     * Returns the live object rather than a copy, so changes made to it show up in later answers.
     */
    public synchronized JsonObject data() { return data; }
    /**
     * Null when no code was issued for the id or when sendSms has already spent it.
     */
    public synchronized String imageCode(String id) { return imageCodes.get(id); }
    /**
     * Null once a login with this number has succeeded.
     */
    public synchronized String smsCode(String mobileNo) { return smsCodes.get(mobileNo); }
    public List<String> requests() { return requests; }

    /**
     * The body is read before taking the lock; routing and logging run under it so state changes
     * are serialized, and the response is written after releasing it.
     */
    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String target = ex.getRequestMethod() + " " + uri.getRawPath()
                    + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            Reply r;
            synchronized (this) {
                try {
                    r = route(ex, uri, body);
                } catch (RuntimeException e) {
                    // A RuntimeException becomes a JSON reply with status "500", still sent as
                    // HTTP 200.
                    r = answer("500", "服务器内部错误: " + e, null);
                }
                requests.add(target);
                System.out.println("[backend] " + target + " -> " + r.label());
            }
            ex.getResponseHeaders().set("Content-Type", r.type());
            r.headers().forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            // -1 tells HttpServer there is no body; 0 would mean a chunked body.
            ex.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : r.body().length);
            ex.getResponseBody().write(r.body());
        } finally {
            ex.close();
        }
    }

    /**
     * Order matters: non-API paths first, then the public operations, then the session check.
     * Example: "GET /app-api/loan/records/" gives op "GET loan/records".
     */
    private Reply route(HttpExchange ex, URI uri, String body) {
        String method = ex.getRequestMethod(), path = uri.getPath();
        Map<String, String> q = form(uri.getRawQuery());
        if (method.equals("GET") && path.equals("/hosts")) {
            return raw("text/plain; charset=UTF-8", ("qianlide-bxd=" + url + "\n").getBytes(UTF_8), Map.of());
        }
        if (method.equals("GET") && path.matches("/static/[^/]+\\.png")) {
            // Strips "/static/" and ".png": "/static/logo.png" draws the image for "logo".
            return raw("image/png", solidPng(path.substring(8, path.length() - 4)), Map.of());
        }
        if (method.equals("GET") && path.matches("/pages/.+")) {
            // substring(7) strips "/pages/"; the rest may contain slashes and is decoded, so
            // htmlPage escapes it.
            return raw("text/html; charset=UTF-8", htmlPage(path.substring(7)), Map.of());
        }
        if (method.equals("GET") && path.matches("/files/[^/]+\\.apk")) {
            return raw("application/vnd.android.package-archive", ("placeholder " + path).getBytes(UTF_8), Map.of());
        }
        // Unknown addresses get status "404" inside an HTTP 200 JSON envelope, like every other
        // answer.
        if (!path.startsWith("/app-api/")) return answer("404", "接口不存在: " + method + " " + path, null);
        String op = method + " " + path.substring(9).replaceAll("/+$", "");
        switch (op) {
            case "GET normal/appVersion": return ok(copyOf(data, "appVersion"));
            case "GET normal/imgCode": return newImageCode(q.get("id"));
            case "GET login/message": return sendSms(q);
            case "POST login": return login(form(body));
            case "GET normal/homeCarousel": return ok(arr(data, "banners"));
            case "GET normal/kefu": return ok(copyOf(data, "kefu"));
            default: break;
        }
        if (!USER_PATHS.contains(op)) return answer("404", "接口不存在: " + method + " " + path, null);
        // No cookie gives ERTOKENISNULL; an unknown token, or a user no longer in the data, gives
        // ERTOKENINVALID.
        String token = sessionToken(ex.getRequestHeaders().get("Cookie"));
        if (token == null) return answer("ERTOKENISNULL", "请先登录", null);
        String mobile = sessions.get(token);
        // The user is looked up in data on each request, so edits made through data() take effect
        // at once.
        JsonObject user = mobile == null ? null : obj(users(), mobile);
        if (user == null) return answer("ERTOKENINVALID", "登录已失效，请重新登录", null);
        switch (op) {
            case "GET member/basic": return ok(profile(user, mobile));
            case "GET verify": return ok(verifyItems(user));
            case "GET properties/udconfig": return ok(copyOf(data, "udconfig"));
            case "GET loan": return ok(copyOf(data, "apply"));
            case "GET loan/loaning": return ok(obj(user, "loaning"));
            case "GET loan/records": return page(arr(user, "loans"), q);
            case "GET insur/list": return page(arr(user, "policies"), q);
            case "GET message/list": return page(arr(user, "messages"), q);
            case "GET member/share": return ok(share());
            // USER_PATHS has filtered op, so only PATCH member/relation reaches this default; its
            // body is read as a form.
            default: return relation(user, form(body));
        }
    }

    /**
     * The client picks the id; each call draws a new code and replaces the old one for that id.
     */
    private Reply newImageCode(String id) {
        if (id == null || id.isBlank()) return fail("缺少图形验证码编号");
        String code = randomCode(4, CODE_CHARS);
        imageCodes.put(id, code);
        return raw("image/png", drawCode(code), Map.of());
    }

    private Reply sendSms(Map<String, String> q) {
        String mobile = q.getOrDefault("mobileNo", "").trim(), id = q.get("id");
        if (!MOBILE.matcher(mobile).matches()) return fail("手机号码格式不正确");
        // remove spends the captcha on the first attempt, right or wrong, so after a mismatch the
        // client must load a new image. The comparison ignores case.
        String kept = id == null ? null : imageCodes.remove(id);
        if (kept == null) return fail("图形验证码已失效，请点击图片刷新");
        if (!kept.equalsIgnoreCase(q.getOrDefault("imgCode", "").trim())) return fail("图形验证码错误");
        String code = randomCode(6, "0123456789");
        // A new request for the same number replaces the earlier SMS code.
        smsCodes.put(mobile, code);
        System.out.println("[sms] " + mobile + ": " + code);
        return answer("200", "短信验证码已发送", null);
    }

    /**
     * A wrong code keeps the SMS code for retries; the right one is removed, so each code logs in
     * once. A number not yet in users is registered from a deep copy of "newUser".
     */
    private Reply login(Map<String, String> f) {
        String mobile = f.getOrDefault("mobileNo", "").trim();
        if (!MOBILE.matcher(mobile).matches()) return fail("手机号码格式不正确");
        String kept = smsCodes.get(mobile);
        if (kept == null) return fail("请先获取短信验证码");
        if (!kept.equals(f.getOrDefault("code", "").trim())) return fail("短信验证码错误");
        smsCodes.remove(mobile);
        if (obj(users(), mobile) == null) {
            JsonObject user = copyOf(data, "newUser");
            if (obj(user, "basic") == null) user.add("basic", new JsonObject());
            obj(user, "basic").addProperty("mobileNo", mobile);
            users().add(mobile, user);
            System.out.println("[backend] registered new user " + mobile);
        }
        // 32 hex characters from SecureRandom; sessions never expire, and a number may hold
        // several tokens at once.
        String token = randomCode(32, "0123456789abcdef");
        sessions.put(token, mobile);
        Reply r = answer("200", "登录成功", null);
        // answer adds no headers, so the reply is rebuilt to carry the session cookie.
        return new Reply(r.code(), r.type(), r.body(), r.label(),
                Map.of("Set-Cookie", "SESSION=" + token + "; Path=/; HttpOnly"));
    }

    /**
     * Works on a copy, so mobileNo is set only in the answer, not in the stored user.
     */
    private JsonObject profile(JsonObject user, String mobile) {
        JsonObject basic = copyOf(user, "basic");
        basic.addProperty("mobileNo", mobile);
        return basic;
    }

    /**
     * Each url or logo object is flattened into a JSON string: {"verified":"a","unverified":"b"}
     * becomes the string "{\"verified\":\"a\",\"unverified\":\"b\"}"; missing values become "".
     * Deep copies leave the stored items unchanged.
     */
    private JsonArray verifyItems(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(user, "verify")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            for (String key : new String[] {"url", "logo"}) {
                JsonObject pair = obj(item, key);
                if (pair != null) {
                    JsonObject wire = new JsonObject();
                    wire.addProperty("verified", str(pair, "verified"));
                    wire.addProperty("unverified", str(pair, "unverified"));
                    item.addProperty(key, gson.toJson(wire));
                }
            }
            out.add(item);
        }
        return out;
    }

    private JsonElement share() {
        JsonObject s = new JsonObject();
        s.addProperty("shareLink", str(data, "shareLink"));
        return s;
    }

    /**
     * A rejected form leaves the earlier relation in place; an accepted one replaces it whole.
     */
    private Reply relation(JsonObject user, Map<String, String> f) {
        JsonObject rel = new JsonObject();
        for (String k : RELATION_KEYS) {
            String v = f.getOrDefault(k, "").trim();
            if (v.isEmpty()) return fail("请填写完整的紧急联系人信息（缺少" + k + "）");
            rel.addProperty(k, v);
        }
        String home = str(rel, "homeRelationContact"), friend = str(rel, "friendRelationContact");
        if (!MOBILE.matcher(home).matches()) return fail("直系亲属手机号码格式不正确");
        if (!MOBILE.matcher(friend).matches()) return fail("第三方联系人手机号码格式不正确");
        if (home.equals(friend)) return fail("两位紧急联系人的号码不能相同");
        user.add("relation", rel);
        return answer("200", "提交成功", null);
    }

    private Reply page(JsonArray all, Map<String, String> q) {
        // Pages count from 1, defaulting to page 1 of 10; a non-numeric value parses to -1 and is
        // rejected below.
        int no = number(q.get("pageNo"), 1), size = number(q.get("pageSize"), 10);
        if (no < 1 || size < 1) return fail("分页参数错误");
        // The long product avoids int overflow for large page numbers. Example: 23 items, size 10,
        // page 3 gives from 20, to 23, size 3, pages 3; page 5 gives from 23 and an empty list.
        int total = all.size(), from = (int) Math.min((long) (no - 1) * size, total), to = Math.min(from + size, total);
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) list.add(all.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("pageNum", no);
        d.addProperty("pageSize", size);
        d.addProperty("size", to - from);
        d.addProperty("total", total);
        d.addProperty("pages", (total + size - 1) / size);
        d.add("list", list);
        return ok(d);
    }

    private Reply ok(JsonElement d) { return answer("200", "操作成功", d); }
    private Reply fail(String message) { return answer("400", message, null); }

    /**
     * serializeNulls keeps "data":null in the output; error is always "", and the HTTP status is
     * always 200.
     */
    private Reply answer(String status, String message, JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("error", "");
        o.add("data", d == null ? JsonNull.INSTANCE : d);
        return new Reply(200, "application/json; charset=UTF-8", gson.toJson(o).getBytes(UTF_8), status, Map.of());
    }

    private static Reply raw(String type, byte[] body, Map<String, String> headers) {
        // The label drops content-type parameters: "text/plain; charset=UTF-8" logs as "200
        // text/plain".
        return new Reply(200, type, body, "200 " + type.replaceAll(";.*", ""), headers);
    }

    private byte[] drawCode(String code) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(235, 235, 235));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(40, 60, 120));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        // The baseline at y=30 keeps 26-point glyphs inside the 40-pixel height.
        g.drawString(code, 12, 30);
        g.dispose();
        return png(img);
    }

    /**
     * The colour comes only from the name's hash, so the same name always gives the same colour;
     * the hash sets the hue, saturation lands between 0.45 and about 0.73, and brightness between
     * 0.7 and about 0.96.
     */
    private static byte[] solidPng(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = name.hashCode() * 0x9E3779B1;
        g.setColor(Color.getHSBColor((h >>> 16) / 65536f, 0.45f + (h & 0xff) / 900f, 0.7f + ((h >>> 8) & 0xff) / 1000f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            // Rethrown unchecked, so handle turns it into a "500" reply.
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static byte[] htmlPage(String name) {
        String n = escape(name);
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + n + "</title></head><body><h1>" + n
                + "</h1></body></html>").getBytes(UTF_8);
    }

    private String randomCode(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        // Each character is drawn independently and uniformly from the alphabet.
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    private JsonObject users() {
        // Also replaces a "users" value that is not an object.
        if (obj(data, "users") == null) data.add("users", new JsonObject());
        return data.getAsJsonObject("users");
    }

    /**
     * Returns null for a null parent, a missing key or a non-object value; copyOf turns that null
     * into a fresh empty object.
     */
    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonObject copyOf(JsonObject o, String key) {
        JsonObject found = obj(o, key);
        return found == null ? new JsonObject() : found.deepCopy();
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing array yields a detached empty array, so adding to it stores nothing in the
        // data.
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // JsonNull is not a primitive, so null, missing and nested values all read as "".
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    /**
     * Blank means use the fallback; a non-number gives -1, which page rejects.
     */
    private static int number(String v, int fallback) {
        if (v == null || v.isBlank()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String sessionToken(List<String> cookieHeaders) {
        // Takes the first non-empty SESSION value in any Cookie header; a bare "SESSION=" is
        // skipped.
        for (String header : cookieHeaders == null ? List.<String>of() : cookieHeaders) {
            for (String part : header.split(";")) {
                String p = part.trim();
                if (p.startsWith("SESSION=") && p.length() > 8) return p.substring(8);
            }
        }
        return null;
    }

    /**
     * For a repeated key the first value wins, and a key with no '=' gets "": "a=1&a=2&b" gives
     * {a=1, b=""}. URLDecoder also turns '+' into a space.
     */
    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.putIfAbsent(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    private static String escape(String s) {
        // & is replaced first so the entities added afterwards are not escaped twice.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
