package com.ixvera.shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop server area (stand-in backend, see ShopServer): what the sort, points-mall and mine tabs
 * read — categories, goods by category, points-mall goods by sort, the user's profile and articles
 * (the order counts are MineApi's). Seed: tabs-data.json.
 */
public class TabsApi implements ShopServer.Area {
    /** Order status: paid, waiting to be shipped. */
    public static final int ORDER_TO_SHIP = 1;
    /** Order status: shipped, waiting to be received. */
    public static final int ORDER_TO_RECEIVE = 2;
    /** Order status: received. */
    public static final int ORDER_COMPLETED = 3;

    public List<Category> categories;
    public List<Goods> goods;
    public List<Article> articles;

    private ShopServer server;

    public static final class Category {
        public int id;
        public String name;
    }

    public static final class Goods {
        public int id;
        /** Category id. */
        public int cid;
        public String name;
        public String shop_price;
        public String thumb;
        /** Price in points in the points mall; 0 = not sold there. */
        public int points;
        public int stock;
        /** Units exchanged (sold) so far. */
        public int sales_sum;
        /** Weight of the "recommended" order of the points mall, higher first. */
        public int recommend;
    }

    public static final class Article {
        public int id;
        public String title;
        public String thumb;
        public String content;
        public String create_time;
    }

    @Override
    public void install(ShopServer server) {
        this.server = server;
        JsonObject seed = server.seed("tabs-data.json");
        categories = server.list(seed.get("categories"), Category.class);
        goods = server.list(seed.get("goods"), Goods.class);
        articles = server.list(seed.get("articles"), Article.class);

        // categories of the sort tab
        server.on("/api/v1/5da6e49d7373a", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Category c : categories) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", c.id);
                row.put("name", c.name);
                list.add(row);
            }
            return call.ok(list);
        });

        // goods of a category (cid), or the points mall's goods ordered by sort/order
        server.on("/api/v1/5db113922d297", call -> {
            List<Goods> rows = new ArrayList<>();
            String cid = call.param("cid");
            if (cid != null && !cid.isEmpty()) {
                int id = call.intParam("cid", 0);
                for (Goods g : goods) if (g.cid == id) rows.add(g);
            } else {
                for (Goods g : goods) if (g.points > 0) rows.add(g);
                int sort = call.intParam("sort", 1);
                Comparator<Goods> order;
                if (sort == 2) {
                    order = Comparator.comparingInt(g -> g.sales_sum);
                    if (!"asc".equals(call.param("order", "desc"))) order = order.reversed();
                } else if (sort == 4) {
                    order = Comparator.comparingInt(g -> g.points);
                    if ("desc".equals(call.param("order", "asc"))) order = order.reversed();
                } else {
                    order = Comparator.comparingInt((Goods g) -> g.recommend).reversed();
                }
                rows.sort(order.thenComparingInt(g -> g.id));
            }
            return call.ok(page(rows, call.intParam("page", 1), call.intParam("list_rows", 10)));
        });

        // the logged-in user's profile
        server.on("/api/v1/5c78c4772da97", call -> {
            ShopServer.User u = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", u.id);
            data.put("user_nickname", u.nickname);
            data.put("head_img", server.absolute(u.head_img));
            data.put("score", u.points);
            data.put("user_money", u.money == null ? "0.00" : u.money.toPlainString());
            data.put("invite_code", LoginApi.inviteCode(u));
            data.put("birthday", u.extra.get("birthday"));
            data.put("mobile", ShopServer.masked(u.mobile));
            data.put("_mobile", u.mobile);
            return call.ok(data);
        });

        // one article by id
        server.on("/api/v1/5d64a46459991", call -> {
            int id = call.intParam("id", 0);
            for (Article a : articles) {
                if (a.id == id) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("id", a.id);
                    data.put("title", a.title);
                    data.put("thumb", server.absolute(a.thumb));
                    data.put("content", a.content);
                    data.put("create_time", a.create_time);
                    return call.ok(data);
                }
            }
            return call.refuse(0, "No such article");
        });
    }

    /** One page of rows in the paged form the lists read ({total, per_page, current_page, last_page, data}). */
    private Map<String, Object> page(List<Goods> rows, int page, int size) {
        return ShopServer.page(rows, page, size, this::row);
    }

    private Map<String, Object> row(Goods g) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", g.id);
        row.put("cid", g.cid);
        row.put("name", g.name);
        row.put("shop_price", g.shop_price);
        row.put("thumb", server.absolute(g.thumb));
        row.put("points", g.points);
        row.put("stock", g.stock);
        row.put("sales_sum", g.sales_sum);
        return row;
    }
}
