package com.ixvera.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Shop server area (stand-in backend, see ShopServer): the mine tab's own calls — order counts, the
 * user's orders by status and their actions (remind, confirm receipt, delete), order details and the
 * delivery timeline, profile update, collections and browsing records, blind-box purchases, the
 * buyer's box, recycling box goods for points and the recycle records. Seed: mine-data.json (orders,
 * box goods, collections of the seed users).
 *
 * <p>Orders are server.orders. BuyApi's blind-box orders (kind {@value BuyApi#KIND}) are the purchase
 * history once paid (title, thumb, number, price, points, pay_money, pay_type, is_open, goods drawn).
 * Every other kind (PointsOrderApi's "points" and "pick_up") is an order to deliver: status TabsApi's
 * 1 to ship / 2 to receive / 3 done (others are not listed), order_type, pay_type, payable_money, goods
 * lines [{goods_name, num, shop_price, points, goods_thumb}], the receiver (receiver_name, receiver_mobile,
 * province, city, district, receiver_address, label_name) or an AddressApi address_id, remark, and, once
 * shipped, traces [{AcceptStation, AcceptTime}] oldest first; order_receive_time (seconds) is set here.
 *
 * <p>Collected boxes are GoodsApi's collections (type 1); browsed boxes (type 3) are kept here, one
 * record per box, written when a box's detail is read ({@link #browse}).
 */
public class MineApi implements ShopServer.Area {
    /** Collection types: collected blind boxes, browsed blind boxes. */
    public static final int COLLECTED = 1;
    public static final int BROWSED = 3;

    /** Browsed blind boxes, oldest first: user_id, collect_id (box id), type 3, create_time (seconds). */
    public final List<Map<String, Object>> browsed = new ArrayList<>();
    /** Recycle records: id, user_id, goods_id, name, thumb, number, change_score, create_time. */
    public final List<Map<String, Object>> recycles = new ArrayList<>();

    private ShopServer server;

    @Override
    public void install(ShopServer server) {
        this.server = server;
        JsonObject seed = server.seed("mine-data.json");
        for (JsonElement e : seed.getAsJsonArray("orders")) server.orders.add(record(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("box")) server.box.add(record(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("collections")) {
            Map<String, Object> c = record(e.getAsJsonObject());
            c.remove("id");
            collections((int) c.get("type")).add(c);
        }

        // order counts of the mine tab
        server.on("/api/v1/5e4a028c4dcc4", call -> {
            ShopServer.User u = call.user();
            int[] counts = new int[4];
            for (Map<String, Object> o : deliveries(u)) {
                int status = (int) o.get("status");
                if (status >= TabsApi.ORDER_TO_SHIP && status <= TabsApi.ORDER_COMPLETED) counts[status]++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ti_deliver", counts[TabsApi.ORDER_TO_SHIP]);
            data.put("ti_receiv", counts[TabsApi.ORDER_TO_RECEIVE]);
            data.put("ti_evaluate", counts[TabsApi.ORDER_COMPLETED]);
            return call.ok(data);
        });

        // orders to deliver by type: all / unship / unreceive / finish, newest first
        server.on("/api/v1/5dd519b898b4a", call -> {
            String type = call.param("type", "all");
            int status = Arrays.asList("all", "unship", "unreceive", "finish").indexOf(type);
            if (status < 0) return call.refuse(0, "Unknown order type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : newest(deliveries(call.user()))) {
                int s = (int) o.get("status");
                if (s >= TabsApi.ORDER_TO_SHIP && s <= TabsApi.ORDER_COMPLETED && (status == 0 || status == s)) rows.add(orderRow(o));
            }
            Map<String, Object> page = page(rows, call.intParam("page", 1), call.intParam("list_rows", 10));
            page.put("list", page.remove("data"));
            return call.ok(page);
        });

        server.on("/api/v1/5dd631e6d9ea8", call -> {
            Map<String, Object> o = delivery(call);
            if ((int) o.get("status") != TabsApi.ORDER_TO_SHIP) return call.refuse(0, "The order has already been shipped");
            o.merge("reminders", 1, (a, b) -> (int) a + (int) b);
            return call.ok(null, "Reminder sent");
        });

        server.on("/api/v1/5dd63212b1c1b", call -> {
            Map<String, Object> o = delivery(call);
            if ((int) o.get("status") != TabsApi.ORDER_TO_RECEIVE) return call.refuse(0, "The order is not waiting to be received");
            o.put("status", TabsApi.ORDER_COMPLETED);
            o.put("order_receive_time", ShopServer.now());
            return call.ok(null, "Receipt confirmed");
        });

        server.on("/api/v1/5dd6330bae65c", call -> {
            Map<String, Object> o = delivery(call);
            if ((int) o.get("status") != TabsApi.ORDER_COMPLETED) return call.refuse(0, "Only completed orders can be deleted");
            server.orders.remove(o);
            return call.ok(null, "Order deleted");
        });

        server.on("/api/v1/5d88ab98cbb1f", call -> {
            Map<String, Object> o = delivery(call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_sn", o.get("order_sn"));
            data.put("order_type", o.get("order_type"));
            data.put("status", o.get("status"));
            data.put("payable_money", o.get("payable_money"));
            data.put("create_time", time(o.get("create_time")));
            data.put("order_receive_time", o.get("order_receive_time"));
            data.put("order_info", orderInfo(o));
            data.put("order_goods_list", goodsRows(o));
            return call.ok(data);
        });

        // the delivery timeline of an order (by order_sn or server_no), newest first; empty until shipped
        server.on("/api/v1/5dd890cc4f3c6", call -> {
            ShopServer.User u = call.user();
            String sn = call.param("order_sn", call.param("server_no", ""));
            Map<String, Object> o = find(deliveries(u), r -> sn.equals(r.get("order_sn")) || sn.equals(r.get("server_no")));
            if (o == null) return call.refuse(0, "No such order");
            List<Object> traces = new ArrayList<>();
            if (o.get("traces") != null) traces.addAll((List<?>) o.get("traces"));
            Collections.reverse(traces);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", traces);
            return call.ok(data);
        });

        // profile: nickname (required), birthday yyyy-MM-dd (not in the future), head_img
        server.on("/api/v1/5cb54af125f1c", call -> {
            ShopServer.User u = call.user();
            String nickname = call.param("user_nickname");
            if (nickname == null || nickname.trim().isEmpty()) return call.refuse(0, "Please enter a nickname");
            String birthday = call.param("birthday", "");
            if (!birthday.isEmpty()) {
                try {
                    if (LocalDate.parse(birthday).isAfter(LocalDate.now())) return call.refuse(0, "Invalid birthday");
                } catch (DateTimeParseException e) {
                    return call.refuse(0, "Invalid birthday");
                }
                u.extra.put("birthday", birthday);
            }
            u.nickname = nickname.trim();
            String head = call.param("head_img", "");
            if (!head.isEmpty()) u.head_img = head;
            return call.ok(null, "Saved");
        });

        // collected (type 1) or browsed (type 3) blind boxes, newest first
        server.on("/api/v1/5d89f2123b6be", call -> {
            int type = call.intParam("type", COLLECTED);
            HomeApi home = server.area(HomeApi.class);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : newest(server.of(collections(type), call.user()))) {
                HomeApi.Box b = home.box((int) c.get("collect_id"));
                if (b == null) continue;
                Map<String, Object> row = home.row(b);
                row.put("aid", String.valueOf(b.id));
                row.put("collect_id", String.valueOf(b.id));
                row.put("collect_title", b.title);
                row.put("collect_price", b.shop_price);
                row.put("status", b.stock > 0 ? 1 : 0);
                rows.add(row);
            }
            return call.ok(page(rows, call.intParam("page", 1), call.intParam("page_size", 20)));
        });

        server.on("/api/v1/5d8a1c18cf048", call -> {
            ShopServer.User u = call.user();
            int type = call.intParam("type", COLLECTED);
            List<String> aids = Arrays.asList(call.need("aid").split(","));
            boolean removed = collections(type).removeIf(c -> (int) c.get("user_id") == u.id
                    && aids.contains(String.valueOf(c.get("collect_id"))));
            return removed ? call.ok(null, "Deleted") : call.refuse(0, "Nothing to delete");
        });

        // blind-box purchases, newest first
        server.on("/api/v1/618511e65172d", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : newest(purchases(call.user()))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("order_sn", o.get("order_sn"));
                row.put("goods_name", o.get("title"));
                row.put("thumb", server.absolute((String) o.get("thumb")));
                row.put("number", o.get("number"));
                row.put("pay_type", o.get("pay_type"));
                row.put("payable_money", paid(o));
                rows.add(row);
            }
            return call.ok(page(rows, call.intParam("page", 1), call.intParam("size", 10)));
        });

        server.on("/api/v1/61851381eaa53", call -> {
            String sn = call.need("order_sn");
            Map<String, Object> o = find(purchases(call.user()), r -> sn.equals(r.get("order_sn")));
            if (o == null) return call.refuse(0, "No such order");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_sn", o.get("order_sn"));
            data.put("title", o.get("title"));
            data.put("thumb", server.absolute((String) o.get("thumb")));
            data.put("number", o.get("number"));
            data.put("create_time", time(o.get("create_time")));
            data.put("pay_status", "points".equals(o.get("pay_type")) ? 1 : 0);
            data.put("shop_price", o.get("price"));
            data.put("total_points", o.get("points"));
            data.put("payable_money", paid(o));
            data.put("is_open", o.get("is_open") == null ? 0 : o.get("is_open"));
            data.put("pay_type", payName((String) o.get("pay_type")));
            HomeApi.Box b = o.get("box_id") == null ? null : server.area(HomeApi.class).box((int) o.get("box_id"));
            Map<String, Object> explosion = null;
            if (b != null && b.type != 0) {
                explosion = new LinkedHashMap<>();
                explosion.put("number", b.number);
            }
            data.put("explosion_type", explosion);
            data.put("surplus_number", b == null ? 0 : b.surplus_number);
            data.put("goods_list", goodsRows(o));
            return call.ok(data);
        });

        // the goods in the user's box (BoxModel)
        server.on("/api/v1/61848b8e4176c", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : server.of(server.box, call.user())) {
                if ((int) g.get("stock") <= 0) continue;
                Map<String, Object> row = new LinkedHashMap<>(g);
                row.remove("user_id");
                row.put("goods_thumb", server.absolute((String) g.get("goods_thumb")));
                rows.add(row);
            }
            return call.ok(page(rows, call.intParam("page", 1), call.intParam("page_size", 10)));
        });

        // recycle pieces of a box goods for its points; answers the points added
        server.on("/api/v1/6184fcd4d5118", call -> {
            ShopServer.User u = call.user();
            int id = call.intParam("id", 0);
            int number = call.intParam("number", 0);
            Map<String, Object> g = find(server.of(server.box, u), r -> (int) r.get("id") == id);
            if (g == null || (int) g.get("stock") <= 0) return call.refuse(0, "No such goods in your box");
            if ((int) g.get("extend_type") > 0) return call.refuse(0, "This goods cannot be recycled");
            if (number < 1 || number > (int) g.get("stock")) return call.refuse(0, "Quantity must be 1 to " + g.get("stock"));
            int points = (int) g.get("score") * number;
            server.addPoints(u, points, "Recycled " + g.get("goods_name") + " x" + number);
            g.put("stock", (int) g.get("stock") - number);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", server.nextId());
            record.put("user_id", u.id);
            record.put("goods_id", g.get("goods_id"));
            record.put("name", g.get("goods_name"));
            record.put("thumb", g.get("goods_thumb"));
            record.put("number", number);
            record.put("change_score", points);
            record.put("create_time", ShopServer.time(ShopServer.now()));
            recycles.add(record);
            return call.ok(String.valueOf(points), "Recycled");
        });

        server.on("/api/v1/61850e2c16677", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : newest(server.of(recycles, call.user()))) {
                Map<String, Object> row = new LinkedHashMap<>(r);
                row.put("thumb", server.absolute((String) r.get("thumb")));
                rows.add(row);
            }
            return call.ok(page(rows, call.intParam("page", 1), call.intParam("page_size", 10)));
        });
    }

    /** Records that the user viewed a blind box: its browsing record becomes the newest. */
    public void browse(ShopServer.User user, int boxId) {
        browsed.removeIf(c -> (int) c.get("user_id") == user.id && (int) c.get("collect_id") == boxId);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("user_id", user.id);
        record.put("collect_id", boxId);
        record.put("type", BROWSED);
        record.put("create_time", ShopServer.now());
        browsed.add(record);
    }

    /** Collected boxes (GoodsApi's) or browsed ones. */
    private List<Map<String, Object>> collections(int type) {
        if (type == BROWSED) return browsed;
        if (type == COLLECTED) return server.area(GoodsApi.class).collections;
        throw new ShopServer.Refused(0, "Unknown collection type");
    }

    /** The user's orders to deliver (every kind but blind-box orders), oldest first. */
    public List<Map<String, Object>> deliveries(ShopServer.User user) {
        List<Map<String, Object>> list = server.of(server.orders, user);
        list.removeIf(o -> BuyApi.KIND.equals(o.get("kind")));
        return list;
    }

    /** The user's paid blind-box orders, oldest first. */
    private List<Map<String, Object>> purchases(ShopServer.User user) {
        List<Map<String, Object>> list = server.of(server.orders, user);
        list.removeIf(o -> !BuyApi.KIND.equals(o.get("kind")) || !o.get("status").equals(BuyApi.PAID));
        return list;
    }

    /** What a purchase cost: its points when paid with points, else the money paid. */
    private static Object paid(Map<String, Object> o) {
        return "points".equals(o.get("pay_type")) ? String.valueOf(o.get("points")) : o.get("pay_money");
    }

    /** The receiver of an order to deliver: its own fields, or those of the address it names. */
    private Map<String, Object> orderInfo(Map<String, Object> o) {
        Map<String, Object> info = new LinkedHashMap<>();
        if (o.get("receiver_name") == null && o.get("address_id") != null) {
            for (AddressApi.Address a : server.area(AddressApi.class).addresses) {
                if (a.address_id != (int) o.get("address_id")) continue;
                info.put("receiver_name", a.name);
                info.put("receiver_mobile", a.mobile);
                info.put("province", a.province);
                info.put("city", a.city);
                info.put("district", a.district);
                info.put("receiver_address", a.address);
                info.put("label_name", a.label_name);
            }
        } else {
            for (String key : new String[]{"receiver_name", "receiver_mobile", "province", "city", "district",
                    "receiver_address", "label_name"}) {
                info.put(key, o.get(key));
            }
        }
        info.put("remark", o.get("remark"));
        return info;
    }

    /** A time in seconds as "yyyy-MM-dd HH:mm:ss"; text is left as it is. */
    private static Object time(Object value) {
        if (!(value instanceof Number)) return value;
        return ShopServer.time(((Number) value).longValue());
    }

    /** The logged-in user's order to deliver named by order_sn, or a refusal. */
    private Map<String, Object> delivery(ShopServer.Call call) {
        String sn = call.need("order_sn");
        Map<String, Object> o = find(deliveries(call.user()), r -> sn.equals(r.get("order_sn")));
        if (o == null) throw new ShopServer.Refused(0, "No such order");
        return o;
    }

    private Map<String, Object> orderRow(Map<String, Object> o) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("order_sn", o.get("order_sn"));
        row.put("status", o.get("status"));
        row.put("pay_type", o.get("pay_type"));
        row.put("order_type", o.get("order_type"));
        row.put("goods", goodsRows(o));
        return row;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> goodsRows(Map<String, Object> o) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (o.get("goods") == null) return rows;
        for (Map<String, Object> g : (List<Map<String, Object>>) o.get("goods")) {
            Map<String, Object> row = new LinkedHashMap<>(g);
            row.put("goods_thumb", server.absolute((String) g.get("goods_thumb")));
            // a points order's price is in points; a drawn goods is worth its recycling points
            if ("points".equals(o.get("kind")) && g.get("points") != null) row.put("shop_price", String.valueOf(g.get("points")));
            if (BuyApi.KIND.equals(o.get("kind"))) row.put("score", server.area(BuyApi.class).recyclePoints((String) g.get("shop_price")));
            rows.add(row);
        }
        return rows;
    }

    private static String payName(String payType) {
        if (payType == null) return "";
        switch (payType) {
            case "points": return "积分";
            case "wechat": return "微信";
            case "alipay": return "支付宝";
            case "balance": return "余额";
            default: return payType;
        }
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, Predicate<Map<String, Object>> match) {
        for (Map<String, Object> r : list) if (match.test(r)) return r;
        return null;
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> list) {
        List<Map<String, Object>> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** One page of rows ({total, per_page, current_page, last_page, data}). */
    private static Map<String, Object> page(List<Map<String, Object>> rows, int page, int size) {
        return ShopServer.page(rows, page, size, r -> r);
    }

    /** A seed record as a map of plain values (whole numbers as Integer), with a fresh id and the seed's user_id. */
    private Map<String, Object> record(JsonObject json) {
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) plain(json);
        map.put("id", server.nextId());
        return map;
    }

    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) map.put(entry.getKey(), plain(entry.getValue()));
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e) list.add(plain(item));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            BigDecimal n = p.getAsBigDecimal();
            return n.stripTrailingZeros().scale() <= 0 ? (Object) n.intValueExact() : n.doubleValue();
        }
        return p.getAsString();
    }
}
