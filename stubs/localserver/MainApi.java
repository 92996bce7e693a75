package localserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in backend (see LocalServer): the message list by type, paged, and one message
 * (/api/message, /api/message/{id}; both for a logged-in member).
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
    private final AccountApi accounts;
    private int nextId = 1;

    public MainApi(LocalServer server) {
        this.accounts = server.accounts;
        addMessage("system", "欢迎使用", "注册成功，欢迎加入。", "<p>欢迎加入。</p>");
        addMessage("notice", "签到提醒", "每日签到可领取金币。", "<p>每日签到可领取金币。</p>");
        server.on("GET", "/api/message", this::messageList);
        server.onPrefix("GET", "/api/message/", this::messageDetail);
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
}
