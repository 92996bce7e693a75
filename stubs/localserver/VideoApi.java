package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.zjch.common.nativelib.AesLib;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the short-video SDK's server (paths /bcsdk/api/sdk/app/...), in memory.
 * Request bodies are Base64(AES/CBC/PKCS5(json)) with AesLib's key and IV; replies are
 * {code, msg, data} with data encrypted the same way. Code 200 is success, 401 a missing or
 * unknown token, 4001 a bad sign, 4004 an unknown id.
 */
public class VideoApi implements HttpHandler {
    private static final String PREFIX = "/bcsdk/api/sdk/app/";

    /** app_id -> app_secret of the apps allowed to log in. */
    public final Map<String, String> apps = new ConcurrentHashMap<>();
    /** token -> user_id */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final List<JsonObject> videos = new ArrayList<>();
    public final List<JsonObject> goods = new ArrayList<>();
    /** order_no -> order */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** user_id -> video ids */
    public final Map<String, Set<Integer>> favorites = new ConcurrentHashMap<>();
    /** user_id -> video_id -> last episode played */
    public final Map<String, Map<Integer, String>> history = new ConcurrentHashMap<>();
    /** user_id -> liked video ids */
    public final Map<String, Set<Integer>> likes = new ConcurrentHashMap<>();
    /** menu_id -> menu (menu_name, video ids) of the drama list */
    public final Map<Integer, JsonObject> menus = new LinkedHashMap<>();
    /** user_id -> member until (seconds) */
    public final Map<String, Long> members = new ConcurrentHashMap<>();
    /** task_id -> reward-ad unlock task {user_id, video_id, episode_no, ecpm} */
    public final Map<String, JsonObject> tasks = new ConcurrentHashMap<>();
    /** user_id -> video_id -> episodes unlocked by reward ads */
    public final Map<String, Map<Integer, Set<String>>> unlocked = new ConcurrentHashMap<>();
    /** user_id -> material clicks reported {video_material_id, play_time} */
    public final Map<String, List<JsonObject>> materialClicks = new ConcurrentHashMap<>();
    /** the ad platforms the config names (1 GDT, 3 CSJ, 4 Mg, 5 KS, 6 host, 7 TradPlus) */
    public final JsonArray adTypes = new JsonArray();
    private final Gson gson = new Gson();

    public VideoApi() {
        apps.put("YOUR_APP_ID", "YOUR_APP_SECRET");
        for (int id = 1; id <= 6; id++) {
            JsonObject v = new JsonObject();
            v.addProperty("video_id", id);
            v.addProperty("video_title", "Drama " + id);
            v.addProperty("video_total", 40);
            v.addProperty("video_author", "Studio " + (id % 2 + 1));
            v.addProperty("introduce", "Episodes of drama " + id);
            v.addProperty("logo_img", "");
            v.addProperty("state", 1);
            v.addProperty("is_iaa", 1);
            v.addProperty("is_iap", 1);
            v.addProperty("video_is_end", id % 2);
            videos.add(v);
        }
        menus.put(1, menu(1, "Hot", 1, 2, 3));
        menus.put(2, menu(2, "New", 4, 5, 6));
        goods.add(goods(1, 1, "Member 30 days", 3000, 30, 0));
        goods.add(goods(2, 2, "Unlock 10 episodes", 500, 0, 10));
        adTypes.add(1);
        adTypes.add(3);
        adTypes.add(5);
    }

    private static JsonObject menu(int id, String name, int... videoIds) {
        JsonObject m = new JsonObject();
        m.addProperty("menu_id", id);
        m.addProperty("menu_name", name);
        JsonArray ids = new JsonArray();
        for (int v : videoIds) ids.add(v);
        m.add("video_ids", ids);
        return m;
    }

    private static JsonObject goods(int id, int type, String title, int price, int days, int episodes) {
        JsonObject g = new JsonObject();
        g.addProperty("goods_id", id);
        g.addProperty("goods_type", type);
        g.addProperty("goods_title", title);
        g.addProperty("goods_price", price);
        g.addProperty("vip_valid_days", days);
        g.addProperty("unlock_episode_num", episodes);
        g.addProperty("pay_strategy_id", 1);
        return g;
    }

    /** Marks an order paid, as the payment provider's notice would. */
    public synchronized void pay(String orderNo) {
        JsonObject order = orders.get(orderNo);
        order.addProperty("pay_state", 1);
        if (order.get("goods_type").getAsInt() == 1) {
            members.put(order.get("user_id").getAsString(), System.currentTimeMillis() / 1000 + 30 * 86400L);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply;
        try {
            JsonObject params = body.isEmpty() ? new JsonObject() : JsonParser.parseString(decrypt(body)).getAsJsonObject();
            reply = path.startsWith(PREFIX) ? answer(path.substring(PREFIX.length()), params) : error(404, "no such path");
        } catch (RuntimeException e) {
            reply = error(400, "bad request: " + e.getMessage());
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    synchronized JsonObject answer(String call, JsonObject p) {
        if (call.equals("login")) return login(p);
        String user = tokens.get(str(p, "token"));
        if (user == null) return error(401, "token invalid");
        switch (call) {
            case "user/info": {
                JsonObject info = new JsonObject();
                info.addProperty("user_id", user);
                info.addProperty("expire_time", members.getOrDefault(user, 0L));
                return ok(info);
            }
            case "system/config": return ok(config());
            case "video/list": {
                String title = str(p, "video_title");
                List<JsonElement> found = new ArrayList<>();
                for (JsonObject v : videos) if (v.get("video_title").getAsString().contains(title)) found.add(v);
                return ok(page(p, found));
            }
            case "video/v1/recommend": {
                // Each drama is recommended at its first episode, as a material of its own id.
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject v : videos) {
                    JsonObject item = episode(user, v, 1);
                    item.addProperty("recommend_material_id", v.get("video_id").getAsInt());
                    list.add(item);
                }
                return ok(page(p, list));
            }
            case "video/episode/list": {
                JsonObject v = video(num(p, "video_id"));
                if (v == null) return error(4004, "no such video");
                JsonArray list = new JsonArray();
                if (Math.max(1, num(p, "page")) == 1) {
                    for (int e = 1; e <= v.get("video_total").getAsInt(); e++) list.add(episode(user, v, e));
                }
                return ok(list);
            }
            case "video/detail": {
                JsonObject v = video(num(p, "video_id"));
                if (v == null) return error(4004, "no such video");
                JsonObject d = v.deepCopy();
                d.addProperty("is_favorites", favorites.getOrDefault(user, Set.of()).contains(num(p, "video_id")) ? 1 : 0);
                // The episode the play record last named, where the detail list opens.
                String last = history.getOrDefault(user, Map.of()).get(num(p, "video_id"));
                if (last != null && !last.isEmpty()) d.addProperty("last_episode_no", Integer.parseInt(last));
                return ok(d);
            }
            case "video/play_record":
                history.computeIfAbsent(user, k -> new LinkedHashMap<>()).put(num(p, "video_id"), str(p, "episode_no"));
                return ok(new JsonObject());
            case "user/set_favorites": {
                // action_type 2 chases (collects) the video, 1 and 4 like it; each call toggles.
                int id = p.has("target_id") ? num(p, "target_id") : num(p, "video_id");
                if (video(id) == null) return error(4004, "no such video");
                Set<Integer> set = (str(p, "action_type").equals("2") ? favorites : likes).computeIfAbsent(user, k -> new LinkedHashSet<>());
                if (!set.remove(id)) set.add(id);
                JsonObject r = new JsonObject();
                r.addProperty("is_favorites", favorites.getOrDefault(user, Set.of()).contains(id) ? 1 : 0);
                r.addProperty("is_like", likes.getOrDefault(user, Set.of()).contains(id) ? 1 : 0);
                return ok(r);
            }
            case "video/menu_list": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject m : menus.values()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("menu_id", m.get("menu_id").getAsInt());
                    item.addProperty("menu_name", m.get("menu_name").getAsString());
                    JsonArray vs = new JsonArray();
                    for (JsonElement v : m.getAsJsonArray("video_ids")) vs.add(video(v.getAsInt()));
                    item.add("video_list", vs);
                    list.add(item);
                }
                return ok(page(p, list));
            }
            case "video/menu_detail": {
                JsonObject m = menus.get(num(p, "menu_id"));
                if (m == null) return error(4004, "no such menu");
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement v : m.getAsJsonArray("video_ids")) {
                    JsonObject item = video(v.getAsInt()).deepCopy();
                    item.addProperty("is_favorites", favorites.getOrDefault(user, Set.of()).contains(v.getAsInt()) ? 1 : 0);
                    JsonArray tags = new JsonArray();
                    tags.add(m.get("menu_name").getAsString());
                    item.add("tag_list", tags);
                    list.add(item);
                }
                JsonObject r = page(p, list);
                r.addProperty("nemu_id", m.get("menu_id").getAsInt());
                r.addProperty("nemu_name", m.get("menu_name").getAsString());
                return ok(r);
            }
            case "material/click": {
                JsonObject click = new JsonObject();
                click.addProperty("video_material_id", num(p, "video_material_id"));
                click.addProperty("play_time", num(p, "play_time"));
                materialClicks.computeIfAbsent(user, k -> new ArrayList<>()).add(click);
                return ok(new JsonObject());
            }
            case "user/favorite_list": {
                List<JsonElement> list = new ArrayList<>();
                for (int id : favorites.getOrDefault(user, Set.of())) list.add(video(id));
                return ok(page(p, list));
            }
            case "video/unlock_list": {
                // Each drama with episodes unlocked by reward ads, at the episode last played and the highest unlocked.
                List<JsonElement> list = new ArrayList<>();
                for (Map.Entry<Integer, Set<String>> e : unlocked.getOrDefault(user, Map.of()).entrySet()) {
                    if (e.getValue().isEmpty()) continue;
                    JsonObject item = video(e.getKey()).deepCopy();
                    item.addProperty("episode_no", history.getOrDefault(user, Map.of()).getOrDefault(e.getKey(), ""));
                    int max = 0;
                    for (String no : e.getValue()) max = Math.max(max, Integer.parseInt(no));
                    item.addProperty("max_unlock_episode_no", String.valueOf(max));
                    list.add(item);
                }
                return ok(page(p, list));
            }
            case "video/history_list": {
                List<JsonElement> list = new ArrayList<>();
                for (Map.Entry<Integer, String> e : history.getOrDefault(user, Map.of()).entrySet()) {
                    JsonObject item = video(e.getKey()).deepCopy();
                    item.addProperty("episode_no", e.getValue());
                    list.add(item);
                }
                return ok(page(p, list));
            }
            case "motivation/create_task":
            case "motivation/create_last_episode_task": {
                if (video(num(p, "video_id")) == null) return error(4004, "no such video");
                Set<String> done = unlocked.computeIfAbsent(user, k -> new ConcurrentHashMap<>())
                        .computeIfAbsent(num(p, "video_id"), k -> new LinkedHashSet<>());
                String episode = str(p, "episode_no");
                for (int e = 4; episode.isEmpty(); e++) if (!done.contains(String.valueOf(e))) episode = String.valueOf(e); // 1-3 are free
                JsonObject task = new JsonObject();
                task.addProperty("task_id", UUID.randomUUID().toString());
                task.addProperty("user_id", user);
                task.addProperty("video_id", num(p, "video_id"));
                task.addProperty("episode_no", episode);
                task.addProperty("ecpm", 0);
                tasks.put(task.get("task_id").getAsString(), task);
                JsonObject r = new JsonObject();
                r.addProperty("task_id", task.get("task_id").getAsString());
                r.addProperty("is_unlock", done.contains(episode) ? 1 : 0);
                return ok(r);
            }
            case "motivation/update_ecpm":
            case "motivation/check_task": {
                JsonObject task = tasks.get(str(p, "task_id"));
                if (task == null || !task.get("user_id").getAsString().equals(user)) return error(4004, "no such task");
                task.addProperty("ecpm", Math.max(task.get("ecpm").getAsInt(), num(p, "ecpm")));
                if (call.equals("motivation/update_ecpm")) return ok(new JsonObject());
                // A reward counts once the ad reported a price; the task's episode is unlocked then.
                JsonObject r = new JsonObject();
                JsonArray list = new JsonArray();
                if (task.get("ecpm").getAsInt() > 0) {
                    String episode = task.get("episode_no").getAsString();
                    unlocked.get(user).get(task.get("video_id").getAsInt()).add(episode);
                    list.add(episode);
                    tasks.remove(str(p, "task_id"));
                }
                r.addProperty("state", list.size() > 0 ? 1 : 0);
                r.add("unlock_episode_list", list);
                return ok(r);
            }
            case "pay/goods/list":
            case "pay/goods/app_list": return ok(gson.toJsonTree(goods));
            case "pay/order/create": {
                JsonObject g = null;
                for (JsonObject x : goods) if (x.get("goods_id").getAsInt() == num(p, "goods_id")) g = x;
                if (g == null) return error(4004, "no such goods");
                String no = UUID.randomUUID().toString().replace("-", "");
                JsonObject order = new JsonObject();
                order.addProperty("order_no", no);
                order.addProperty("user_id", user);
                order.addProperty("goods_type", g.get("goods_type").getAsInt());
                order.addProperty("goods_name", g.get("goods_title").getAsString());
                order.addProperty("paid_fee", g.get("goods_price").getAsInt() / 100f);
                order.addProperty("pay_state", 0);
                orders.put(no, order);
                JsonObject r = new JsonObject();
                r.addProperty("order_no", no);
                return ok(r);
            }
            case "pay/order/check": {
                JsonObject order = orders.get(str(p, "order_no"));
                if (order == null || !order.get("user_id").getAsString().equals(user)) return error(4004, "no such order");
                return ok(order);
            }
            case "pay/order/list": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject o : orders.values()) if (o.get("user_id").getAsString().equals(user)) list.add(o);
                return ok(page(p, list));
            }
            default: return error(404, "no such call: " + call);
        }
    }

    private JsonObject login(JsonObject p) {
        String secret = apps.get(str(p, "app_id"));
        String text = "app_id=" + str(p, "app_id") + "&package_name=" + str(p, "package_name") + "&timestamp="
                + str(p, "timestamp") + "&user_id=" + str(p, "user_id") + "&app_secret=" + secret;
        if (secret == null || !md5(text).equals(str(p, "sign"))) return error(4001, "sign error");
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(p, "user_id"));
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        return ok(r);
    }

    private JsonObject config() {
        JsonObject c = new JsonObject();
        c.addProperty("license_url", "local://licence");
        c.addProperty("license_key", "local");
        c.addProperty("motivation_unlock_num", 1);
        c.addProperty("play_ad_gap", 5);
        c.addProperty("recommend_ad_gap", 4);
        c.addProperty("payment_agreement", "Payment agreement");
        c.addProperty("member_agreement", "Member agreement");
        c.addProperty("is_banner_placement", 1);
        c.addProperty("is_flow_placement", 1);
        c.add("motivation_ad_type", adTypes);
        JsonArray mediums = new JsonArray();
        for (int platform = 1; platform <= 7; platform++) {
            JsonObject m = new JsonObject();
            m.addProperty("ad_platform", platform);
            m.addProperty("medium_id", "medium-" + platform);
            // Kuaishou takes numeric placement ids: reward 1xxx, feed 2xxx, banner 3xxx, recommend 4xxx.
            m.addProperty("motivation_placement_id", String.valueOf(1000 + platform));
            m.addProperty("play_placement_id", String.valueOf(2000 + platform));
            m.addProperty("play_b_placement_id", String.valueOf(3000 + platform));
            m.addProperty("recommend_placement_id", String.valueOf(4000 + platform));
            mediums.add(m);
        }
        c.add("mediums", mediums);
        return c;
    }

    /** Episode {@code e} of drama {@code v} as the user sees it: the first three are free, the rest locked until unlocked. */
    private JsonObject episode(String user, JsonObject v, int e) {
        int id = v.get("video_id").getAsInt();
        JsonObject item = v.deepCopy();
        item.addProperty("episode_no", String.valueOf(e));
        item.addProperty("episode_title", "Episode " + e);
        item.addProperty("video_app_id", 1);
        item.addProperty("tcplayer_file_id", "file-" + id + "-" + e);
        item.addProperty("tcplayer_sign", "sign-" + id + "-" + e);
        boolean open = e <= 3 || unlocked.getOrDefault(user, Map.of()).getOrDefault(id, Set.of()).contains(String.valueOf(e));
        item.addProperty("is_lock", open ? 0 : 1);
        item.addProperty("is_like", likes.getOrDefault(user, Set.of()).contains(id) ? 1 : 0);
        item.addProperty("is_favorites", favorites.getOrDefault(user, Set.of()).contains(id) ? 1 : 0);
        return item;
    }

    private JsonObject video(int id) {
        for (JsonObject v : videos) if (v.get("video_id").getAsInt() == id) return v;
        return null;
    }

    private JsonObject page(JsonObject p, List<JsonElement> all) {
        int page = Math.max(1, p.has("page") ? num(p, "page") : 1);
        int size = p.has("page_size") ? num(p, "page_size") : 15;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("page", page);
        r.addProperty("page_size", size);
        r.addProperty("pages", (all.size() + size - 1) / size);
        r.addProperty("total", all.size());
        r.add("list", list);
        return r;
    }

    private static String str(JsonObject p, String key) {
        return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
    }

    private static int num(JsonObject p, String key) {
        String s = str(p, key);
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("msg", "ok");
        r.addProperty("data", encrypt(data.toString()));
        return r;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(AesLib.getKey().getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AesLib.getIv().getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("not encrypted with the SDK key", e);
        }
    }
}
