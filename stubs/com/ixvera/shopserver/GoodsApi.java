package com.ixvera.shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Shop server area (stand-in backend, see ShopServer): one blind box and what hangs off it — the
 * box detail, its goods with their tiers and chances (all goods), "guess you like", the boxes
 * holding a goods, the user's collection of boxes (collect/uncollect), and the countdown boxes:
 * issues that open at a set time, when every participant draws one goods of the box. Boxes and
 * goods are HomeApi's and TabsApi's. Seed: goods-data.json.
 */
public class GoodsApi implements ShopServer.Area {

    public List<Tier> tiers;
    /** Goods id → tier (box_type); goods not named are tier 0. */
    public Map<Integer, Integer> goodsTiers = new LinkedHashMap<>();
    public List<Countdown> countdowns;
    /** Collected boxes: user_id, collect_id (box id), type. */
    public final List<Map<String, Object>> collections = new ArrayList<>();

    private ShopServer server;

    public static final class Tier {
        public int type;
        public String name;
        /** Relative chance of drawing a goods of this tier. */
        public int weight;
    }

    public static final class Participant {
        /** A registered user, or 0 for a guest named by nickname/head_img. */
        public int user_id;
        public String nickname;
        public String head_img;
    }

    /** One issue of a box that opens at a set time. */
    public static final class Countdown {
        public int box_id;
        public int box_issue_number;
        /** Seconds from the server's start to the opening time (seed only). */
        public long ends_in;
        /** Opening time, epoch seconds. */
        public long end_time;
        /** 1 once opened. */
        public int open_status;
        public List<Participant> participants = new ArrayList<>();
        /** The draws made when it opened: user_id, user_name, head_img, goods_id, goods_name, goods_thumb, box_number, box_type. */
        public List<Map<String, Object>> draws = new ArrayList<>();
    }

    @Override
    public void install(ShopServer server) {
        this.server = server;
        JsonObject seed = server.seed("goods-data.json");
        tiers = server.list(seed.get("tiers"), Tier.class);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("goods_tiers").entrySet()) {
            goodsTiers.put(Integer.valueOf(e.getKey()), e.getValue().getAsInt());
        }
        countdowns = server.list(seed.get("countdowns"), Countdown.class);
        long now = ShopServer.now();
        for (Countdown c : countdowns) {
            c.end_time = now + c.ends_in;
            // seeded as opened: its draws were made before the shared records begin
            if (c.open_status == 1) draw(c, false);
        }
        for (JsonElement c : seed.getAsJsonArray("collections")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", c.getAsJsonObject().get("user_id").getAsInt());
            row.put("collect_id", c.getAsJsonObject().get("collect_id").getAsInt());
            row.put("type", c.getAsJsonObject().get("type").getAsInt());
            collections.add(row);
        }

        // box detail; a logged-in user's view goes to the browsing history (MineApi)
        server.on("/api/v1/618232b281671", call -> {
            HomeApi.Box b = box(call.intParam("id", 0));
            return call.ok(detail(call, b));
        });

        // guess you like: the other recommended boxes
        server.on("/api/v1/61ce9c13eea27", call -> {
            int id = call.intParam("box_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (HomeApi.Box b : home().boxes) if (b.is_recommend == 1 && b.id != id) list.add(home().row(b));
            return call.ok(list);
        });

        // the boxes that hold a goods
        server.on("/api/v1/61aeb7f9976d5", call -> {
            int goodsId = call.intParam("goods_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (HomeApi.Box b : home().boxes) if (b.goods.contains(goodsId)) list.add(home().row(b));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", list.size());
            data.put("data", list);
            return call.ok(data);
        });

        // all goods of a box with the chance of each tier it holds
        server.on("/api/v1/6186179788d17", call -> {
            HomeApi.Box b = box(call.intParam("box_id", 0));
            int total = 0;
            for (Tier t : tiers) if (holds(b, t.type)) total += t.weight;
            List<Map<String, Object>> types = new ArrayList<>();
            for (Tier t : tiers) {
                if (!holds(b, t.type)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", t.type);
                row.put("type_name", t.name);
                row.put("type_rebate", String.format("%.2f%%", t.weight * 100.0 / total));
                types.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type_list", types);
            data.put("list", goodsOf(b));
            return call.ok(data);
        });

        // collect / uncollect a box (the same call toggles)
        server.on("/api/v1/5d89f462c9c21", call -> {
            ShopServer.User u = call.user();
            call.need("collect_id");
            int id = call.intParam("collect_id", 0);
            box(id);
            Map<String, Object> found = collection(u, id);
            if (found != null) {
                collections.remove(found);
            } else {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", u.id);
                row.put("collect_id", id);
                row.put("type", call.intParam("type", 1));
                row.put("create_time", ShopServer.now());
                collections.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_collection", found == null ? 1 : 0);
            return call.ok(data, found == null ? "Collected" : "Removed from collection");
        });

        // countdown boxes: is_open 0 = not yet opened, 1 = opened; soonest first
        server.on("/api/v1/61e8018fdb4b0", call -> {
            int opened = call.intParam("is_open", 0);
            List<Countdown> rows = new ArrayList<>();
            for (Countdown c : countdowns) if (c.open_status == opened) rows.add(c);
            rows.sort((a, b) -> opened == 0 ? Long.compare(a.end_time, b.end_time) : Long.compare(b.end_time, a.end_time));
            int page = Math.max(1, call.intParam("page", 1));
            int size = Math.max(1, call.intParam("size", 10));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
                Countdown c = rows.get(i);
                Map<String, Object> row = home().row(box(c.box_id));
                row.put("box_id", c.box_id);
                row.put("box_issue_number", c.box_issue_number);
                row.put("times", times(c));
                row.put("end_times", c.end_time);
                row.put("time", ShopServer.now());
                row.put("open_status", c.open_status);
                row.put("is_open", times(c) > 0 ? 1 : 0);
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("data", list);
            return call.ok(data);
        });

        // countdown box detail
        server.on("/api/v1/61e8d6b712658", call -> {
            Countdown c = countdown(call);
            Map<String, Object> data = detail(call, box(c.box_id));
            data.put("box_issue_number", c.box_issue_number);
            data.put("open_status", c.open_status);
            data.put("times", times(c));
            return call.ok(data);
        });

        // open a countdown issue once its time is up: every participant draws one goods
        server.on("/api/v1/61e9377f4e2d1", call -> {
            Countdown c = countdown(call);
            if (c.open_status == 1) return call.ok(null, "Already opened");
            if (times(c) > 0) return call.refuse(0, "It is not time to open yet");
            draw(c, true);
            return call.ok(null, "Opened");
        });

        // the draws of an opened issue, and the user's own
        server.on("/api/v1/61eb66bdcd35b", call -> {
            Countdown c = countdown(call);
            if (c.open_status == 0) return call.refuse(0, "Not opened yet");
            ShopServer.User u = call.userOrNull();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> d : c.draws) if (u != null && Integer.valueOf(u.id).equals(d.get("user_id"))) mine.add(d);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", c.draws);
            data.put("my_log", mine);
            return call.ok(data);
        });
    }

    /** The tier (box_type) of a goods. */
    public int tier(int goodsId) {
        return goodsTiers.getOrDefault(goodsId, 0);
    }

    /** The name of a goods' tier. */
    public String tierName(int goodsId) {
        for (Tier t : tiers) if (t.type == tier(goodsId)) return t.name;
        return "";
    }

    /** Draws one goods of the box: a tier by weight among the tiers the box holds, then a goods of it. */
    public TabsApi.Goods draw(HomeApi.Box b, Random random) {
        int total = 0;
        for (Tier t : tiers) if (holds(b, t.type)) total += t.weight;
        int pick = random.nextInt(total);
        for (Tier t : tiers) {
            if (!holds(b, t.type)) continue;
            pick -= t.weight;
            if (pick < 0) {
                List<Integer> ids = new ArrayList<>();
                for (int id : b.goods) if (tier(id) == t.type) ids.add(id);
                return goods(ids.get(random.nextInt(ids.size())));
            }
        }
        throw new IllegalStateException("box " + b.id + " holds no goods");
    }

    /** Opens the issue: one draw per participant; with shared=true the goods go to the users' boxes and the unboxing feed. */
    private void draw(Countdown c, boolean shared) {
        HomeApi.Box b = box(c.box_id);
        Random random = new Random(c.box_id * 1000L + c.box_issue_number);
        int number = 0;
        for (Participant p : c.participants) {
            TabsApi.Goods g = draw(b, random);
            ShopServer.User u = p.user_id == 0 ? null : server.user(p.user_id);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("user_id", p.user_id);
            d.put("user_name", u == null ? p.nickname : u.nickname);
            d.put("head_img", server.absolute(u == null ? p.head_img : u.head_img));
            d.put("goods_id", g.id);
            d.put("goods_name", g.name);
            d.put("goods_thumb", server.absolute(g.thumb));
            d.put("box_number", ++number);
            d.put("box_type", tier(g.id));
            c.draws.add(d);
            if (!shared) continue;
            if (u != null) server.area(BuyApi.class).intoBox(u, g);
            HomeApi.Record r = new HomeApi.Record();
            r.user_nickname = (String) d.get("user_name");
            r.head_img = u == null ? p.head_img : u.head_img;
            r.goods_id = g.id;
            home().unboxings.add(r);
        }
        c.open_status = 1;
    }

    /** A box as the detail pages read it (GoodsDetailsModel). */
    private Map<String, Object> detail(ShopServer.Call call, HomeApi.Box b) {
        Map<String, Object> data = home().row(b);
        data.put("is_show", b.type == 0 || b.surplus_number > 0 ? 1 : 0);
        data.put("box_issue_number", 1);
        data.put("goods_list", goodsOf(b));
        // the latest openings of goods this box holds, newest first
        List<Map<String, Object>> log = new ArrayList<>();
        List<HomeApi.Record> opened = home().unboxings;
        for (int i = opened.size() - 1; i >= 0 && log.size() < 20; i--) {
            HomeApi.Record r = opened.get(i);
            if (!b.goods.contains(r.goods_id)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goods_name", goods(r.goods_id).name);
            row.put("head_img", server.absolute(r.head_img));
            log.add(row);
        }
        data.put("user_log_list", log);
        ShopServer.User u = call.userOrNull();
        data.put("is_follow", u != null && collection(u, b.id) != null ? 1 : 0);
        if (u != null) server.area(MineApi.class).browse(u, b.id);
        return data;
    }

    private List<Map<String, Object>> goodsOf(HomeApi.Box b) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : b.goods) {
            TabsApi.Goods g = goods(id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goods_id", g.id);
            row.put("goods_name", g.name);
            row.put("goods_thumb", server.absolute(g.thumb));
            row.put("shop_price", g.shop_price);
            row.put("box_type", tier(g.id));
            list.add(row);
        }
        return list;
    }

    private boolean holds(HomeApi.Box b, int type) {
        for (int id : b.goods) if (tier(id) == type) return true;
        return false;
    }

    private Map<String, Object> collection(ShopServer.User u, int boxId) {
        for (Map<String, Object> c : collections) {
            if (Integer.valueOf(u.id).equals(c.get("user_id")) && Integer.valueOf(boxId).equals(c.get("collect_id"))) return c;
        }
        return null;
    }

    private Countdown countdown(ShopServer.Call call) {
        int id = call.intParam("box_id", 0), issue = call.intParam("box_issue_number", 0);
        for (Countdown c : countdowns) if (c.box_id == id && c.box_issue_number == issue) return c;
        throw new ShopServer.Refused(0, "No such countdown box");
    }

    /** Seconds left before the issue opens, never below zero. */
    public long times(Countdown c) {
        return Math.max(0, c.end_time - ShopServer.now());
    }

    private HomeApi.Box box(int id) {
        HomeApi.Box b = home().box(id);
        if (b == null) throw new ShopServer.Refused(0, "No such box");
        return b;
    }

    /** A goods of the catalogue (TabsApi's) that a box names. */
    public TabsApi.Goods goods(int id) {
        for (TabsApi.Goods g : server.area(TabsApi.class).goods) if (g.id == id) return g;
        throw new IllegalStateException("goods " + id + " is not in the catalogue");
    }

    private HomeApi home() {
        return server.area(HomeApi.class);
    }
}
