package localserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in backend (see LocalServer): the copper tab's coins. The week's check-in counts
 * (/api/member/account/weekdaycheck: ads watched for "checkday" per day, Monday first), the day events
 * "fan" (meals) and "sleep" (/api/tokens/ads_event_day: today's time slots, claimed or not), the reward of a
 * watched ad (/api/tokens/adsclick_new: credits the coins to the member and counts the check-in or claims the
 * slot), and the Douyin / Kuaishou account binding by authorisation code.
 */
public class CopperApi {

    /** One time slot of a day event: [index, title, start "HH:mm", end "HH:mm"]. */
    static final String[][] FAN_SLOTS = {
            {"1", "早餐", "06:30", "09:00"}, {"2", "午餐", "11:00", "12:30"}, {"3", "午茶", "14:30", "16:00"},
            {"4", "晚餐", "18:00", "20:00"}, {"5", "夜宵", "21:00", "22:00"}};
    static final String[][] SLEEP_SLOTS = {{"1", "午休", "12:30", "14:00"}, {"2", "夜睡", "22:00", "23:59"}};

    private final AccountApi accounts;
    /** member id -> coins credited by watched ads */
    private final Map<Long, Integer> coins = new ConcurrentHashMap<>();
    /** member id -> date -> "checkday" ads watched that day */
    private final Map<Long, Map<LocalDate, Integer>> checks = new ConcurrentHashMap<>();
    /** member id -> "date event" -> claimed slot indexes */
    private final Map<Long, Map<String, Set<Integer>>> claimed = new ConcurrentHashMap<>();
    /** member id -> bound account of "douyin" / "kuaishou" */
    public final Map<Long, Map<String, String>> bindings = new ConcurrentHashMap<>();
    /** The day the server takes as today (tests may move it). */
    public LocalDate today = LocalDate.now();

    public CopperApi(AccountApi accounts) {
        this.accounts = accounts;
    }

    void register(LocalServer server) {
        server.on("GET", "/api/member/account/weekdaycheck", r -> withMember(r, this::weekDayCheck));
        server.on("GET", "/api/tokens/ads_event_day", r -> withMember(r, m -> dayEvent(m, r.param("event"))));
        server.on("POST", "/api/tokens/adsclick_new", r -> withMember(r, m -> adClick(m, r)));
        server.on("POST", "/api/douyin/app_auth", r -> withMember(r, m -> bind(m, "douyin", r.param("code"))));
        server.on("POST", "/api/kuaishou/recall", r -> withMember(r, m -> bind(m, "kuaishou", r.param("code"))));
    }

    /** The coins credited to a member so far. */
    public int coins(long memberId) {
        return coins.getOrDefault(memberId, 0);
    }

    private interface MemberHandler {
        Object handle(AccountApi.Member m) throws Exception;
    }

    private Object withMember(LocalServer.Request r, MemberHandler h) throws Exception {
        AccountApi.Member m = accounts.member(r);
        return m == null ? LocalServer.expired() : h.handle(m);
    }

    private Object weekDayCheck(AccountApi.Member m) {
        Map<LocalDate, Integer> days = checks.getOrDefault(m.member_id, new ConcurrentHashMap<>());
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        int[] week = new int[7];
        for (int i = 0; i < 7; i++) week[i] = days.getOrDefault(monday.plusDays(i), 0);
        return LocalServer.ok(week);
    }

    private Object dayEvent(AccountApi.Member m, String event) {
        String[][] slots = slots(event);
        if (slots == null) return LocalServer.fail("未知事件");
        Set<Integer> done = claimed(m, event);
        List<Object> rows = new ArrayList<>();
        for (String[] s : slots) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("index", Integer.parseInt(s[0]));
            row.put("title", s[1]);
            row.put("start_time", s[2]);
            row.put("end_time", s[3]);
            row.put("checked", done.contains(Integer.parseInt(s[0])));
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rows", rows);
        return LocalServer.ok(data);
    }

    private Object adClick(AccountApi.Member m, LocalServer.Request r) {
        String adpid = r.param("adpid");
        int coin = r.intParam("coin", 0);
        if (adpid == null || adpid.isEmpty()) return LocalServer.fail("广告位错误");
        if (coin < 0) return LocalServer.fail("金币错误");
        if (slots(adpid) != null) {
            int index = slotIndex(r.param("clickData"));
            if (index < 1 || index > slots(adpid).length) return LocalServer.fail("时段错误");
            if (!claimed(m, adpid).add(index)) return LocalServer.fail("已领取");
        } else if ("checkday".equals(adpid)) {
            checks.computeIfAbsent(m.member_id, k -> new ConcurrentHashMap<>()).merge(today, 1, Integer::sum);
        }
        coins.merge(m.member_id, coin, Integer::sum);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coin", coin);
        return LocalServer.ok(data);
    }

    private Object bind(AccountApi.Member m, String platform, String code) {
        if (code == null || code.isEmpty()) return LocalServer.fail("授权失败");
        String account = platform + "_" + code;
        bindings.computeIfAbsent(m.member_id, k -> new ConcurrentHashMap<>()).put(platform, account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", 1);
        data.put("open_id", account);
        return LocalServer.ok(data);
    }

    private Set<Integer> claimed(AccountApi.Member m, String event) {
        return claimed.computeIfAbsent(m.member_id, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(today + " " + event, k -> ConcurrentHashMap.newKeySet());
    }

    private static String[][] slots(String event) {
        return "fan".equals(event) ? FAN_SLOTS : "sleep".equals(event) ? SLEEP_SLOTS : null;
    }

    /** The slot index the app sends in its click data (JSON with "index"); 0 when absent. */
    private static int slotIndex(String clickData) {
        if (clickData == null || clickData.isEmpty()) return 0;
        com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(clickData).getAsJsonObject();
        return json.has("index") ? json.get("index").getAsInt() : 0;
    }
}
