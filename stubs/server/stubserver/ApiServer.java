// Stands in for the app's API server (HttpConfig.BASE_HOST() / BASE_WEB_HOST()) and its upload host (the handout
// downloads' edu.upload.host), which can't be had here: a JDK HttpServer on 127.0.0.1 and a free port, state in
// memory, seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    /** One endpoint: the returned value is the whole JSON body. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by {@link Req#user()} when the request carries no valid login; replied as {"status":403}. */
    public static class Forbidden extends RuntimeException {
        public Forbidden(String msg) {
            super(msg);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();
    private static ApiServer instance;

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private JsonObject data;

    public static synchronized ApiServer get() {
        if (instance == null) {
            try {
                instance = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException("server stand-in did not start", e);
            }
        }
        return instance;
    }

    private ApiServer() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/", this::serveApi);
        http.createContext("/web/", this::serveWeb);
        http.createContext("/uploads/", this::serveUpload);
        // Started from a daemon thread so that the server's threads (which inherit it) never keep the JVM alive.
        Thread starter = new Thread(http::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public String webUrl() {
        return "http://127.0.0.1:" + port() + "/web/";
    }

    /** The upload host (the app's setting edu.upload.host): the handout files the seed names. */
    public String uploadUrl() {
        return "http://127.0.0.1:" + port() + "/uploads/";
    }

    /** Reloads the seed, forgets issued SMS codes and restores the area APIs' routes. */
    public synchronized void reset() {
        try {
            String text = new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8);
            data = new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/server/seed.json", e);
        }
        codes.clear();
        lastCodes.clear();
        // AREA APIS (registered again at each reset, so that a test's own route lasts for that test only)
        routes.clear();
        CourseApi.register(this);
        AccountApi.register(this);
        ProfileApi.register(this);
        ExamApi.register(this);
        ShopApi.register(this);
        CommunityApi.register(this);
        LiveApi.register(this);
        HomeApi.register(this);
    }

    private static File seedFile() {
        File f = new File("stubs/server/seed.json");
        if (f.isFile()) return f;
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            f = new File(d, "stubs/server/seed.json");
            if (f.isFile()) return f;
        }
        throw new IllegalStateException("stubs/server/seed.json not found from " + System.getProperty("user.dir"));
    }

    /** Registers a handler for a path relative to /api/ (e.g. "exam/submit"), GET and POST alike. */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** The in-memory state (seed.json as loaded, changed by writes). */
    public static JsonObject data() {
        return get().data;
    }

    /** The shared user list. */
    public static JsonArray users() {
        return data().getAsJsonArray("users");
    }

    public static JsonObject userById(int id) {
        for (JsonElement e : users()) {
            if (e.getAsJsonObject().get("user_id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    public static JsonObject userByMobile(String mobile) {
        for (JsonElement e : users()) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        return o;
    }

    /** Issues a new SMS code for the phone and purpose ("type"). */
    static synchronized String newCode(String mobile, String type) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        ApiServer s = get();
        s.codes.put(mobile + "|" + type, code);
        s.lastCodes.put(mobile, code);
        return code;
    }

    /** True when the code is the one last issued for the phone and purpose; a matching code is used up. */
    static synchronized boolean takeCode(String mobile, String type, String code) {
        ApiServer s = get();
        String key = mobile + "|" + type;
        if (code == null || !code.equals(s.codes.get(key))) return false;
        s.codes.remove(key);
        return true;
    }

    /** The SMS code last sent to the phone (for tests), or null. */
    public static synchronized String lastCode(String mobile) {
        return get().lastCodes.get(mobile);
    }

    private void serveApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Handler h = routes.get(path);
        if (h == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object body;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                body = h.handle(r);
            }
        } catch (Forbidden f) {
            JsonObject o = new JsonObject();
            o.addProperty("status", 403);
            o.addProperty("msg", f.getMessage());
            body = o;
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = body instanceof String ? (String) body : GSON.toJson(body);
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** /web/<name>[/index.html]: a small HTML page per name; titles from seed "web" or, for news/<id>, seed "news". */
    private void serveWeb(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/web/".length());
        name = name.replaceAll("(/index)?\\.html?$", "").replaceAll("/+$", "");
        String title = name;
        String text = "";
        synchronized (this) {
            JsonObject web = data.has("web") ? data.getAsJsonObject("web") : new JsonObject();
            if (web.has(name)) {
                JsonObject p = web.getAsJsonObject(name);
                title = p.has("title") ? p.get("title").getAsString() : name;
                text = p.has("body") ? p.get("body").getAsString() : "";
            } else if (name.startsWith("news/") && data.has("news") && data.get("news").isJsonArray()) {
                String id = name.substring("news/".length());
                for (JsonElement e : data.getAsJsonArray("news")) {
                    JsonObject n = e.getAsJsonObject();
                    if (n.has("id") && n.get("id").getAsString().equals(id)) {
                        title = n.has("title") ? n.get("title").getAsString() : name;
                        text = n.has("content") ? n.get("content").getAsString() : "";
                    }
                }
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>"
                + "<body><h1>" + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** /uploads/<file>: a handout file that the seed's course chapters name, as a small PDF; else 404. */
    private void serveUpload(HttpExchange ex) throws IOException {
        String file = ex.getRequestURI().getPath().substring("/uploads/".length());
        byte[] pdf;
        synchronized (this) {
            pdf = CourseApi.handout(file);
        }
        if (pdf == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no file " + file).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/pdf", pdf);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request: params from the query string and the body (urlencoded, multipart or JSON) merged. */
    public static class Req {
        public final String method;
        public final String path;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, byte[]> files = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length == 0) return;
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, type);
            } else if (type != null && type.toLowerCase().contains("json")) {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> p : e.getAsJsonObject().entrySet()) {
                        params.put(p.getKey(), p.getValue().isJsonPrimitive() ? p.getValue().getAsString() : p.getValue().toString());
                    }
                }
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** Param value, or null when absent. */
        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public Map<String, String> params() {
            return params;
        }

        /** Bytes of an uploaded multipart file field, or null. */
        public byte[] file(String name) {
            return files.get(name);
        }

        /** The logged-in user by the request's user_id + access_token, else throws (-> status 403). */
        public JsonObject user() {
            int id = intParam("user_id", -1);
            String token = param("access_token");
            JsonObject u = userById(id);
            if (u == null || token == null || token.isEmpty() || !u.has("access_token")
                    || !token.equals(u.get("access_token").getAsString())) {
                throw new Forbidden("登录已失效,请重新登录");
            }
            return u;
        }

        private void parseQuery(String q) throws UnsupportedEncodingException {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                params.put(k, v);
            }
        }

        private void parseMultipart(byte[] body, String type) {
            int b = type.indexOf("boundary=");
            if (b < 0) return;
            String boundary = type.substring(b + "boundary=".length()).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 keeps one char per byte, so part offsets map back to the raw bytes.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String sep = "--" + boundary;
            int pos = all.indexOf(sep);
            while (pos >= 0) {
                int start = pos + sep.length();
                if (all.startsWith("--", start)) break;
                int headEnd = all.indexOf("\r\n\r\n", start);
                int next = all.indexOf("\r\n" + sep, headEnd < 0 ? start : headEnd);
                if (headEnd < 0 || next < 0) break;
                String head = all.substring(start, headEnd);
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
                if (name != null) {
                    if (filename != null) {
                        files.put(name, content);
                        params.put(name, filename);
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next + 2;
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
