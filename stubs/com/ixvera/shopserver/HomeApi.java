package com.ixvera.shopserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Shop server area (stand-in backend, see ShopServer): the home page — blind boxes (each holding
 * goods of the TabsApi catalogue), the box navigation (categories), hotspots (explosion types),
 * the latest-unboxing feed and the delivery feed. Seed: home-data.json.
 */
public class HomeApi implements ShopServer.Area {

    public List<Nav> navigation;
    public List<Hotspot> hotspots;
    public List<Box> boxes;
    /** Opened boxes, oldest first. */
    public List<Record> unboxings;
    /** Goods picked up for delivery, oldest first. */
    public List<Record> deliveries;

    private ShopServer server;

    public static final class Nav {
        public int id;
        public String name;
        public String thumb;
    }

    public static final class Hotspot {
        public int id;
        public String name;
        public String img;
        /** Tag shown on the boxes of this hotspot. */
        public String icon;
    }

    public static final class Box {
        public int id;
        public int cid;
        public String title;
        public String thumb;
        public String shop_price;
        public String five_price;
        /** 0 = ordinary box; otherwise the box is drawn in issues of number draws. */
        public int type;
        /** Hotspot id, 0 for none. */
        public int explosion_type;
        public int number;
        public int surplus_number;
        public int stock;
        public int is_hot;
        public int is_recommend;
        public int sales;
        /** Goods ids (TabsApi catalogue). */
        public List<Integer> goods = new ArrayList<>();
    }

    public static final class Record {
        public String user_nickname;
        public String head_img;
        public int goods_id;
    }

    @Override
    public void install(ShopServer server) {
        this.server = server;
        JsonObject seed = server.seed("home-data.json");
        navigation = server.list(seed.get("navigation"), Nav.class);
        hotspots = server.list(seed.get("hotspots"), Hotspot.class);
        boxes = server.list(seed.get("boxes"), Box.class);
        unboxings = server.list(seed.get("unboxings"), Record.class);
        deliveries = server.list(seed.get("deliveries"), Record.class);

        // box navigation: the categories that hold boxes
        server.on("/api/v1/5c98e475427d2", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Nav n : navigation) {
                if (boxes.stream().noneMatch(b -> b.cid == n.id)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", n.id);
                row.put("name", n.name);
                row.put("thumb", server.absolute(n.thumb));
                list.add(row);
            }
            return call.ok(list);
        });

        // hotspots, each with the draws taken so far in its boxes' issues
        server.on("/api/v1/61aefd5f20460", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Hotspot h : hotspots) {
                int count = 0;
                for (Box b : boxes) if (b.explosion_type == h.id) count += b.number - b.surplus_number;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", h.id);
                row.put("name", h.name);
                row.put("img", server.absolute(h.img));
                row.put("count", count);
                list.add(row);
            }
            return call.ok(list);
        });

        // boxes: is_hot, is_recommend, cid, keyword filters
        server.on("/api/v1/6181de4d36f4d", call -> {
            String cid = call.param("cid", "");
            String keyword = call.param("keyword", "").toLowerCase();
            return call.ok(list(call, b -> (!"1".equals(call.param("is_hot")) || b.is_hot == 1)
                    && (!"1".equals(call.param("is_recommend")) || b.is_recommend == 1)
                    && (cid.isEmpty() || cid.equals(String.valueOf(b.cid)))
                    && (keyword.isEmpty() || b.title.toLowerCase().contains(keyword))));
        });

        // the boxes of one hotspot
        server.on("/api/v1/61aecf8fe05da", call -> {
            int type = call.intParam("explosion_type", 0);
            return call.ok(list(call, b -> b.explosion_type == type));
        });

        // latest unboxings, newest first
        server.on("/api/v1/618221b36c91f", call ->
                call.ok(page(feed(unboxings), call.intParam("page", 1), call.intParam("page_size", 10))));

        // goods picked up for delivery, newest first
        server.on("/api/v1/5fd1beae5f16e", call ->
                call.ok(page(feed(deliveries), call.intParam("page", 1), call.intParam("page_size", 10))));
    }

    /**
     * One page of the boxes that pass the filter and the min_price/max_price range, ordered by
     * sort: 1 or none by id, 2 by sales (order desc by default), 3 by price (order asc by default).
     */
    private Map<String, Object> list(ShopServer.Call call, Predicate<Box> filter) {
        String min = call.param("min_price", "");
        String max = call.param("max_price", "");
        List<Box> rows = new ArrayList<>();
        for (Box b : boxes) {
            BigDecimal price = new BigDecimal(b.shop_price);
            if (!filter.test(b)) continue;
            if (!min.isEmpty() && price.compareTo(new BigDecimal(min)) < 0) continue;
            if (!max.isEmpty() && price.compareTo(new BigDecimal(max)) > 0) continue;
            rows.add(b);
        }
        int sort = call.intParam("sort", 1);
        Comparator<Box> order = Comparator.comparingInt(b -> b.id);
        if (sort == 2) {
            order = Comparator.comparingInt(b -> b.sales);
            if (!"asc".equals(call.param("order", "desc"))) order = order.reversed();
        } else if (sort == 3) {
            order = Comparator.comparing(b -> new BigDecimal(b.shop_price));
            if ("desc".equals(call.param("order", "asc"))) order = order.reversed();
        }
        rows.sort(order.thenComparingInt(b -> b.id));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Box b : rows) data.add(row(b));
        return page(data, call.intParam("page", 1), call.intParam("size", 10));
    }

    public Box box(int id) {
        for (Box b : boxes) if (b.id == id) return b;
        return null;
    }

    /** A box as the lists read it (RecommendModel.DataBean). */
    public Map<String, Object> row(Box b) {
        BigDecimal min = null, max = null;
        List<Map<String, Object>> goods = new ArrayList<>();
        for (int id : b.goods) {
            TabsApi.Goods g = goods(id);
            BigDecimal price = new BigDecimal(g.shop_price);
            min = min == null || price.compareTo(min) < 0 ? price : min;
            max = max == null || price.compareTo(max) > 0 ? price : max;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("goods_id", g.id);
            item.put("goods_name", g.name);
            item.put("goods_thumb", server.absolute(g.thumb));
            goods.add(item);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", b.id);
        row.put("cid", b.cid);
        row.put("title", b.title);
        row.put("thumb", server.absolute(b.thumb));
        row.put("shop_price", b.shop_price);
        row.put("five_price", b.five_price);
        row.put("min_price", min == null ? "0.00" : min.toPlainString());
        row.put("max_price", max == null ? "0.00" : max.toPlainString());
        row.put("goods_number", String.valueOf(b.goods.size()));
        row.put("goods", goods);
        row.put("type", b.type);
        row.put("surplus_number", b.surplus_number);
        row.put("stock", b.stock);
        row.put("is_hot", b.is_hot);
        row.put("is_recommend", b.is_recommend);
        Hotspot h = hotspot(b.explosion_type);
        if (h == null) {
            row.put("explosion_type", null);
        } else {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("id", h.id);
            type.put("name", h.name);
            type.put("icon", server.absolute(h.icon));
            type.put("number", b.number);
            row.put("explosion_type", type);
        }
        return row;
    }

    private Hotspot hotspot(int id) {
        for (Hotspot h : hotspots) if (h.id == id) return h;
        return null;
    }

    private TabsApi.Goods goods(int id) {
        for (TabsApi.Goods g : server.area(TabsApi.class).goods) if (g.id == id) return g;
        throw new IllegalStateException("home-data.json names goods " + id + ", which the catalogue lacks");
    }

    /** Records newest first, each with the goods it names. */
    private List<Map<String, Object>> feed(List<Record> records) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Record r = records.get(i);
            TabsApi.Goods g = goods(r.goods_id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_nickname", r.user_nickname);
            row.put("head_img", server.absolute(r.head_img));
            row.put("goods_id", g.id);
            row.put("goods_name", g.name);
            row.put("goods_thumb", server.absolute(g.thumb));
            row.put("goods_price", g.shop_price);
            row.put("type_desc", server.area(GoodsApi.class).tierName(g.id));
            list.add(row);
        }
        return list;
    }

    /** One page of rows in the paged form the lists read ({total, per_page, current_page, last_page, data}). */
    private static Map<String, Object> page(List<Map<String, Object>> rows, int page, int size) {
        return ShopServer.page(rows, page, size, r -> r);
    }

}
