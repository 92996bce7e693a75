package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the real mall/reward backend (com.my365.http.Api): a JDK HttpServer on 127.0.0.1 and a free port,
 * keeping its state in memory. Answers use the envelope {code, msg, data} (code 1 = success, 401 = token expired)
 * and lists the page shape {total, per_page, current_page, last_page, data}. Each area has one handler class that
 * registers its endpoints in {@link #LocalServer()}. A handler answering a byte[] sends those bytes as a file.
 */
public class LocalServer {

    public static final String BASE_URL_PROPERTY = "my365.base_url";
    public static final int CODE_OK = 1;
    public static final int CODE_FAIL = 0;
    public static final int CODE_TOKEN_EXPIRED = 401;

    static final Gson GSON = new Gson();
    private static LocalServer shared;

    /** Answers one call; returns the whole envelope (see ok / fail / expired). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final String token;
        public final JsonObject body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            token = exchange.getRequestHeaders().getFirst("token");
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
        }

        public int intParam(String name, int defaultValue) {
            String value = param(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }

        /** The last path segment, for routes registered with a trailing "/{id}". */
        public String pathTail() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    public final AccountApi accounts = new AccountApi();
    public final MallApi mall = new MallApi(this);
    public final PersonalApi personal = new PersonalApi(accounts);
    public final WalletApi wallet = new WalletApi(accounts);
    public final TaskApi tasks = new TaskApi(this);
    public final MainApi main = new MainApi(this);
    public final VideoApi videos = new VideoApi();
    public final CopperApi copper = new CopperApi(accounts);
    public final AdsGoodsApi adsGoods = new AdsGoodsApi();

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::dispatch);
        accounts.register(this);
        personal.register(this);
        wallet.register(this);
        server.createContext("/bcsdk/", videos); // the video SDK's API (its own envelope and encryption)
        copper.register(this);
        adsGoods.register(this);
    }

    /** The one server of this process (class loader), started on first use; points the app at it. */
    public static synchronized LocalServer startShared() throws IOException {
        if (shared == null) {
            shared = new LocalServer();
            shared.start();
            System.setProperty(BASE_URL_PROPERTY, shared.url());
            System.setProperty("video.api.url", shared.url());
        }
        return shared;
    }

    /** Registers an exact path for a method ("GET", "POST", "PUT", "DELETE"). */
    public void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Registers every path under prefix (e.g. "/api/member/address/" for ".../{id}"). */
    public void onPrefix(String method, String prefix, Handler handler) {
        prefixRoutes.put(method + " " + prefix, handler);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            Request request = new Request(exchange);
            String key = request.method + " " + request.path;
            Handler handler = routes.get(key);
            if (handler == null) {
                for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                    if (key.startsWith(e.getKey())) handler = e.getValue();
                }
            }
            if (handler == null) {
                status = 404;
                answer = fail("not found: " + key);
            } else {
                answer = handler.handle(request);
            }
        } catch (Exception e) {
            status = 500;
            answer = fail(String.valueOf(e));
        }
        boolean file = answer instanceof byte[]; // a file's bytes (the APK), answered as they are
        byte[] bytes = file ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? "application/vnd.android.package-archive" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    public static Map<String, Object> ok(Object data) {
        return envelope(CODE_OK, "success", data);
    }

    public static Map<String, Object> fail(String msg) {
        return envelope(CODE_FAIL, msg, null);
    }

    public static Map<String, Object> expired() {
        return envelope(CODE_TOKEN_EXPIRED, "登录已过期，请重新登录", null);
    }

    /** The current time as the answers give it ("yyyy-MM-dd HH:mm:ss"). */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** One page of items, pages counted from 1. */
    public static <T> Map<String, Object> page(List<T> items, int page, int perPage) {
        Map<String, Object> map = new LinkedHashMap<>();
        int from = Math.min(items.size(), Math.max(0, (page - 1) * perPage));
        int to = Math.min(items.size(), from + perPage);
        map.put("total", items.size());
        map.put("per_page", perPage);
        map.put("current_page", page);
        map.put("last_page", Math.max(1, (items.size() + perPage - 1) / perPage));
        map.put("data", new ArrayList<>(items.subList(from, to)));
        return map;
    }
}
