package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the stand-in backend (see LocalServer): the mall. Goods, categories and banners, each member's cart,
 * order calculation and creation with real totals, payment (balance lowers the member's balance; Alipay answers an
 * order string and leaves the order unpaid), orders by status, confirm receipt, payment vouchers, refunds with their
 * log, and addresses. Orders are shipped by the merchant, here {@link #ship(long)}.
 */
public class MallApi {

    /** Order status: closed, unpaid, paid (to ship), shipped (to receive), after-sales, done. */
    public static final int CLOSED = -1, UNPAID = 1, PAID = 2, SHIPPED = 3, REFUNDING = 4, DONE = 5;
    /** Express delivery is free from this goods amount on, else it costs DELIVERY_FEE. */
    public static final BigDecimal FREE_DELIVERY_FROM = new BigDecimal("99.00"), DELIVERY_FEE = new BigDecimal("10.00");

    public static class Sku {
        public long sku_id;
        public long goods_id;
        public String sku_name;
        public String sku_spec_format;
        public String price;
        public String sale_price;
        public String market_price;
        public String member_price;
        public int stock;
        public int is_default;
        public String sku_image = "";
        public String sku_no = "";
        public String weight = "0";
        public String volume = "0";
    }

    public static class Goods {
        public long goods_id;
        public String goods_name;
        public String goods_type;
        public String goods_type_name;
        public String unit;
        public String sub_title = "";
        public List<Long> goods_category;
        public int sale_num;
        public String goods_desc;
        public String attr_format = "";
        public final List<Sku> skus = new ArrayList<>();
    }

    public static class Address {
        public long id;
        public long member_id;
        public String name, mobile, province_id, city_id, district_id, address, full_address;
        public int is_default;
    }

    public static class CartItem {
        public long id;
        public long member_id;
        public long goods_id;
        public long sku_id;
        public int num;
    }

    public static class Order {
        public long order_id;
        public long member_id;
        public String order_no;
        public int status = UNPAID;
        public String goods_money, delivery_money, discount_money = "0.00", order_money;
        public String delivery_type, delivery_type_name;
        public String taker_name = "", taker_mobile = "", taker_full_address = "";
        public String member_remark = "";
        public String create_time;
        public String pay_type = "";
        public List<Map<String, Object>> order_goods = new ArrayList<>();
        public List<Map<String, Object>> order_delivery = new ArrayList<>();
        public Map<String, Object> voucher;
    }

    public static class Refund {
        public long refund_id;
        public long member_id;
        public long order_id;
        public String order_refund_no;
        public int refund_type;
        public String refund_type_name;
        public String apply_money;
        public String reason, remark;
        public List<String> voucher;
        public String status = "1";
        public String status_name = "待审核";
        public String create_time;
        public Map<String, Object> order_goods;
        public final List<Map<String, Object>> refund_log = new ArrayList<>();
    }

    public final List<Map<String, Object>> categories = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Map<String, Object>> banners = new ArrayList<>();
    public final List<Address> addresses = Collections.synchronizedList(new ArrayList<>());
    public final List<CartItem> cart = Collections.synchronizedList(new ArrayList<>());
    public final List<Order> orders = Collections.synchronizedList(new ArrayList<>());
    public final List<Refund> refunds = Collections.synchronizedList(new ArrayList<>());
    public final List<String> refundReasons = Arrays.asList("不想要了", "商品与描述不符", "质量问题", "发货太慢", "其他");

    private final AccountApi accounts;
    private long nextId = 1;

    public MallApi(LocalServer server) {
        accounts = server.accounts;
        seed();
        server.on("GET", "/api/get_banner", r -> LocalServer.ok(banners));
        server.on("GET", "/api/shop/goods/components", r -> {
            List<Object> list = new ArrayList<>();
            for (Goods g : goods) list.add(listItem(g));
            return LocalServer.ok(list);
        });
        server.on("GET", "/api/shop/goods/category/tree", r -> LocalServer.ok(categories));
        server.on("GET", "/api/shop/goods/pages", this::goodsPages);
        server.on("GET", "/api/shop/goods/detail", this::detail);
        server.on("POST", "/api/tokens/zhongcao", r -> member(r) == null ? LocalServer.expired() : LocalServer.ok(new ArrayList<>()));
        server.on("GET", "/api/shop/cart", this::cartList);
        server.on("POST", "/api/shop/cart", this::addCart);
        server.on("PUT", "/api/shop/cart", this::cartNum);
        server.on("PUT", "/api/shop/cart/delete", this::cartDelete);
        server.on("GET", "/api/shop/order_create/calculate", this::calculate);
        server.on("POST", "/api/shop/order_create/create", this::create);
        server.on("POST", "/api/pay/app", this::pay);
        server.on("POST", "/api/pay/vocher", this::voucher);
        server.on("GET", "/api/shop/order", this::orderList);
        server.on("GET", "/api/shop/order/num", this::orderNum);
        server.on("GET", "/api/shop/order/refund", this::refundList);
        server.onPrefix("GET", "/api/shop/order/", this::orderDetail);
        server.onPrefix("GET", "/api/shop/order/refund/", this::refundDetail);
        server.onPrefix("PUT", "/api/shop/order/finish/", this::finish);
        server.on("GET", "/api/shop/refund/reason", r -> LocalServer.ok(refundReasons));
        server.on("POST", "/api/shop/refund/apply", this::refundApply);
        server.on("GET", "/api/member/address", this::addressList);
        server.on("POST", "/api/member/address", r -> saveAddress(r, null));
        server.onPrefix("PUT", "/api/member/address/", r -> saveAddress(r, r.pathTail()));
        server.onPrefix("DELETE", "/api/member/address/", this::deleteAddress);
    }

    // ---- data ----

    private void seed() {
        categories.add(category(1, "水果", 0, category(11, "苹果", 1), category(12, "柑橘", 1)));
        categories.add(category(2, "茶叶", 0));
        categories.add(category(3, "会员卡券", 0));
        addGoods(101, "红富士苹果", "real", "箱", new long[]{1, 11}, sku(1011, "5斤装", "39.90", "49.90", 100, 1), sku(1012, "10斤装", "69.90", "89.90", 50, 0));
        addGoods(102, "赣南脐橙", "real", "箱", new long[]{1, 12}, sku(1021, "5斤装", "29.90", "39.90", 80, 1));
        addGoods(103, "西湖龙井", "real", "盒", new long[]{2}, sku(1031, "250g", "128.00", "168.00", 20, 1));
        addGoods(104, "视频会员月卡", "virtual", "张", new long[]{3}, sku(1041, "月卡", "19.90", "25.00", 999, 1));
        goods.get(0).attr_format = "[{\"attr_value_name\":\"产地\",\"attr_child_value_name\":\"山东烟台\"}]";
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("image_url", "static/banner/1.png");
        banner.put("jump_action", "view_goods");
        banner.put("action_target_id", "101");
        banners.add(banner);
    }

    private static Map<String, Object> category(long id, String name, long pid, Map<String, Object>... children) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("category_id", String.valueOf(id));
        c.put("category_name", name);
        c.put("image", "");
        c.put("level", pid == 0 ? 1 : 2);
        c.put("pid", pid);
        c.put("category_full_name", name);
        c.put("child_list", new ArrayList<>(Arrays.asList(children)));
        c.put("is_select", false);
        return c;
    }

    private static Sku sku(long id, String name, String price, String market, int stock, int isDefault) {
        Sku s = new Sku();
        s.sku_id = id;
        s.sku_name = name;
        s.sku_spec_format = name;
        s.price = price;
        s.sale_price = price;
        s.member_price = price;
        s.market_price = market;
        s.stock = stock;
        s.is_default = isDefault;
        s.sku_no = "SKU" + id;
        return s;
    }

    private void addGoods(long id, String name, String type, String unit, long[] category, Sku... skus) {
        Goods g = new Goods();
        g.goods_id = id;
        g.goods_name = name;
        g.goods_type = type;
        g.goods_type_name = "virtual".equals(type) ? "虚拟商品" : "实物商品";
        g.unit = unit;
        g.goods_category = new ArrayList<>();
        for (long c : category) g.goods_category.add(c);
        g.goods_desc = "<p>" + name + "</p>";
        for (Sku s : skus) {
            s.goods_id = id;
            g.skus.add(s);
        }
        goods.add(g);
    }

    /** Adds an address for a member (addresses are normally made on the address screens). */
    public synchronized Address addAddress(long memberId, String name, String mobile, String fullAddress) {
        Address a = new Address();
        a.id = nextId++;
        a.member_id = memberId;
        a.name = name;
        a.mobile = mobile;
        a.province_id = "110000";
        a.city_id = "110100";
        a.district_id = "110105";
        a.address = fullAddress;
        a.full_address = fullAddress;
        addresses.add(a);
        return a;
    }

    /** The merchant ships a paid order: it waits for the buyer's receipt from then on. */
    public synchronized void ship(long orderId) {
        Order o = order(orderId);
        if (o == null || o.status != PAID) throw new IllegalStateException("order " + orderId + " is not paid");
        o.status = SHIPPED;
        Map<String, Object> delivery = new LinkedHashMap<>();
        delivery.put("express_number", "SF" + (1000000 + orderId));
        delivery.put("express_company_name", "顺丰速运");
        o.order_delivery.add(delivery);
    }

    public Order order(long orderId) {
        synchronized (orders) {
            for (Order o : orders) if (o.order_id == orderId) return o;
        }
        return null;
    }

    private AccountApi.Member member(LocalServer.Request r) {
        return accounts.member(r);
    }

    private Goods goodsOf(long goodsId) {
        for (Goods g : goods) if (g.goods_id == goodsId) return g;
        return null;
    }

    private Sku skuOf(long skuId) {
        for (Goods g : goods) for (Sku s : g.skus) if (s.sku_id == skuId) return s;
        return null;
    }

    private static Sku defaultSku(Goods g) {
        for (Sku s : g.skus) if (s.is_default == 1) return s;
        return g.skus.get(0);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long longParam(LocalServer.Request r, String name) {
        String value = r.param(name);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    // ---- JSON shapes ----

    private Map<String, Object> goodsInfo(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_id", g.goods_id);
        m.put("goods_name", g.goods_name);
        m.put("goods_type", g.goods_type);
        m.put("goods_type_name", g.goods_type_name);
        m.put("sub_title", g.sub_title);
        m.put("unit", g.unit);
        m.put("sale_num", g.sale_num);
        m.put("status", 1);
        m.put("goods_category", g.goods_category);
        String cover = "static/goods/" + g.goods_id + ".png";
        m.put("goods_cover", cover);
        m.put("goods_cover_thumb_small", cover);
        m.put("goods_cover_thumb_mid", cover);
        m.put("goods_cover_thumb_big", cover);
        int stock = 0;
        for (Sku s : g.skus) stock += s.stock;
        m.put("stock", stock);
        return m;
    }

    private Map<String, Object> listItem(Goods g) {
        Map<String, Object> m = goodsInfo(g);
        m.put("goodsSku", defaultSku(g));
        return m;
    }

    private Map<String, Object> cartJson(CartItem c) {
        Goods g = goodsOf(c.goods_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("member_id", c.member_id);
        m.put("goods_id", c.goods_id);
        m.put("sku_id", c.sku_id);
        m.put("num", c.num);
        m.put("market_type", 0);
        m.put("market_type_id", 0);
        m.put("status", 1);
        m.put("invalid_remark", "");
        m.put("goodsSku", skuOf(c.sku_id));
        m.put("goods", goodsInfo(g));
        return m;
    }

    // ---- goods ----

    private Object goodsPages(LocalServer.Request r) {
        String category = r.param("goods_category");
        String keyword = r.param("keyword");
        List<Object> found = new ArrayList<>();
        for (Goods g : goods) {
            if (category != null && !category.isEmpty() && !g.goods_category.contains(Long.parseLong(category))) continue;
            if (keyword != null && !keyword.isEmpty() && !g.goods_name.contains(keyword)) continue;
            found.add(listItem(g));
        }
        return LocalServer.ok(LocalServer.page(found, r.intParam("page", 1), r.intParam("limit", 10)));
    }

    private Object detail(LocalServer.Request r) {
        Goods g = goodsOf(longParam(r, "goods_id"));
        Sku s = g == null ? null : skuOf(longParam(r, "sku_id"));
        if (g == null || s == null || s.goods_id != g.goods_id) return LocalServer.fail("商品不存在");
        JsonObject data = LocalServer.GSON.toJsonTree(s).getAsJsonObject();
        data.addProperty("sale_num", g.sale_num);
        JsonObject info = LocalServer.GSON.toJsonTree(goodsInfo(g)).getAsJsonObject();
        info.addProperty("goods_desc", g.goods_desc);
        info.addProperty("attr_format", g.attr_format);
        JsonArray pics = new JsonArray();
        pics.add(info.get("goods_cover").getAsString());
        info.add("goods_image_thumb_mid", pics);
        info.add("delivery_type", LocalServer.GSON.toJsonTree("virtual".equals(g.goods_type) ? new ArrayList<>() : Collections.singletonList("express")));
        info.addProperty("delivery_money", money(DELIVERY_FEE));
        data.add("goods", info);
        data.add("skuList", LocalServer.GSON.toJsonTree(g.skus));
        data.add("goodsSpec", new JsonArray());
        data.add("brand_info", new JsonObject());
        return LocalServer.ok(data);
    }

    // ---- addresses ----

    /** The member's addresses, the default one first, then the newest. */
    private List<Address> addressesOf(long memberId) {
        List<Address> list = new ArrayList<>();
        synchronized (addresses) {
            for (Address a : addresses) if (a.member_id == memberId) list.add(0, a);
        }
        list.sort((x, y) -> y.is_default - x.is_default);
        return list;
    }

    private Object addressList(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        return m == null ? LocalServer.expired() : LocalServer.ok(addressesOf(m.member_id));
    }

    private synchronized Object saveAddress(LocalServer.Request r, String id) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        Address a = null;
        if (id != null) {
            for (Address x : addressesOf(m.member_id)) if (String.valueOf(x.id).equals(id)) a = x;
            if (a == null) return LocalServer.fail("地址不存在");
        }
        String name = r.param("name"), mobile = r.param("mobile"), detail = r.param("address");
        if (name == null || name.trim().isEmpty()) return LocalServer.fail("请填写收货人");
        if (mobile == null || !mobile.matches("1\\d{10}")) return LocalServer.fail("请填写正确的手机号");
        if (detail == null || detail.trim().isEmpty()) return LocalServer.fail("请填写详细地址");
        if (a == null) a = addAddress(m.member_id, name, mobile, detail);
        a.name = name;
        a.mobile = mobile;
        a.address = detail;
        a.province_id = r.param("province_id");
        a.city_id = r.param("city_id");
        a.district_id = r.param("district_id");
        a.full_address = r.param("full_address") == null || r.param("full_address").isEmpty() ? detail : r.param("full_address");
        a.is_default = r.intParam("is_default", 0);
        if (a.is_default == 1) for (Address x : addressesOf(m.member_id)) if (x != a) x.is_default = 0;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", a.id);
        return id == null ? LocalServer.ok(result) : LocalServer.ok(new ArrayList<>());
    }

    private synchronized Object deleteAddress(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        boolean removed = addresses.removeIf(a -> a.member_id == m.member_id && String.valueOf(a.id).equals(r.pathTail()));
        return removed ? LocalServer.ok(new ArrayList<>()) : LocalServer.fail("地址不存在");
    }

    // ---- cart ----

    private Object cartList(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        List<Object> list = new ArrayList<>();
        synchronized (cart) {
            for (CartItem c : cart) if (c.member_id == m.member_id) list.add(cartJson(c));
        }
        return LocalServer.ok(list);
    }

    private synchronized Object addCart(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        Sku s = skuOf(longParam(r, "sku_id"));
        int num = r.intParam("num", 1);
        if (s == null) return LocalServer.fail("商品不存在");
        if (num < 1) return LocalServer.fail("数量有误");
        for (CartItem c : cart) {
            if (c.member_id == m.member_id && c.sku_id == s.sku_id) {
                if (c.num + num > s.stock) return LocalServer.fail("库存不足");
                c.num += num;
                return LocalServer.ok(new ArrayList<>());
            }
        }
        if (num > s.stock) return LocalServer.fail("库存不足");
        CartItem c = new CartItem();
        c.id = nextId++;
        c.member_id = m.member_id;
        c.goods_id = s.goods_id;
        c.sku_id = s.sku_id;
        c.num = num;
        cart.add(c);
        return LocalServer.ok(new ArrayList<>());
    }

    private synchronized Object cartNum(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        long id = longParam(r, "id");
        int num = r.intParam("num", 0);
        for (CartItem c : cart) {
            if (c.id == id && c.member_id == m.member_id) {
                if (num < 1) return LocalServer.fail("数量有误");
                if (num > skuOf(c.sku_id).stock) return LocalServer.fail("库存不足");
                c.num = num;
                return LocalServer.ok(new ArrayList<>());
            }
        }
        return LocalServer.fail("购物车中没有该商品");
    }

    private synchronized Object cartDelete(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        List<Long> ids = new ArrayList<>();
        if (r.body.has("ids")) for (JsonElement e : r.body.getAsJsonArray("ids")) ids.add(e.getAsLong());
        cart.removeIf(c -> c.member_id == m.member_id && ids.contains(c.id));
        return LocalServer.ok(new ArrayList<>());
    }

    // ---- checkout ----

    /** What an order of these skus costs, delivered to the address; throws IllegalArgumentException with the reason. */
    private Map<String, Object> price(AccountApi.Member m, Map<Long, Integer> skus, String deliveryType, String addressId) {
        if (skus.isEmpty()) throw new IllegalArgumentException("请选择商品");
        BigDecimal goodsMoney = BigDecimal.ZERO;
        int totalNum = 0;
        boolean real = false;
        Map<String, Object> goodsData = new LinkedHashMap<>();
        for (Map.Entry<Long, Integer> e : skus.entrySet()) {
            Sku s = skuOf(e.getKey());
            if (s == null) throw new IllegalArgumentException("商品不存在");
            if (e.getValue() < 1) throw new IllegalArgumentException("数量有误");
            if (e.getValue() > s.stock) throw new IllegalArgumentException("库存不足");
            Goods g = goodsOf(s.goods_id);
            real |= !"virtual".equals(g.goods_type);
            BigDecimal line = new BigDecimal(s.sale_price).multiply(BigDecimal.valueOf(e.getValue()));
            goodsMoney = goodsMoney.add(line);
            totalNum += e.getValue();
            Map<String, Object> item = new LinkedHashMap<>(LocalServer.GSON.fromJson(LocalServer.GSON.toJson(s), Map.class));
            item.put("num", String.valueOf(e.getValue()));
            item.put("goods_money", money(line));
            item.put("goods", goodsInfo(g));
            goodsData.put(String.valueOf(s.sku_id), item);
        }
        Address address = null;
        if (real) {
            if (!"express".equals(deliveryType)) throw new IllegalArgumentException("请选择配送方式");
            for (Address a : addresses) {
                if (String.valueOf(a.id).equals(addressId) && a.member_id == m.member_id) address = a;
            }
            if (address == null) throw new IllegalArgumentException("请选择收货地址");
        }
        BigDecimal delivery = !real || goodsMoney.compareTo(FREE_DELIVERY_FROM) >= 0 ? BigDecimal.ZERO : DELIVERY_FEE;
        Map<String, Object> basic = new LinkedHashMap<>();
        basic.put("goods_money", money(goodsMoney));
        basic.put("delivery_money", money(delivery));
        basic.put("discount_money", "0.00");
        basic.put("order_money", money(goodsMoney.add(delivery)));
        basic.put("total_num", totalNum);
        basic.put("has_goods_types", Collections.singletonList(real ? "real" : "virtual"));
        basic.put("body", "");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("member_id", m.member_id);
        result.put("basic", basic);
        result.put("goods_data", goodsData);
        Map<String, Object> deliveryInfo = new LinkedHashMap<>();
        deliveryInfo.put("delivery_type", real ? "express" : "");
        deliveryInfo.put("take_address", address);
        result.put("delivery", deliveryInfo);
        result.put("order_key", UUID.randomUUID().toString().replace("-", ""));
        result.put("address", address);
        return result;
    }

    private Object calculate(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        Map<Long, Integer> skus = new LinkedHashMap<>();
        for (int i = 0; r.query.containsKey("sku_data[" + i + "][sku_id]"); i++) {
            skus.merge(Long.parseLong(r.query.get("sku_data[" + i + "][sku_id]")),
                    Integer.parseInt(r.query.getOrDefault("sku_data[" + i + "][num]", "1")), Integer::sum);
        }
        try {
            Map<String, Object> result = price(m, skus, r.query.get("delivery[delivery_type]"), r.query.get("delivery[take_address_id]"));
            result.remove("address");
            return LocalServer.ok(result);
        } catch (IllegalArgumentException e) {
            return LocalServer.fail(e.getMessage());
        }
    }

    private synchronized Object create(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        Map<Long, Integer> skus = new LinkedHashMap<>();
        if (r.body.has("sku_data") && r.body.get("sku_data").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("sku_data")) {
                JsonObject o = e.getAsJsonObject();
                skus.merge(o.get("sku_id").getAsLong(), o.get("num").getAsInt(), Integer::sum);
            }
        }
        JsonObject delivery = r.body.has("delivery") ? r.body.getAsJsonObject("delivery") : new JsonObject();
        Map<String, Object> priced;
        try {
            priced = price(m, skus, delivery.has("delivery_type") ? delivery.get("delivery_type").getAsString() : "",
                    delivery.has("take_address_id") ? delivery.get("take_address_id").getAsString() : "");
        } catch (IllegalArgumentException e) {
            return LocalServer.fail(e.getMessage());
        }
        Map<?, ?> basic = (Map<?, ?>) priced.get("basic");
        Order o = new Order();
        o.order_id = nextId++;
        o.member_id = m.member_id;
        o.order_no = "SO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.order_id;
        o.goods_money = (String) basic.get("goods_money");
        o.delivery_money = (String) basic.get("delivery_money");
        o.order_money = (String) basic.get("order_money");
        o.member_remark = r.param("member_remark") == null ? "" : r.param("member_remark");
        o.create_time = LocalServer.now();
        Address a = (Address) priced.get("address");
        o.delivery_type = a == null ? "" : "express";
        o.delivery_type_name = a == null ? "无需物流" : "物流配送";
        if (a != null) {
            o.taker_name = a.name;
            o.taker_mobile = a.mobile;
            o.taker_full_address = a.full_address;
        }
        for (Map.Entry<Long, Integer> e : skus.entrySet()) {
            Sku s = skuOf(e.getKey());
            Goods g = goodsOf(s.goods_id);
            s.stock -= e.getValue();
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("order_goods_id", nextId++);
            line.put("goods_id", g.goods_id);
            line.put("sku_id", s.sku_id);
            line.put("goods_name", g.goods_name);
            line.put("sku_name", s.sku_name);
            line.put("goods_image_thumb_small", "static/goods/" + g.goods_id + ".png");
            line.put("price", s.sale_price);
            line.put("num", String.valueOf(e.getValue()));
            line.put("goods_money", money(new BigDecimal(s.sale_price).multiply(BigDecimal.valueOf(e.getValue()))));
            o.order_goods.add(line);
        }
        orders.add(o);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("trade_type", "shop");
        result.put("order_id", String.valueOf(o.order_id));
        return LocalServer.ok(result);
    }

    private synchronized Object pay(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        Order o = order(longParam(r, "trade_id"));
        if (o == null || o.member_id != m.member_id) return LocalServer.fail("订单不存在");
        if (o.status != UNPAID) return LocalServer.fail("订单不是待支付状态");
        String type = r.param("type");
        if ("balancepay".equals(type)) {
            BigDecimal balance = new BigDecimal(m.balance), due = new BigDecimal(o.order_money);
            if (balance.compareTo(due) < 0) return LocalServer.fail("余额不足");
            m.balance = money(balance.subtract(due));
            o.status = PAID;
            o.pay_type = type;
            for (Map<String, Object> line : o.order_goods) {
                Goods g = goodsOf((Long) line.get("goods_id"));
                g.sale_num += Integer.parseInt((String) line.get("num"));
            }
            return LocalServer.ok("支付成功");
        }
        if ("alipay".equals(type)) {
            return LocalServer.ok("app_id=local&method=alipay.trade.app.pay&out_trade_no=" + o.order_no + "&total_amount=" + o.order_money);
        }
        return LocalServer.fail("不支持的支付方式");
    }

    private synchronized Object voucher(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        Order o = order(longParam(r, "order_id"));
        String url = r.param("voucher");
        if (o == null || o.member_id != m.member_id) return LocalServer.fail("订单不存在");
        if (o.status != UNPAID) return LocalServer.fail("订单不是待支付状态");
        if (url == null || url.isEmpty()) return LocalServer.fail("请上传支付凭证");
        o.voucher = new LinkedHashMap<>();
        o.voucher.put("voucher", url);
        o.pay_type = "offlinepay";
        return LocalServer.ok(new ArrayList<>());
    }

    // ---- orders ----

    private List<Order> ordersOf(AccountApi.Member m) {
        List<Order> list = new ArrayList<>();
        synchronized (orders) {
            for (Order o : orders) if (o.member_id == m.member_id) list.add(0, o);
        }
        return list;
    }

    private Object orderList(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        int status = r.intParam("status", 0);
        List<Order> list = new ArrayList<>();
        for (Order o : ordersOf(m)) if (status == 0 || o.status == status) list.add(o);
        return LocalServer.ok(LocalServer.page(list, r.intParam("page", 1), 10));
    }

    private Object orderNum(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        int[] counts = new int[6];
        for (Order o : ordersOf(m)) if (o.status > 0) counts[o.status]++;
        Map<String, Object> num = new LinkedHashMap<>();
        num.put("wait_pay", counts[UNPAID]);
        num.put("wait_shipping", counts[PAID]);
        num.put("wait_take", counts[SHIPPED]);
        num.put("evaluate", counts[DONE]);
        num.put("refund", counts[REFUNDING]);
        return LocalServer.ok(num);
    }

    private Object orderDetail(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        Order o = order(Long.parseLong(r.pathTail()));
        return o == null || o.member_id != m.member_id ? LocalServer.fail("订单不存在") : LocalServer.ok(o);
    }

    private synchronized Object finish(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        Order o = order(Long.parseLong(r.pathTail()));
        if (o == null || o.member_id != m.member_id) return LocalServer.fail("订单不存在");
        if (o.status != SHIPPED) return LocalServer.fail("订单未发货，不能确认收货");
        o.status = DONE;
        return LocalServer.envelope(LocalServer.CODE_OK, "确认收货成功", new ArrayList<>());
    }

    // ---- refunds ----

    private synchronized Object refundApply(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        Order o = order(longParam(r, "order_id"));
        if (o == null || o.member_id != m.member_id) return LocalServer.fail("订单不存在");
        int type = r.intParam("refund_type", 0);
        String reason = r.param("reason");
        if (o.status != PAID && o.status != SHIPPED && o.status != DONE) return LocalServer.fail("该订单不能申请退款");
        if (type != 1 && type != 2) return LocalServer.fail("请选择售后类型");
        if (type == 2 && o.status == PAID) return LocalServer.fail("订单未发货，只能申请仅退款");
        if (reason == null || reason.trim().isEmpty()) return LocalServer.fail("请选择退款原因");
        BigDecimal apply;
        try {
            apply = new BigDecimal(r.param("apply_money"));
        } catch (RuntimeException e) {
            return LocalServer.fail("退款金额有误");
        }
        if (apply.signum() <= 0 || apply.compareTo(new BigDecimal(o.order_money)) > 0) return LocalServer.fail("退款金额有误");
        Refund f = new Refund();
        f.refund_id = nextId++;
        f.member_id = m.member_id;
        f.order_id = o.order_id;
        f.order_refund_no = "RF" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + f.refund_id;
        f.refund_type = type;
        f.refund_type_name = type == 1 ? "仅退款" : "退货退款";
        f.apply_money = money(apply);
        f.reason = reason;
        f.remark = r.param("remark") == null ? "" : r.param("remark");
        f.voucher = new ArrayList<>();
        if (r.body.has("voucher")) for (JsonElement e : r.body.getAsJsonArray("voucher")) f.voucher.add(e.getAsString());
        f.create_time = LocalServer.now();
        f.order_goods = new LinkedHashMap<>(o.order_goods.get(0));
        f.order_goods.put("order_id", o.order_id);
        f.order_goods.put("num", Integer.parseInt((String) f.order_goods.get("num")));
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("main_name", m.nickname);
        log.put("main_type", "member");
        log.put("main_type_name", "买家");
        log.put("type", "apply");
        log.put("type_name", "买家申请" + f.refund_type_name);
        log.put("content", reason + (f.remark.isEmpty() ? "" : "：" + f.remark));
        log.put("order_refund_no", f.order_refund_no);
        log.put("main_id", m.member_id);
        log.put("create_time", f.create_time);
        f.refund_log.add(log);
        refunds.add(f);
        o.status = REFUNDING;
        return LocalServer.envelope(LocalServer.CODE_OK, "申请已提交", new ArrayList<>());
    }

    private Object refundList(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        List<Refund> list = new ArrayList<>();
        synchronized (refunds) {
            for (Refund f : refunds) if (f.member_id == m.member_id) list.add(0, f);
        }
        return LocalServer.ok(LocalServer.page(list, r.intParam("page", 1), 10));
    }

    private Object refundDetail(LocalServer.Request r) {
        AccountApi.Member m = member(r);
        if (m == null) return LocalServer.expired();
        synchronized (refunds) {
            for (Refund f : refunds) {
                if (f.member_id == m.member_id && f.order_refund_no.equals(r.pathTail())) return LocalServer.ok(f);
            }
        }
        return LocalServer.fail("售后记录不存在");
    }
}
