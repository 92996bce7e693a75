package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in backend (see LocalServer): the member's own profile (nickname, sex, birthday, avatar, 2U and
 * OKX ids), medals, the OKX invite links and deleting the account.
 */
public class PersonalApi {

    private final AccountApi accounts;
    public String okxInviteCode = "MY365";
    /** member id -> the medals awarded, in order */
    private final Map<Long, List<Map<String, Object>>> medals = new ConcurrentHashMap<>();

    PersonalApi(AccountApi accounts) {
        this.accounts = accounts;
    }

    void register(LocalServer server) {
        for (String field : new String[]{"nickname", "sex", "birthday", "headimg", "okx_uid", "twou_accid"}) {
            server.on("PUT", "/api/member/modify/" + field, r -> modify(r, field));
        }
        server.on("GET", "/api/member/medal", this::medals);
        server.on("GET", "/api/member/account/okxinvite", r -> {
            if (accounts.member(r) == null) return LocalServer.expired();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("okx_invite_url", "https://www.okx.com/join/" + okxInviteCode + "?region=cn");
            data.put("okx_invite_url2", okxInviteCode);
            return LocalServer.ok(data);
        });
        server.on("GET", "/api/member/del_account", r -> {
            AccountApi.Member m = accounts.member(r);
            if (m == null) return LocalServer.expired();
            accounts.members.remove(m.member_id);
            return LocalServer.ok(new ArrayList<>());
        });
    }

    private Object modify(LocalServer.Request r, String field) {
        AccountApi.Member m = accounts.member(r);
        if (m == null) return LocalServer.expired();
        String value = r.param("value");
        if (value == null) value = "";
        value = value.trim();
        switch (field) {
            case "nickname":
                if (value.isEmpty()) return LocalServer.fail("昵称不能为空");
                m.nickname = value;
                break;
            case "sex":
                if (!value.equals("1") && !value.equals("2")) return LocalServer.fail("性别不正确");
                m.sex_name = value.equals("1") ? "男" : "女";
                break;
            case "birthday":
                if (!value.matches("\\d{4}-\\d{2}-\\d{2}")) return LocalServer.fail("生日格式不正确");
                m.birthday = value;
                break;
            case "headimg":
                m.headimg = value;
                break;
            case "okx_uid":
                m.okx_uid = value;
                break;
            default:
                m.twou_accid = value;
        }
        return LocalServer.ok(new ArrayList<>());
    }

    /** Awards a medal to a member (for runs and tests). */
    public void addMedal(long memberId, String name, String memo) {
        List<Map<String, Object>> awarded = medals.computeIfAbsent(memberId, k -> new ArrayList<>());
        Map<String, Object> medal = new LinkedHashMap<>();
        medal.put("id", awarded.size() + 1);
        medal.put("medal_icon", "");
        medal.put("medal_name", name);
        medal.put("memo", memo);
        medal.put("create_time", LocalServer.now());
        awarded.add(medal);
    }

    private Object medals(LocalServer.Request r) {
        AccountApi.Member m = accounts.member(r);
        if (m == null) return LocalServer.expired();
        return LocalServer.ok(new ArrayList<>(medals.getOrDefault(m.member_id, new ArrayList<>())));
    }
}
