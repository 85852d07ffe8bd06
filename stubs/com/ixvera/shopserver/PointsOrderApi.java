package com.ixvera.shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop server area (stand-in backend, see ShopServer): points-mall orders and box pick-up — order
 * info for one points good, creating the order, paying it with points, and picking up goods
 * from the user's box (the WeChat and Alipay payment strings of an unpaid order are BuyApi's). Orders go into
 * server.orders (kind "points" or "pick_up"); goods and their points come from TabsApi.
 */
public class PointsOrderApi implements ShopServer.Area {
    /** order_type of points-mall orders. */
    public static final int ORDER_TYPE_POINTS = 3;
    /** order_type of a pick-up whose box good has no box_type. */
    public static final int ORDER_TYPE_PICK_UP = 30;
    /** Order status: created, not paid. The other statuses are TabsApi's (1 to ship, 2, 3). */
    public static final int ORDER_UNPAID = 0;

    private ShopServer server;

    @Override
    public void install(ShopServer server) {
        this.server = server;

        // order info of one points good: its goods line, order_type and the address to send back
        server.on("/api/v1/5db1769fb26fd", call -> {
            call.user();
            TabsApi.Goods goods = pointsGoods(call.intParam("goods_id", 0));
            int number = call.intParam("number", 0);
            if (number < 1) return call.refuse(0, "Quantity must be at least 1");
            if (number > goods.stock) return call.refuse(0, "Not enough stock");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("address", new LinkedHashMap<>());
            data.put("goods", List.of(goodsLine(goods, number)));
            data.put("order_type", ORDER_TYPE_POINTS);
            return call.ok(data);
        });

        // creates an unpaid points order from order_info {address, goods, remark}
        server.on("/api/v1/5d784b976769e", call -> {
            ShopServer.User user = call.user();
            JsonObject info = JsonParser.parseString(call.need("order_info")).getAsJsonObject();
            JsonObject address = info.has("address") && info.get("address").isJsonObject()
                    ? info.getAsJsonObject("address") : new JsonObject();
            if (text(address, "name").isEmpty() || text(address, "mobile").isEmpty() || text(address, "address").isEmpty()) {
                return call.refuse(0, "Please choose a delivery address");
            }
            List<Map<String, Object>> lines = new ArrayList<>();
            int total = 0;
            if (info.has("goods") && info.get("goods").isJsonArray()) {
                for (JsonElement e : info.getAsJsonArray("goods")) {
                    JsonObject line = e.getAsJsonObject();
                    TabsApi.Goods goods = pointsGoods(line.has("goods_id") ? line.get("goods_id").getAsInt() : 0);
                    int num = line.has("num") ? line.get("num").getAsInt() : 0;
                    if (num < 1) return call.refuse(0, "Quantity must be at least 1");
                    if (num > goods.stock) return call.refuse(0, "Not enough stock");
                    lines.add(goodsLine(goods, num));
                    total += goods.points * num;
                }
            }
            if (lines.isEmpty()) return call.refuse(0, "No goods in the order");
            if (new BigDecimal(call.need("payable_money").trim()).compareTo(BigDecimal.valueOf(total)) != 0) {
                return call.refuse(0, "The amount does not match the goods");
            }
            Map<String, Object> order = newOrder(user, "points", call.intParam("order_type", ORDER_TYPE_POINTS), lines);
            order.put("status", ORDER_UNPAID);
            order.put("pay_type", "");
            order.put("total_points", total);
            order.put("order_money", String.valueOf(total));
            order.put("payable_money", String.valueOf(total));
            order.put("address_id", address.has("address_id") ? address.get("address_id").getAsInt() : 0);
            order.put("receiver_name", text(address, "name"));
            order.put("receiver_mobile", text(address, "mobile"));
            order.put("province", text(address, "province"));
            order.put("city", text(address, "city"));
            order.put("district", text(address, "district"));
            order.put("receiver_address", text(address, "address"));
            order.put("label_name", text(address, "label_name"));
            order.put("remark", info.has("remark") && !info.get("remark").isJsonNull() ? info.get("remark").getAsString() : "");
            server.orders.add(order);
            return call.ok(Map.of("order_sn", order.get("order_sn")));
        });

        // pays an unpaid points order with the user's points
        server.on("/api/v1/6191c50dd9330", call -> {
            ShopServer.User user = call.user();
            Map<String, Object> order = unpaid(user, call.need("order_sn"));
            if (!"points".equals(order.get("kind"))) return call.refuse(0, "This order is not paid with points");
            List<TabsApi.Goods> goods = new ArrayList<>();
            for (Map<String, Object> line : lines(order)) {
                TabsApi.Goods g = pointsGoods((Integer) line.get("goods_id"));
                if ((Integer) line.get("num") > g.stock) return call.refuse(0, "Not enough stock");
                goods.add(g);
            }
            int total = (Integer) order.get("total_points");
            server.addPoints(user, -total, "Points mall exchange " + order.get("order_sn"));
            for (int i = 0; i < goods.size(); i++) {
                int num = (Integer) lines(order).get(i).get("num");
                goods.get(i).stock -= num;
                goods.get(i).sales_sum += num;
            }
            order.put("status", TabsApi.ORDER_TO_SHIP);
            order.put("pay_type", "points");
            order.put("pay_time", ShopServer.now());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_sn", order.get("order_sn"));
            data.put("pay_type", "points");
            data.put("points", total);
            data.put("score", user.points);
            return call.ok(data);
        });

        // picks up goods from the user's box: a pick-up order, the box's count goes down
        server.on("/api/v1/6184f065c462f", call -> {
            ShopServer.User user = call.user();
            int id = call.intParam("id", 0);
            Map<String, Object> good = null;
            for (Map<String, Object> r : server.of(server.box, user)) {
                if (Integer.valueOf(id).equals(r.get("id"))) good = r;
            }
            if (good == null || !String.valueOf(good.get("goods_id")).equals(call.need("goods_id"))) {
                return call.refuse(0, "This good is not in your box");
            }
            int number = call.intParam("number", 0);
            int stock = ((Number) good.get("stock")).intValue();
            if (number < 1) return call.refuse(0, "Quantity must be at least 1");
            if (number > stock) return call.refuse(0, "You do not have that many");
            int addressId = call.intParam("address_id", -1);
            if (addressId < 0) return call.refuse(0, "Please choose a delivery address");
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("goods_id", good.get("goods_id"));
            line.put("goods_name", good.get("goods_name"));
            line.put("goods_thumb", good.get("goods_thumb"));
            line.put("shop_price", good.get("shop_price"));
            line.put("num", number);
            Object boxType = good.get("box_type");
            int orderType = boxType instanceof Number && ((Number) boxType).intValue() > 0
                    ? ((Number) boxType).intValue() : ORDER_TYPE_PICK_UP;
            Map<String, Object> order = newOrder(user, "pick_up", orderType, List.of(line));
            order.put("status", TabsApi.ORDER_TO_SHIP);
            order.put("pay_type", "box");
            order.put("payable_money", "0");
            order.put("box_id", id);
            order.put("address_id", addressId);
            order.put("remark", call.param("remark", ""));
            server.orders.add(order);
            if (number == stock) server.box.remove(good);
            else good.put("stock", stock - number);
            return call.ok(order.get("order_sn"));
        });
    }

    private TabsApi.Goods pointsGoods(int id) {
        for (TabsApi.Goods g : server.area(TabsApi.class).goods) {
            if (g.id == id && g.points > 0) return g;
        }
        throw new ShopServer.Refused(0, "No such goods");
    }

    private Map<String, Object> goodsLine(TabsApi.Goods g, int num) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("goods_id", g.id);
        line.put("goods_name", g.name);
        line.put("goods_thumb", server.absolute(g.thumb));
        line.put("shop_price", g.shop_price);
        line.put("points", g.points);
        line.put("num", num);
        return line;
    }

    private Map<String, Object> newOrder(ShopServer.User user, String kind, int orderType, List<Map<String, Object>> lines) {
        int id = server.nextId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("user_id", user.id);
        order.put("kind", kind);
        order.put("order_sn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        order.put("order_type", orderType);
        order.put("goods", new ArrayList<>(lines));
        order.put("create_time", ShopServer.time(ShopServer.now()));
        return order;
    }

    /** The user's order by number, still unpaid; refuses otherwise. */
    private Map<String, Object> unpaid(ShopServer.User user, String orderSn) {
        Map<String, Object> o = server.area(BuyApi.class).order(orderSn, user, true);
        if (!Integer.valueOf(ORDER_UNPAID).equals(o.get("status"))) throw new ShopServer.Refused(0, "The order is already paid");
        return o;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("goods");
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

}
