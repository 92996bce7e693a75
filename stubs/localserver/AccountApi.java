package localserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in backend (see LocalServer): captcha, registration, login and tokens, the member, logout and the
 * app version. Other areas find the caller's member with {@link #member(LocalServer.Request)}.
 */
public class AccountApi {

    /** The member as /api/member/member answers it (the app's User). */
    public static class Member {
        public long member_id;
        public String username;
        public String mobile;
        public String nickname;
        public String headimg = "";
        public String sex_name = "";
        public String birthday = "";
        public String balance = "0.00";
        public String okx_uid = "";
        public String twou_accid = "";
        public long create_time = System.currentTimeMillis() / 1000;
        public long last_visit_time = create_time;
        /** Merchant (PLS) status: the app reads 0 with an expiry not yet past as valid; none (1, no expiry) by default. */
        public int is_salesman = 1;
        public String salesman_ent_time = "";
        transient String password;
    }

    public final Map<Long, Member> members = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private long nextId = 10001;
    /** The current app version: the app's own (its manifest's versionCode and versionName) by default. */
    public int appVersion = 20057;
    public String appVersionText = "2.0.57";
    /** Where the current version is fetched (the APK) and its download page: this server's /download/ by default. */
    public String apkUrl, appDownloadUrl;
    /** The APK's bytes, which this server answers at /download/. */
    public byte[] apk = new byte[0];

    void register(LocalServer server) {
        server.on("GET", "/api/captcha", r -> captcha());
        server.on("POST", "/api/register", this::registerMember);
        server.on("GET", "/api/login", this::login);
        server.on("GET", "/api/member/member", r -> {
            Member m = member(r);
            return m == null ? LocalServer.expired() : LocalServer.ok(m);
        });
        server.on("PUT", "/api/auth/logout", r -> {
            if (r.token != null) tokens.remove(r.token);
            return LocalServer.ok(new ArrayList<>());
        });
        server.on("GET", "/api/app_version", r -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("app_version", appVersion);
            v.put("app_version_text", appVersionText);
            v.put("apk_url", apkUrl);
            v.put("app_download_url", appDownloadUrl);
            return LocalServer.ok(v);
        });
        apkUrl = server.url() + "download/app.apk";
        appDownloadUrl = server.url() + "download/";
        server.onPrefix("GET", "/download/", r -> apk);
    }

    /** The member the request's token belongs to, or null when the token is missing, unknown or logged out. */
    public Member member(LocalServer.Request r) {
        Long id = r.token == null ? null : tokens.get(r.token);
        return id == null ? null : members.get(id);
    }

    /** Adds a member directly (for runs and tests); returns it. */
    public synchronized Member addMember(String mobile, String password, String nickname) {
        Member m = new Member();
        m.member_id = nextId++;
        m.username = mobile;
        m.mobile = mobile;
        m.nickname = nickname;
        m.password = password;
        members.put(m.member_id, m);
        return m;
    }

    /** Logs a member in; returns the new token. */
    public String issueToken(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.member_id);
        return token;
    }

    /** The code a captcha key stands for (what its image shows). */
    public String captchaCode(String key) {
        return captchas.get(key);
    }

    private Object captcha() throws Exception {
        String code = String.format("%04d", random.nextInt(10000));
        String key = UUID.randomUUID().toString();
        captchas.put(key, code);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.BLACK);
        g.drawString(code, 30, 25);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("captcha_key", key);
        data.put("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
        return LocalServer.ok(data);
    }

    private Object registerMember(LocalServer.Request r) {
        String mobile = r.param("mobile");
        String password = r.param("password");
        String code = captchas.remove(String.valueOf(r.param("captcha_key")));
        if (code == null || !code.equals(r.param("captcha_code"))) return LocalServer.fail("验证码错误");
        if (mobile == null || mobile.isEmpty() || password == null || password.isEmpty()) return LocalServer.fail("请输入手机号和密码");
        if (!password.equals(r.param("confirm_password"))) return LocalServer.fail("两次密码不一致");
        if (findByUsername(mobile) != null) return LocalServer.fail("该手机号已注册");
        Member m = addMember(mobile, password, r.param("nickname") == null ? mobile : r.param("nickname"));
        return LocalServer.ok(tokenData(issueToken(m)));
    }

    private Object login(LocalServer.Request r) {
        Member m = findByUsername(r.param("username"));
        if (m == null || !m.password.equals(r.param("password"))) return LocalServer.fail("账号或密码错误");
        m.last_visit_time = System.currentTimeMillis() / 1000;
        return LocalServer.ok(tokenData(issueToken(m)));
    }

    private Member findByUsername(String username) {
        for (Member m : members.values()) {
            if (m.username.equals(username) || m.mobile.equals(username)) return m;
        }
        return null;
    }

    private static Map<String, Object> tokenData(String token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return data;
    }
}
