package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in backend (see LocalServer): the message list by type, paged, and one message
 * (/api/message, /api/message/{id}; both for a logged-in member), and the banners of a page
 * (/api/get_banner?page=shop|gift).
 */
public class MainApi {

    /** A message as /api/message answers it (the app's Message). */
    public static class Message {
        public int id;
        public String message_title;
        public String message_desc;
        public String message_content;
        public String message_icon = "";
        public String message_image = "";
        public String message_type;
        public String jump_action = "";
        public String action_target_id = "";
        public String action_target_url = "";
        public long create_time = System.currentTimeMillis() / 1000;
    }

    /** Newest first, as the list shows them. */
    public final List<Message> messages = new ArrayList<>();
    /** Banner lists by page name; each banner is {image_url, jump_action, action_target_id}. */
    public final Map<String, List<Map<String, String>>> banners = new LinkedHashMap<>();
    private final AccountApi accounts;
    private int nextId = 1;

    public MainApi(LocalServer server) {
        this.accounts = server.accounts;
        addMessage("system", "欢迎使用", "注册成功，欢迎加入。", "<p>欢迎加入。</p>");
        addMessage("notice", "签到提醒", "每日签到可领取金币。", "<p>每日签到可领取金币。</p>");
        for (String page : new String[] {"shop", "gift"}) {
            List<Map<String, String>> list = new ArrayList<>();
            list.add(banner("static/banner/" + page + "_1.png", "", ""));
            banners.put(page, list);
        }
        server.on("GET", "/api/message", this::messageList);
        server.onPrefix("GET", "/api/message/", this::messageDetail);
        server.on("GET", "/api/get_banner", r -> {
            List<Map<String, String>> list = banners.get(String.valueOf(r.param("page")));
            return LocalServer.ok(list == null ? new ArrayList<>() : list);
        });
    }

    /** Adds a message at the top of the list; returns it. */
    public synchronized Message addMessage(String type, String title, String desc, String content) {
        Message m = new Message();
        m.id = nextId++;
        m.message_type = type;
        m.message_title = title;
        m.message_desc = desc;
        m.message_content = content;
        messages.add(0, m);
        return m;
    }

    private Object messageList(LocalServer.Request r) {
        if (accounts.member(r) == null) return LocalServer.expired();
        String type = r.param("message_type");
        List<Message> list = new ArrayList<>();
        synchronized (this) {
            for (Message m : messages) {
                if (type == null || type.isEmpty() || type.equals(m.message_type)) list.add(m);
            }
        }
        return LocalServer.ok(LocalServer.page(list, r.intParam("page", 1), r.intParam("limit", 20)));
    }

    private Object messageDetail(LocalServer.Request r) {
        if (accounts.member(r) == null) return LocalServer.expired();
        int id = Integer.parseInt(r.pathTail());
        synchronized (this) {
            for (Message m : messages) {
                if (m.id == id) return LocalServer.ok(m);
            }
        }
        return LocalServer.fail("消息不存在");
    }

    private static Map<String, String> banner(String imageUrl, String jumpAction, String targetId) {
        Map<String, String> b = new LinkedHashMap<>();
        b.put("image_url", imageUrl);
        b.put("jump_action", jumpAction);
        b.put("action_target_id", targetId);
        return b;
    }
}
