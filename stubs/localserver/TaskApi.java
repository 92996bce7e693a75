package localserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in backend (see LocalServer): tasks by category, a task's steps, task submissions with their
 * review status, the member's one-ad coin rate, ZhiZhi order submissions, and screenshot upload (base64). Submissions
 * start pending (ZhiZhi: submitted); the reviewer decides them with {@link #review}.
 */
public class TaskApi {

    public static class Task {
        public int id;
        public String task_title;
        public String task_image = "";
        public String reward_amount;
        public int is_top;
        public transient int category_id;
        public transient List<Map<String, Object>> steps = new ArrayList<>();
    }

    public static class Submission {
        public int id;
        public int task_id;
        public String reward_amount;
        public String status = "pending";
        public long audit_time;
        public String audit_remark = "";
        public String create_time;
        public Map<String, Object> task;
        public transient long member_id;
        public transient String images, mobile, name, text1, text2;
    }

    public static class ZhiZhi {
        public int id;
        public long member_id;
        public String zhizhi_user_id;
        public String zhizhi_order_id;
        public String status = "submitted";
        public String status_text = "";
        public String remark = "";
        public String create_time;
        public String update_time;
    }

    public final List<Task> tasks = new ArrayList<>();
    public final List<Submission> submissions = Collections.synchronizedList(new ArrayList<>());
    public final List<ZhiZhi> zhizhi = Collections.synchronizedList(new ArrayList<>());
    /** Coins one ad pays (the app halves task rewards when it is 100). */
    public int oneAdCoin = 100;
    public int uploads;
    private final AccountApi accounts;
    private int nextId = 1;

    public TaskApi(LocalServer server) {
        accounts = server.accounts;
        seed();
        server.on("GET", "/api/task/list", this::list);
        server.onPrefix("GET", "/api/task/info/", this::info);
        server.on("POST", "/api/task/submit", this::submit);
        server.on("GET", "/api/task/my/submits", this::mySubmits);
        server.on("GET", "/api/task/zzls/list", this::zhizhiList);
        server.on("POST", "/api/task/zzls/submit", this::zhizhiSubmit);
        server.on("GET", "/api/member/account/oneadcoin", r -> {
            if (accounts.member(r) == null) return LocalServer.expired();
            Map<String, Object> coin = new LinkedHashMap<>();
            coin.put("coin", oneAdCoin);
            return LocalServer.ok(coin);
        });
        server.on("POST", "/api/file/image/base64", r -> {
            if (accounts.member(r) == null) return LocalServer.expired();
            String content = r.param("content");
            if (content == null || content.isEmpty()) return LocalServer.fail("图片内容为空");
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("url", "upload/image/task_" + (++uploads) + ".jpg");
            return LocalServer.ok(image);
        });
    }

    // ---- data ----

    private void seed() {
        addTask(0, "下载注册应用", "2.00", 1, "<p>下载并安装应用，用手机号注册。</p>", "<p>登录后截图个人中心页面。</p>");
        addTask(1, "领取新人福利", "1.00", 0, "<p>打开活动页面领取新人福利。</p>");
        addTask(2, "开通银行电子账户", "10.00", 0, "<p>按页面提示开通电子账户。</p>", "<p>截图开户成功页面。</p>");
        addTask(3, "证券开户", "20.00", 0, "<p>完成证券账户开户。</p>");
        addTask(4, "理财体验", "5.00", 0, "<p>完成一笔理财体验。</p>");
    }

    /** Adds a task of a category (0 常规, 1 福利, 2 银行, 3 证券, 4 金融) whose steps are the given HTML texts. */
    public synchronized Task addTask(int categoryId, String title, String reward, int isTop, String... stepTexts) {
        Task t = new Task();
        t.id = nextId++;
        t.category_id = categoryId;
        t.task_title = title;
        t.reward_amount = reward;
        t.is_top = isTop;
        for (String text : stepTexts) {
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("txt", text);
            step.put("img", "");
            step.put("img_list", new ArrayList<String>());
            t.steps.add(step);
        }
        tasks.add(t);
        return t;
    }

    /** The reviewer's decision on a task submission ("approved" or "rejected", with a remark). */
    public void review(int submissionId, String status, String remark) {
        for (Submission s : submissions) {
            if (s.id == submissionId) {
                s.status = status;
                s.audit_remark = remark == null ? "" : remark;
                s.audit_time = System.currentTimeMillis() / 1000;
            }
        }
    }

    private Task task(int id) {
        for (Task t : tasks) if (t.id == id) return t;
        return null;
    }

    // ---- handlers ----

    private Object list(LocalServer.Request r) {
        String category = r.param("category_id");
        List<Task> list = new ArrayList<>();
        synchronized (this) {
            for (Task t : tasks) {
                if (category == null || category.isEmpty() || String.valueOf(t.category_id).equals(category)) list.add(t);
            }
        }
        list.sort((a, b) -> b.is_top - a.is_top);
        return LocalServer.ok(LocalServer.page(list, r.intParam("page", 1), r.intParam("limit", 15)));
    }

    private Object info(LocalServer.Request r) {
        Task t = task(Integer.parseInt(r.pathTail()));
        if (t == null) return LocalServer.fail("任务不存在");
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("id", t.id);
        content.put("title", t.task_title);
        content.put("image", t.task_image);
        content.put("content", t.steps);
        content.put("reward", t.reward_amount);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", t.id);
        detail.put("task_title", t.task_title);
        detail.put("task_image", t.task_image);
        detail.put("task_content", content);
        detail.put("reward_amount", t.reward_amount);
        detail.put("status", "normal");
        detail.put("is_top", t.is_top);
        return LocalServer.ok(detail);
    }

    private Object submit(LocalServer.Request r) {
        AccountApi.Member m = accounts.member(r);
        if (m == null) return LocalServer.expired();
        Task t = task(r.intParam("task_id", 0));
        if (t == null) return LocalServer.fail("任务不存在");
        String images = r.param("images");
        String mobile = r.param("mobile");
        String name = r.param("name");
        if (images == null || images.isEmpty()) return LocalServer.fail("请上传任务截图");
        if (mobile == null || !mobile.matches("1\\d{10}")) return LocalServer.fail("手机号码格式不正确");
        if (name == null || name.trim().isEmpty()) return LocalServer.fail("请输入真实姓名");
        Submission s = new Submission();
        synchronized (this) {
            s.id = submissions.size() + 1;
        }
        s.member_id = m.member_id;
        s.task_id = t.id;
        s.reward_amount = t.reward_amount;
        s.create_time = LocalServer.now();
        s.images = images;
        s.mobile = mobile;
        s.name = name;
        s.text1 = r.param("text1");
        s.text2 = r.param("text2");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", t.id);
        info.put("task_title", t.task_title);
        info.put("task_image", t.task_image);
        info.put("reward_amount", t.reward_amount);
        s.task = info;
        submissions.add(s);
        return LocalServer.ok(new ArrayList<>());
    }

    private Object mySubmits(LocalServer.Request r) {
        AccountApi.Member m = accounts.member(r);
        if (m == null) return LocalServer.expired();
        List<Submission> list = new ArrayList<>();
        synchronized (submissions) {
            for (Submission s : submissions) if (s.member_id == m.member_id) list.add(0, s);
        }
        return LocalServer.ok(LocalServer.page(list, r.intParam("page", 1), r.intParam("limit", 15)));
    }

    private Object zhizhiList(LocalServer.Request r) {
        AccountApi.Member m = accounts.member(r);
        if (m == null) return LocalServer.expired();
        List<ZhiZhi> list = new ArrayList<>();
        synchronized (zhizhi) {
            for (ZhiZhi z : zhizhi) if (z.member_id == m.member_id) list.add(0, z);
        }
        return LocalServer.ok(LocalServer.page(list, r.intParam("page", 1), r.intParam("limit", 15)));
    }

    private Object zhizhiSubmit(LocalServer.Request r) {
        AccountApi.Member m = accounts.member(r);
        if (m == null) return LocalServer.expired();
        String userId = r.param("zhizhi_user_id");
        String orderId = r.param("zhizhi_order_id");
        for (String id : Arrays.asList(userId, orderId)) {
            if (id == null || !id.matches("\\d{10,11}")) return LocalServer.fail("ID格式不正确，应为10-11位数字");
        }
        synchronized (zhizhi) {
            for (ZhiZhi z : zhizhi) if (z.zhizhi_order_id.equals(orderId)) return LocalServer.fail("该订单已提交");
            ZhiZhi z = new ZhiZhi();
            z.id = zhizhi.size() + 1;
            z.member_id = m.member_id;
            z.zhizhi_user_id = userId;
            z.zhizhi_order_id = orderId;
            z.remark = r.param("remark") == null ? "" : r.param("remark");
            z.create_time = z.update_time = LocalServer.now();
            zhizhi.add(z);
        }
        return LocalServer.ok(new ArrayList<>());
    }
}
