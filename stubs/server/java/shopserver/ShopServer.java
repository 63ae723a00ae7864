// Stand-in for the shop server and the game server: a small HTTP server on the JDK's
// com.sun.net.httpserver. It answers the app's shop API under /api/ (routes matched without regard
// to case, replies {"code":10000,"message":...,"result":...}, errors with code 10001), the game URL
// /index.php?m=login&a=play, its own placeholder images under /img/ (and /uploads/...), and plain
// pages under /page/. State lives in Shop for one run.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ShopServer {

    /** The seed member: log in with this phone and server.smsCode(phone), or use SEED_TOKEN. */
    public static final String SEED_PHONE = "13800138000";
    public static final String SEED_TOKEN = "seed-token-13800138000";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Shop shop;
    private final HttpServer http;
    private final String base;
    private final Map<String, Route> routes = new HashMap<>();
    /** Uploaded files by the name they are served under; guarded by shop. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    interface Route {
        Object call(Req r) throws Fail;
    }

    /** A refusal: the reply carries code 10001 and this message. */
    static final class Fail extends Exception {
        Fail(String message) {
            super(message);
        }
    }

    /** A route's answer with its own message. */
    static final class Ok {
        final String message;
        final Object result;

        Ok(String message, Object result) {
            this.message = message;
            this.result = result;
        }
    }

    static final class Part {
        String name, filename;
        byte[] data;
    }

    /** One API call: its JSON body (or multipart parts), query and token. */
    static final class Req {
        final Shop shop;
        final JsonObject body;
        final Map<String, String> query;
        final String token;
        final List<Part> parts;

        Req(Shop shop, JsonObject body, Map<String, String> query, String token, List<Part> parts) {
            this.shop = shop;
            this.body = body;
            this.query = query;
            this.token = token;
            this.parts = parts;
        }

        boolean has(String key) {
            return str(key) != null;
        }

        /** A value as text, whether it came as a JSON string or a number. */
        String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                return query.get(key);
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String text(String key) {
            String s = str(key);
            return s == null ? "" : s.trim();
        }

        int num(String key) throws Fail {
            String s = text(key);
            if (s.isEmpty()) {
                throw new Fail("缺少参数 " + key);
            }
            return parse(key, s);
        }

        int num(String key, int def) throws Fail {
            String s = text(key);
            return s.isEmpty() ? def : parse(key, s);
        }

        private static int parse(String key, String s) throws Fail {
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                throw new Fail("参数 " + key + " 不正确");
            }
        }

        /** The member whose token came in X-DS-KEY. */
        Shop.Member member() throws Fail {
            Shop.Member m = shop.byToken(token);
            if (m == null) {
                throw new Fail("请先登录");
            }
            return m;
        }

        List<Part> parts(String name) {
            List<Part> out = new ArrayList<>();
            for (Part p : parts) {
                if (name.equals(p.name) && p.data.length > 0) {
                    out.add(p);
                }
            }
            return out;
        }
    }

    private ShopServer(int port) throws IOException {
        shop = Shop.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Catalog.register(this);
        Account.register(this);
        Orders.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    // ---- the Java API for tests and the start command ----

    /** Starts the stand-in on the port (0: a free one). */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    /** "http://127.0.0.1:PORT/": the shop address; the app's API base is this plus "api/". */
    public String baseUrl() {
        return base;
    }

    /** The game URL the app names in full, on this server. */
    public String gameUrl() {
        return base + "index.php?m=login&a=play";
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to the phone (null if none). */
    public String smsCode(String phone) {
        synchronized (shop) {
            return shop.smsCodes.get(phone);
        }
    }

    /** The login token of the member with this phone (null if there is none). */
    public String tokenFor(String phone) {
        synchronized (shop) {
            Shop.Member m = shop.byMobile(phone);
            return m == null ? null : m.token;
        }
    }

    /** A copy of the member with this phone: cart, orders, addresses, favourites, points, ... */
    public Shop.Member member(String phone) {
        synchronized (shop) {
            return copy(shop.byMobile(phone), Shop.Member.class);
        }
    }

    /** A copy of the goods (its SKUs with stock, its comments). */
    public Shop.Goods goods(int commonid) {
        synchronized (shop) {
            return copy(shop.goods(commonid), Shop.Goods.class);
        }
    }

    /** A copy of every friend request (from and to are phones; state 1 = accepted). */
    public List<Shop.FriendRequest> friendRequests() {
        synchronized (shop) {
            return new ArrayList<>(Arrays.asList(copy(shop.friendRequests, Shop.FriendRequest[].class)));
        }
    }

    private static <T> T copy(Object o, Class<T> type) {
        return o == null ? null : GSON.fromJson(GSON.toJson(o), type);
    }

    /** Starts the stand-in on the port given (or a free one) and prints its address. */
    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("shop server stand-in: " + server.baseUrl());
        System.out.println("game: " + server.gameUrl());
        System.out.println("seed member: " + SEED_PHONE + " (token " + SEED_TOKEN + ")");
    }

    // ---- for the route classes ----

    void route(String path, Route r) {
        routes.put(path.toLowerCase(Locale.ROOT), r);
    }

    /** The full URL of an image this server serves. */
    String img(String name) {
        return name == null || name.isEmpty() ? "" : base + "img/" + name;
    }

    String page(String name) {
        return base + "page/" + name + ".html";
    }

    /** Keeps an uploaded file and returns the name it is served under. */
    String save(Part p) {
        String file = p.filename == null ? "image.png" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "up" + (++shop.nextId) + "_" + file;
        uploads.put(name, p.data);
        return name;
    }

    static Ok ok(String message, Object result) {
        return new Ok(message, result);
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.startsWith("/api/")) {
                api(ex, lower.substring(5).replaceAll("/+$", ""));
            } else if (lower.equals("/index.php")) {
                game(ex);
            } else if (lower.startsWith("/img/") || lower.startsWith("/uploads/")) {
                image(ex, path.substring(path.lastIndexOf('/') + 1));
            } else if (lower.startsWith("/page/") && lower.endsWith(".html")) {
                html(ex, path.substring(6, path.length() - 5));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        Route route = routes.get(name);
        if (route == null) {
            json(ex, 404, obj("code", 10001, "message", "接口不存在：" + name));
            return;
        }
        byte[] raw = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> reply;
        try {
            JsonObject body = new JsonObject();
            List<Part> parts = new ArrayList<>();
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parts = multipart(raw, boundary(type));
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) {
                    JsonElement e;
                    try {
                        e = new JsonParser().parse(text);
                    } catch (RuntimeException bad) {
                        throw new Fail("参数格式不正确");
                    }
                    if (!e.isJsonObject()) {
                        throw new Fail("参数格式不正确");
                    }
                    body = e.getAsJsonObject();
                }
            }
            Req req = new Req(shop, body, query(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders().getFirst("X-DS-KEY"), parts);
            Object out;
            synchronized (shop) {
                out = route.call(req);
            }
            if (out instanceof Ok) {
                reply = obj("code", 10000, "message", ((Ok) out).message, "result", ((Ok) out).result);
            } else {
                reply = obj("code", 10000, "message", "请求成功", "result", out);
            }
        } catch (Fail f) {
            reply = obj("code", 10001, "message", f.getMessage());
        }
        json(ex, 200, reply);
    }

    /** The game server: GET /index.php?m=login&a=play answers a GameBean (code as a string). */
    private void game(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if ("login".equals(q.get("m")) && "play".equals(q.get("a"))) {
            json(ex, 200, obj("code", "10000", "message", "进入游戏", "result", obj("url", page("farm"))));
        } else {
            json(ex, 200, obj("code", "10001", "message", "未知的游戏请求"));
        }
    }

    private void image(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (shop) {
            data = uploads.get(name);
        }
        String lower = name.toLowerCase(Locale.ROOT);
        if (data != null) {
            String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif"
                    : lower.endsWith(".webp") ? "image/webp" : "image/jpeg";
            send(ex, 200, type, data);
        } else if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            send(ex, 200, "image/png", png(0xff000000 | (name.hashCode() & 0x7f7f7f) + 0x404040, 16));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "no such image".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void html(HttpExchange ex, String name) throws IOException {
        Shop.Page p;
        synchronized (shop) {
            p = shop.pages.get(name);
        }
        if (p == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no such page".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String title = escape(p.title);
        String doc = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + escape(p.text) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", doc.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static String boundary(String contentType) throws Fail {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                return p.substring(9).replace("\"", "");
            }
        }
        throw new Fail("缺少 multipart boundary");
    }

    /** Splits a multipart/form-data body into its parts. */
    private static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headEnd = indexOf(body, blank, start);
            if (headEnd < 0) {
                break;
            }
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = header(head, "name");
            p.filename = header(head, "filename");
            p.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String header(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?<![A-Za-z])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A square PNG of one colour (RGB). */
    static byte[] png(int argb, int size) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    raw.write(argb >> 16 & 0xff);
                    raw.write(argb >> 8 & 0xff);
                    raw.write(argb & 0xff);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
