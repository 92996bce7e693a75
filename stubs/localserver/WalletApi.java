package localserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in backend (see LocalServer): each member's tokens and balance, their logs, token exchange,
 * transfers between members, withdrawals, points and their exchange, recharge orders and balance to MMT. Amounts
 * that would go below zero are refused. Also M2RMB withdrawals, the merchant (PLS) info and the referral team.
 */
public class WalletApi {

    public static final String[] TOKENS = {"MMT", "MMTC", "MMPT", "SHIB", "BABYDOGE", "KISHU", "M2RMB"};
    public static final double MIN_WITHDRAW = 0.5;

    private final AccountApi accounts;
    /** member id -> token -> amount */
    private final Map<Long, Map<String, Double>> holdings = new ConcurrentHashMap<>();
    private final Map<Long, Double> points = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> tokenLogs = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> balanceLogs = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> pointLogs = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> transfers = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> withdrawals = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> recharges = Collections.synchronizedList(new ArrayList<>());
    public String withdrawTip = "提现将在1-3个工作日内到账";
    private final List<Map<String, Object>> m2rmbWithdrawals = Collections.synchronizedList(new ArrayList<>());
    public static final int M2RMB_DAILY_COUNT = 3;
    /** member id -> the member who referred them, and each member's type (newly_registered_member, active_member ...). */
    private final Map<Long, Long> referrers = new ConcurrentHashMap<>();
    private final Map<Long, String> memberTypes = new ConcurrentHashMap<>();
    private long nextOrder = 1;

    WalletApi(AccountApi accounts) {
        this.accounts = accounts;
    }

    void register(LocalServer server) {
        server.on("GET", "/api/tokens/lists", r -> withMember(r, m -> LocalServer.ok(assets(m))));
        server.on("GET", "/api/tokens/get_token_info", r -> withMember(r, m -> LocalServer.ok(asset(m, r.param("token_name")))));
        server.on("GET", "/api/tokens/get_logs", r -> withMember(r, m -> LocalServer.ok(
                LocalServer.page(inMonth(logsOf(tokenLogs, m, "token_name", r.param("token")), r), r.intParam("page", 1), r.intParam("limit", 20)))));
        server.on("GET", "/api/member/account/balance_list", r -> withMember(r, m -> LocalServer.ok(
                LocalServer.page(inMonth(logsOf(balanceLogs, m, null, null), r), r.intParam("page", 1), r.intParam("limit", 20)))));
        server.on("POST", "/api/tokens/exchange", r -> withMember(r, m -> exchange(m, r)));
        server.on("POST", "/api/tokens/balance_to_mmt", r -> withMember(r, this::balanceToMmt));
        server.on("GET", "/api/member/account/getinfotbymobile", r -> withMember(r, m -> {
            AccountApi.Member to = byMobile(r.param("mobile"));
            return to == null ? LocalServer.fail("用户不存在") : LocalServer.ok(to);
        }));
        server.on("POST", "/api/member/asset/remit", r -> withMember(r, m -> remit(m, r)));
        server.on("GET", "/api/member/asset/remitLog", r -> withMember(r, m -> {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (transfers) {
                for (Map<String, Object> t : transfers) {
                    if (m.mobile.equals(t.get("from_mobile")) || m.mobile.equals(t.get("to_mobile"))) list.add(0, t);
                }
            }
            return LocalServer.ok(list);
        }));
        server.on("GET", "/api/init", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("withdraw_tip", withdrawTip);
            return LocalServer.ok(data);
        });
        server.on("GET", "/api/tokens/ads_token_data", r -> withMember(r, m -> {
            Map<String, Object> withdraw = new LinkedHashMap<>();
            withdraw.put("can_withdraw", balance(m));
            withdraw.put("scale", 1.0);
            withdraw.put("today_income", 0.0);
            withdraw.put("all_income", balance(m));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("withdraw", withdraw);
            return LocalServer.ok(data);
        }));
        server.on("POST", "/api/tokens/withdraw", r -> withMember(r, m -> withdraw(m, r)));
        server.on("GET", "/api/tokens/withdraw/logs", r -> withMember(r, m -> LocalServer.ok(
                LocalServer.page(logsOf(withdrawals, m, null, null), r.intParam("page", 1), r.intParam("limit", 20)))));
        server.on("GET", "/api/member/account/pointcount", r -> withMember(r, m -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("point", format(points(m)));
            data.put("point_get", format(points(m)));
            return LocalServer.ok(data);
        }));
        server.on("GET", "/api/member/account/point", r -> withMember(r, m -> {
            Map<String, Object> month = new LinkedHashMap<>();
            month.put("month_data", inMonth(logsOf(pointLogs, m, null, null), r));
            List<Object> months = new ArrayList<>();
            months.add(month);
            return LocalServer.ok(LocalServer.page(months, 1, 20));
        }));
        server.on("POST", "/api/member/account/point_exchange", r -> withMember(r, m -> pointExchange(m, r)));
        server.on("POST", "/api/shop/pay/recharge", r -> withMember(r, m -> recharge(m, r)));
        server.on("GET", "/api/shop/recharge", r -> withMember(r, m -> LocalServer.ok(
                LocalServer.page(logsOf(recharges, m, null, null), r.intParam("page", 1), r.intParam("limit", 20)))));
        server.on("GET", "/api/tokens/m2rmb/withdraw/info", r -> withMember(r, m -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("amount", format(amount(m.member_id, "M2RMB")));
            data.put("withdraw_money", format(amount(m.member_id, "M2RMB")));
            data.put("remain_count", M2RMB_DAILY_COUNT - logsOf(m2rmbWithdrawals, m, "day", today()).size());
            return LocalServer.ok(data);
        }));
        server.on("POST", "/api/tokens/m2rmb/withdraw", r -> withMember(r, m -> m2rmbWithdraw(m, r)));
        server.on("GET", "/api/tokens/m2rmb/withdraw/logs", r -> withMember(r, m -> LocalServer.ok(
                LocalServer.page(logsOf(m2rmbWithdrawals, m, null, null), r.intParam("page", 1), r.intParam("limit", 20)))));
        server.on("GET", "/api/member/asset/pls_info", r -> withMember(r, m -> {
            Map<String, Object> qa = new LinkedHashMap<>();
            qa.put("q", "什么是商户资格？");
            qa.put("a", "有效期内可享受商户权益。");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_salesman", m.is_salesman);
            data.put("salesman_ent_time", m.salesman_ent_time);
            data.put("qa", Collections.singletonList(qa));
            return LocalServer.ok(data);
        }));
        server.on("GET", "/api/reference/member_type_total", r -> withMember(r, m -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String type : new String[]{"newly_registered_member", "inactive_member", "activated_member", "active_member", "premium_member"}) {
                data.put(type, team(m, type, null).size());
            }
            data.put("all_child_member", team(m, null, null).size());
            data.put("all_member", team(m, null, null).size());
            return LocalServer.ok(data);
        }));
        server.on("GET", "/api/reference/hello_world", r -> withMember(r, m -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nickname", m.nickname);
            data.put("mobile", m.mobile);
            data.put("headimg", m.headimg);
            data.put("referenceList", team(m, r.param("member_type"), r.param("keyword")));
            return LocalServer.ok(data);
        }));
    }

    /** Records that [referrer] brought [member] in, and the member's type. */
    public void refer(AccountApi.Member referrer, AccountApi.Member member, String type) {
        referrers.put(member.member_id, referrer.member_id);
        memberTypes.put(member.member_id, type);
    }

    // ---- state, for runs and tests ----

    public double amount(long memberId, String token) {
        return holdings.computeIfAbsent(memberId, k -> new ConcurrentHashMap<>()).getOrDefault(token, 0.0);
    }

    public void setAmount(long memberId, String token, double amount) {
        holdings.computeIfAbsent(memberId, k -> new ConcurrentHashMap<>()).put(token, amount);
    }

    public void setPoints(long memberId, double amount) {
        points.put(memberId, amount);
    }

    public double balance(AccountApi.Member m) {
        return Double.parseDouble(m.balance);
    }

    // ---- handlers ----

    private interface MemberHandler {
        Object handle(AccountApi.Member m) throws Exception;
    }

    private Object withMember(LocalServer.Request r, MemberHandler h) throws Exception {
        AccountApi.Member m = accounts.member(r);
        return m == null ? LocalServer.expired() : h.handle(m);
    }

    private List<Object> assets(AccountApi.Member m) {
        List<Object> list = new ArrayList<>();
        for (String t : TOKENS) list.add(asset(m, t));
        return list;
    }

    private Map<String, Object> asset(AccountApi.Member m, String token) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("token_name", token);
        a.put("token_name_cn", token);
        a.put("amount", format(amount(m.member_id, token)));
        a.put("accumulate", format(amount(m.member_id, token)));
        a.put("locked", "0");
        a.put("exchange_price", "1");
        return a;
    }

    private synchronized Object exchange(AccountApi.Member m, LocalServer.Request r) {
        String from = r.param("from"), to = r.param("to");
        double fromTotal = parse(r.param("from_total")), toTotal = parse(r.param("to_total"));
        if (from == null || to == null || fromTotal <= 0) return LocalServer.fail("请输入兑换数量");
        if (fromTotal > amount(m.member_id, from)) return LocalServer.fail("余额不足");
        move(m, from, -fromTotal, "兑换");
        move(m, to, toTotal, "兑换");
        return LocalServer.ok(new ArrayList<>());
    }

    private synchronized Object balanceToMmt(AccountApi.Member m) {
        double balance = balance(m);
        if (balance <= 0) return LocalServer.fail("余额不足");
        setBalance(m, 0, "余额兑换MMT", -balance);
        move(m, "MMT", balance, "余额兑换");
        return LocalServer.ok(new ArrayList<>());
    }

    private synchronized Object remit(AccountApi.Member m, LocalServer.Request r) {
        String token = r.param("token");
        double amount = parse(r.param("amount"));
        AccountApi.Member to = byMobile(r.param("toMobile"));
        if (to == null) return LocalServer.fail("接收账户不存在");
        if (to.member_id == m.member_id) return LocalServer.fail("不能转给自己");
        if (token == null || amount <= 0) return LocalServer.fail("请输入转出数量");
        if ("balance".equals(token)) {
            if (amount > balance(m)) return LocalServer.fail("余额不足");
            setBalance(m, balance(m) - amount, "转出", -amount);
            setBalance(to, balance(to) + amount, "转入", amount);
        } else {
            if (amount > amount(m.member_id, token)) return LocalServer.fail("余额不足");
            move(m, token, -amount, "转出");
            move(to, token, amount, "转入");
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("from_mobile", m.mobile);
        log.put("to_mobile", to.mobile);
        log.put("token", token);
        log.put("amount", format(amount));
        log.put("create_time", System.currentTimeMillis() / 1000);
        transfers.add(log);
        return LocalServer.ok(new ArrayList<>());
    }

    private synchronized Object withdraw(AccountApi.Member m, LocalServer.Request r) {
        double money = parse(r.param("money"));
        int channel = r.intParam("channel", -1);
        if (channel < 0 || channel > 3) return LocalServer.fail("请选择提现方式");
        if (money < MIN_WITHDRAW) return LocalServer.fail("最低提现金额为" + MIN_WITHDRAW);
        if (money > balance(m)) return LocalServer.fail("超过最大可提现金额");
        String username = r.param("username"), account = r.param("uaeraccount");
        if (channel <= 1 && (username == null || username.isEmpty() || account == null || account.isEmpty())) {
            return LocalServer.fail("请输入真实姓名和收款账号");
        }
        setBalance(m, balance(m) - money, "提现", -money);
        Map<String, Object> log = log(m);
        log.put("money", format(money));
        log.put("channel", channel);
        log.put("status", 0);
        log.put("memo", "");
        log.put("username", username);
        log.put("uaeraccount", account);
        withdrawals.add(log);
        return LocalServer.ok(new ArrayList<>());
    }

    private synchronized Object pointExchange(AccountApi.Member m, LocalServer.Request r) {
        int number = r.intParam("number", 0);
        int type = r.intParam("change_type", 1);
        if (number <= 0) return LocalServer.fail("请输入兑换数量");
        if (number > points(m)) return LocalServer.fail("兑换数量不能大于可用积分");
        points.put(m.member_id, points(m) - number);
        if (type == 2) {
            setBalance(m, balance(m) + number / 2.0, "积分兑换", number / 2.0);
            move(m, "MMTC", number / 2.0, "积分兑换");
        } else {
            setBalance(m, balance(m) + number, "积分兑换", number);
        }
        Map<String, Object> log = log(m);
        log.put("account_type_name", "积分兑换");
        log.put("account_data", "-" + number);
        log.put("memo", type == 2 ? "50%余额+50%MMTC" : "100%余额");
        pointLogs.add(log);
        return LocalServer.ok(new ArrayList<>());
    }

    private synchronized Object recharge(AccountApi.Member m, LocalServer.Request r) {
        String money = r.param("money");
        if (money == null || !money.matches("[1-9]\\d*")) return LocalServer.fail("请输入正整数");
        String outTradeNo = "R" + System.currentTimeMillis() + (nextOrder++);
        Map<String, Object> log = log(m);
        log.put("createTime", log.get("create_time"));
        log.put("money", money);
        log.put("channel", r.param("channel"));
        log.put("status", 0);
        log.put("memo", "待支付");
        log.put("outTradeNo", outTradeNo);
        recharges.add(log);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("recharge_id", String.valueOf(nextOrder));
        data.put("out_trade_no", outTradeNo);
        data.put("pay_type", "alipay");
        data.put("pay_data", "app_id=local&out_trade_no=" + outTradeNo + "&total_amount=" + money);
        return LocalServer.ok(data);
    }

    // ---- helpers ----

    private double points(AccountApi.Member m) {
        return points.getOrDefault(m.member_id, 0.0);
    }

    private void move(AccountApi.Member m, String token, double delta, String type) {
        setAmount(m.member_id, token, amount(m.member_id, token) + delta);
        Map<String, Object> log = log(m);
        log.put("token_name", token);
        log.put("token_name_cn", token);
        log.put("number", format(Math.abs(delta)));
        log.put("operation_action", delta < 0 ? 1 : 0);
        log.put("operation_type", type);
        tokenLogs.add(log);
    }

    private void setBalance(AccountApi.Member m, double value, String type, double delta) {
        m.balance = format(value);
        Map<String, Object> log = log(m);
        log.put("account_type_name", type);
        log.put("account_data", (delta < 0 ? "-" : "+") + format(Math.abs(delta)));
        log.put("memo", type);
        balanceLogs.add(log);
    }

    private synchronized Object m2rmbWithdraw(AccountApi.Member m, LocalServer.Request r) {
        String username = r.param("username"), account = r.param("uaeraccount");
        if (username == null || username.isEmpty() || account == null || account.isEmpty()) return LocalServer.fail("请输入真实姓名和收款账号");
        if (logsOf(m2rmbWithdrawals, m, "day", today()).size() >= M2RMB_DAILY_COUNT) return LocalServer.fail("今日提现次数已用完");
        double money = amount(m.member_id, "M2RMB");
        if (money <= 0) return LocalServer.fail("可提现余额不足");
        move(m, "M2RMB", -money, "提现");
        Map<String, Object> log = log(m);
        log.put("day", today());
        log.put("money", format(money));
        log.put("status", 0);
        m2rmbWithdrawals.add(log);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", m2rmbWithdrawals.size());
        data.put("money", format(money));
        return LocalServer.ok(data);
    }

    /** The members [m] referred, of a type and whose nickname or mobile holds the keyword (null or empty: any). */
    private List<Map<String, Object>> team(AccountApi.Member m, String type, String keyword) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (AccountApi.Member c : accounts.members.values()) {
            if (!Long.valueOf(m.member_id).equals(referrers.get(c.member_id))) continue;
            if (type != null && !type.isEmpty() && !type.equals(memberTypes.get(c.member_id))) continue;
            if (keyword != null && !keyword.isEmpty() && !c.mobile.contains(keyword) && !String.valueOf(c.nickname).contains(keyword)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nickname", c.nickname);
            row.put("mobile", c.mobile);
            row.put("headimg", c.headimg);
            list.add(row);
        }
        return list;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private Map<String, Object> log(AccountApi.Member m) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("member_id", m.member_id);
        log.put("create_time", LocalServer.now());
        return log;
    }

    /** The member's entries, newest first; with key set, only those whose key equals value (an empty value keeps all). */
    private List<Map<String, Object>> logsOf(List<Map<String, Object>> logs, AccountApi.Member m, String key, String value) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (logs) {
            for (Map<String, Object> l : logs) {
                if (!Long.valueOf(m.member_id).equals(l.get("member_id"))) continue;
                if (key != null && value != null && !value.isEmpty() && !value.equals(l.get(key))) continue;
                list.add(0, l);
            }
        }
        return list;
    }

    /** The entries of the year and month the call names (year, month by create_time); all when it names none. */
    private static List<Map<String, Object>> inMonth(List<Map<String, Object>> logs, LocalServer.Request r) {
        int year = r.intParam("year", 0), month = r.intParam("month", 0);
        if (year == 0 || month == 0) return logs;
        String prefix = String.format(Locale.US, "%04d-%02d", year, month);
        logs.removeIf(l -> !String.valueOf(l.get("create_time")).startsWith(prefix));
        return logs;
    }

    private AccountApi.Member byMobile(String mobile) {
        for (AccountApi.Member m : accounts.members.values()) {
            if (m.mobile.equals(mobile)) return m;
        }
        return null;
    }

    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
