package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in backend (see LocalServer): the ad-goods mall (affiliate goods with short links). Topics and
 * their goods paged (/api/ads/goods/topics, topic_list), the home (index: header, categories, image rows, each
 * pointing at a topic), the categories of a channel and the goods by channel / category / keyword paged
 * (category, list; 0 means any), and the clicks on a goods, counted (click).
 */
public class AdsGoodsApi {

    /** A goods as the lists answer it (the app's AdsGoods). */
    public static class Goods {
        public long goods_id;
        public String goods_name;
        public String goods_thumb = "";
        public String goods_short_url;
        public int channel;
        public int sales;
        public String price;
        public String customer_price;
        transient int cate_id;
        transient int topic_id;
    }

    public final List<Goods> goods = new ArrayList<>();
    public final List<Map<String, Object>> topics = new ArrayList<>();
    /** channel -> its categories {cate_id, cate_name} */
    public final Map<Integer, List<Map<String, Object>>> categories = new LinkedHashMap<>();
    /** goods id -> clicks counted */
    public final Map<Long, Integer> clicks = new ConcurrentHashMap<>();

    public AdsGoodsApi() {
        topics.add(topic(1, "好物精选", "#FFE4E1", "#FF6347"));
        topics.add(topic(2, "居家百货", "#E0FFFF", "#4682B4"));
        String[] cateNames = {"食品", "日用", "数码"};
        for (int channel = 1; channel <= 4; channel++) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int c = 0; c < cateNames.length; c++) {
                Map<String, Object> cate = new LinkedHashMap<>();
                cate.put("cate_id", c + 1);
                cate.put("cate_name", cateNames[c]);
                list.add(cate);
            }
            categories.put(channel, list);
        }
        for (int i = 1; i <= 30; i++) {
            addGoods("商品" + i + (i % 3 == 0 ? " 数码" : i % 3 == 1 ? " 零食" : " 纸巾"), 1 + i % 4, 1 + (i + 2) % 3, 1 + i % 2);
        }
    }

    void register(LocalServer server) {
        server.on("GET", "/api/ads/goods/topics", r -> LocalServer.ok(topics));
        server.on("GET", "/api/ads/goods/topic_list", r -> {
            int topicId = r.intParam("topic_id", 0);
            List<Goods> list = new ArrayList<>();
            for (Goods g : goods) if (g.topic_id == topicId) list.add(g);
            return LocalServer.ok(LocalServer.page(list, r.intParam("page", 1), r.intParam("limit", 20)));
        });
        server.on("GET", "/api/ads/goods/index", r -> LocalServer.ok(index()));
        server.on("GET", "/api/ads/goods/category", r -> {
            List<Map<String, Object>> list = categories.get(r.intParam("channel", 0));
            return LocalServer.ok(list == null ? new ArrayList<>() : list);
        });
        server.on("GET", "/api/ads/goods/list", r -> {
            int channel = r.intParam("channel", 0);
            int cate = r.intParam("cate_id", 0);
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            List<Goods> list = new ArrayList<>();
            for (Goods g : goods) {
                if ((channel == 0 || g.channel == channel) && (cate == 0 || g.cate_id == cate) && g.goods_name.contains(keyword)) list.add(g);
            }
            return LocalServer.ok(LocalServer.page(list, r.intParam("page", 1), r.intParam("limit", 20)));
        });
        server.on("POST", "/api/ads/goods/click", r -> {
            long id = Long.parseLong(String.valueOf(r.param("goods_id")));
            for (Goods g : goods) {
                if (g.goods_id == id) {
                    clicks.merge(id, 1, Integer::sum);
                    return LocalServer.ok(new ArrayList<>());
                }
            }
            return LocalServer.fail("商品不存在");
        });
    }

    /** Adds a goods; returns it. */
    public synchronized Goods addGoods(String name, int channel, int cateId, int topicId) {
        Goods g = new Goods();
        g.goods_id = goods.size() + 1;
        g.goods_name = name;
        g.goods_short_url = "https://goods.example/s/" + g.goods_id;
        g.channel = channel;
        g.sales = 100 * (int) g.goods_id;
        g.price = String.format("%.1f", 20.0 + g.goods_id);
        g.customer_price = String.format("%.1f", 10.0 + g.goods_id);
        g.cate_id = cateId;
        g.topic_id = topicId;
        goods.add(g);
        return g;
    }

    private Map<String, Object> index() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("header", image(1));
        List<Object> cates = new ArrayList<>();
        for (Map<String, Object> t : topics) {
            Map<String, Object> cate = new LinkedHashMap<>();
            cate.put("cate_id", t.get("id"));
            cate.put("cate_name", t.get("title"));
            cate.put("img", "");
            cates.add(cate);
        }
        data.put("cates", cates);
        List<Object> lines = new ArrayList<>();
        List<Object> two = new ArrayList<>();
        two.add(image(1));
        two.add(image(2));
        lines.add(two);
        data.put("lines", lines);
        return data;
    }

    private static Map<String, Object> image(int topicId) {
        Map<String, Object> img = new LinkedHashMap<>();
        img.put("img", "");
        img.put("cate_id", topicId);
        return img;
    }

    private static Map<String, Object> topic(int id, String title, String pageColor, String btnBoxColor) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("title", title);
        t.put("main_pic", "");
        t.put("page_color", pageColor);
        t.put("btn_box_color", btnBoxColor);
        return t;
    }
}
