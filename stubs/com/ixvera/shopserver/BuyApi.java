package com.ixvera.shopserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Shop server area (stand-in backend, see ShopServer): buying blind boxes of HomeApi — the
 * confirm-payment data, orders (server.orders, kind {@value #KIND}), paying them with points,
 * closing them, the goods their draws gave and the payment result. Paying draws one goods of the
 * box per draw (by GoodsApi's tier chances) into the buyer's box (server.box, one record per goods
 * with its stock) and the latest-unboxing feed.
 *
 * <p>Billing: the WeChat and Alipay prepay paths only make the order strings the SDKs take, for
 * any unpaid order of the user in server.orders (fields order_sn, user_id, status, title,
 * pay_money); nothing is paid by them. WalletApi's recharge orders take the same strings
 * ({@link #wechatPayReq}, {@link #alipayOrder}) with its own merchant settings. A paid money order is only settled by {@link #settle},
 * the payment platform's notice, which test code alone calls. Seed: buy-data.json.
 */
public class BuyApi implements ShopServer.Area {
    public static final String KIND = "box";
    /** Order status. */
    public static final int UNPAID = 0, PAID = 1, CLOSED = -1;

    public JsonObject settings;
    /** Current issue of each issue box (type 1), by box id; 1 when absent. */
    public final Map<Integer, Integer> issues = new LinkedHashMap<>();
    public final Random random = new Random();

    private ShopServer server;

    @Override
    public void install(ShopServer server) {
        this.server = server;
        settings = server.seed("buy-data.json");

        // the box as the confirm-payment screen shows it, with the buyer's points
        server.on("/api/v1/6188829206fbd", call -> {
            ShopServer.User u = call.user();
            HomeApi.Box b = box(call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("box_issue_number", String.valueOf(issue(b)));
            data.put("title", b.title);
            data.put("thumb", server.absolute(b.thumb));
            data.put("type", b.type);
            data.put("is_hot", b.is_hot);
            data.put("shop_price", b.shop_price);
            data.put("five_price", b.five_price);
            data.put("points", points(b.shop_price));
            data.put("five_points", String.valueOf(points(b.five_price)));
            data.put("my_score", u.points);
            data.put("beizhu", settings.get("beizhu").getAsString());
            List<Map<String, Object>> goods = new ArrayList<>();
            for (int id : b.goods) goods.add(goodsRow(server.area(GoodsApi.class).goods(id)));
            data.put("goods_list", goods);
            return call.ok(data);
        });

        // a new unpaid order of number draws; prices: one, five, or number × one
        server.on("/api/v1/618245af3e3c1", call -> {
            ShopServer.User u = call.user();
            HomeApi.Box b = box(call);
            int number = call.intParam("number", 0);
            if (number < 1) return call.refuse(0, "number must be at least 1");
            if (b.goods.isEmpty()) return call.refuse(0, "This box holds no goods yet");
            checkLeft(b, number);
            BigDecimal price = number == 1 ? new BigDecimal(b.shop_price) : number == 5 ? new BigDecimal(b.five_price)
                    : new BigDecimal(b.shop_price).multiply(BigDecimal.valueOf(number));
            int points = number == 1 ? points(b.shop_price) : number == 5 ? points(b.five_price) : points(b.shop_price) * number;
            // points deduction of a money payment: the buyer's points at the config's rate, at most the price
            BigDecimal deduction = BigDecimal.ZERO;
            int deductPoints = 0;
            if ("1".equals(call.param("is_select_points"))) {
                BigDecimal rate = new BigDecimal(server.area(CommonApi.class).config.getAsJsonObject("user").get("point_rebate").getAsString());
                deduction = rate.multiply(BigDecimal.valueOf(u.points)).min(price);
                deductPoints = deduction.divide(rate, 0, RoundingMode.CEILING).intValue();
            }
            int id = server.nextId();
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", id);
            o.put("order_sn", "B" + ShopServer.now() + id);
            o.put("user_id", u.id);
            o.put("kind", KIND);
            o.put("status", UNPAID);
            o.put("box_id", b.id);
            o.put("box_type", b.type);
            o.put("box_issue_number", issue(b));
            o.put("title", b.title);
            o.put("thumb", server.absolute(b.thumb));
            o.put("number", number);
            o.put("price", price.toPlainString());
            o.put("pay_money", price.subtract(deduction).toPlainString());
            o.put("deduct_points", deductPoints);
            o.put("points", points);
            o.put("pay_type", "");
            o.put("create_time", ShopServer.now());
            o.put("pay_time", 0L);
            o.put("goods", new ArrayList<Map<String, Object>>());
            server.orders.add(o);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_sn", o.get("order_sn"));
            return call.ok(data, "Order created");
        });

        // pay an unpaid order with points
        server.on("/api/v1/5e489f45a051d", call -> {
            ShopServer.User u = call.user();
            Map<String, Object> o = unpaid(call, u, true);
            HomeApi.Box b = server.area(HomeApi.class).box((Integer) o.get("box_id"));
            checkLeft(b, (Integer) o.get("number"));
            server.addPoints(u, -(Integer) o.get("points"), "Blind box: " + o.get("title"));
            settle(o, "points");
            return call.ok(null, "Paid");
        });

        // WeChat app-pay request of an unpaid order (signed fields the SDK's PayReq takes)
        server.on("/api/v1/5d7868c138418", call -> {
            Map<String, Object> o = unpaid(call, call.user(), false);
            return call.ok(wechatPayReq(settings.getAsJsonObject("wechat"), o.get("order_sn")));
        });

        // Alipay app-pay order string of an unpaid order
        server.on("/api/v1/5d7a088403825", call -> {
            Map<String, Object> o = unpaid(call, call.user(), false);
            return call.ok(alipayOrder(settings.getAsJsonObject("alipay"), o.get("order_sn"),
                    o.getOrDefault("pay_money", o.get("payable_money")), o.get("title")));
        });

        // close an unpaid order (again: no change)
        server.on("/api/v1/620369b988403", call -> {
            Map<String, Object> o = order(call, call.user());
            if (o.get("status").equals(PAID)) return call.refuse(0, "Paid orders cannot be closed");
            o.put("status", CLOSED);
            return call.ok(null, "Order closed");
        });

        // the goods a paid order's draws gave
        server.on("/api/v1/61825fe9ab288", call -> {
            Map<String, Object> o = paid(call, false);
            o.put("is_open", 1);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", o.get("goods"));
            return call.ok(data);
        });

        // any paid order's payment (blind-box or points mall), with its box's issue where it has a box
        server.on("/api/v1/60a37e45bcec8", call -> {
            Map<String, Object> o = paid(call, true);
            HomeApi.Box b = KIND.equals(o.get("kind")) ? server.area(HomeApi.class).box((Integer) o.get("box_id")) : null;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_sn", o.get("order_sn"));
            data.put("pay_type", o.get("pay_type"));
            data.put("pay_time", o.get("pay_time"));
            if (b != null) data.put("surplus_number", b.surplus_number);
            Map<String, Object> type = null;
            if (b != null && b.type != 0) {
                type = new LinkedHashMap<>();
                type.put("number", b.number);
            }
            data.put("explosion_type", type);
            return call.ok(data);
        });
    }

    /**
     * Pays an unpaid blind-box order (payType "points", "wechat" or "alipay"): takes its deducted
     * points, uses up its draws and draws one goods of the box per draw into the buyer's box.
     * For money payments this is the payment platform's notice.
     */
    public void settle(Map<String, Object> o, String payType) {
        ShopServer.User u = server.user((Integer) o.get("user_id"));
        HomeApi home = server.area(HomeApi.class);
        HomeApi.Box b = home.box((Integer) o.get("box_id"));
        int number = (Integer) o.get("number");
        int deduct = (Integer) o.get("deduct_points");
        if (deduct > 0 && !"points".equals(payType)) server.addPoints(u, -Math.min(deduct, u.points), "Blind box deduction: " + o.get("title"));
        if (b.type == 0) b.stock -= number;
        else b.surplus_number -= number;
        b.sales += number;
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> drawn = (List<Map<String, Object>>) o.get("goods");
        for (int i = 0; i < number; i++) {
            TabsApi.Goods g = server.area(GoodsApi.class).draw(b, random);
            drawn.add(goodsRow(g));
            intoBox(u, g);
            HomeApi.Record r = new HomeApi.Record();
            r.user_nickname = u.nickname;
            r.head_img = u.head_img;
            r.goods_id = g.id;
            home.unboxings.add(r);
        }
        o.put("status", PAID);
        o.put("pay_type", payType);
        o.put("pay_time", ShopServer.now());
    }

    /** The order of the user by order_sn (blind-box orders unless anyKind), or a refusal. */
    public Map<String, Object> order(String orderSn, ShopServer.User u, boolean anyKind) {
        for (Map<String, Object> o : server.of(server.orders, u)) {
            if (o.get("order_sn").equals(orderSn) && (anyKind || KIND.equals(o.get("kind")))) return o;
        }
        throw new ShopServer.Refused(0, "No such order");
    }

    private Map<String, Object> order(ShopServer.Call call, ShopServer.User u) {
        return order(call.need("order_sn"), u, false);
    }

    private Map<String, Object> unpaid(ShopServer.Call call, ShopServer.User u, boolean boxOnly) {
        Map<String, Object> o = order(call.need("order_sn"), u, !boxOnly);
        if (o.get("status").equals(PAID)) throw new ShopServer.Refused(0, "This order is already paid");
        if (o.get("status").equals(CLOSED)) throw new ShopServer.Refused(0, "This order is closed");
        return o;
    }

    /** The caller's paid order of the order_sn: a blind-box one, or (anyKind) one of any kind, past unpaid. */
    private Map<String, Object> paid(ShopServer.Call call, boolean anyKind) {
        Map<String, Object> o = order(call.need("order_sn"), call.user(), anyKind);
        if ((Integer) o.get("status") <= UNPAID) throw new ShopServer.Refused(0, "This order is not paid");
        return o;
    }

    private HomeApi.Box box(ShopServer.Call call) {
        HomeApi.Box b = server.area(HomeApi.class).box(Integer.parseInt(call.need("box_id").trim()));
        if (b == null) throw new ShopServer.Refused(0, "No such box");
        return b;
    }

    private static void checkLeft(HomeApi.Box b, int number) {
        if ((b.type == 0 ? b.stock : b.surplus_number) < number) throw new ShopServer.Refused(0, "Not enough left in this box");
    }

    public int issue(HomeApi.Box b) {
        return issues.getOrDefault(b.id, 1);
    }

    /** A price in points: the money price at points_per_yuan. */
    private int points(String price) {
        return new BigDecimal(price).multiply(settings.get("points_per_yuan").getAsBigDecimal())
                .setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /** The points a goods of this price gives when recycled: the price at recycle_points_per_yuan. */
    public int recyclePoints(String price) {
        return new BigDecimal(price).multiply(settings.get("recycle_points_per_yuan").getAsBigDecimal())
                .setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /** Adds one piece of the goods to the user's box (server.box). */
    public void intoBox(ShopServer.User u, TabsApi.Goods g) {
        for (Map<String, Object> r : server.of(server.box, u)) {
            if (r.get("goods_id").equals(g.id)) {
                r.put("stock", (Integer) r.get("stock") + 1);
                return;
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", server.nextId());
        r.put("user_id", u.id);
        r.put("goods_id", g.id);
        r.put("goods_name", g.name);
        r.put("goods_thumb", server.absolute(g.thumb));
        r.put("shop_price", g.shop_price);
        r.put("score", recyclePoints(g.shop_price));
        r.put("extend_type", 0);
        r.put("stock", 1);
        r.put("box_type", server.area(GoodsApi.class).tier(g.id));
        server.box.add(r);
    }

    private Map<String, Object> goodsRow(TabsApi.Goods g) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("goods_id", g.id);
        row.put("goods_name", g.name);
        row.put("goods_thumb", server.absolute(g.thumb));
        row.put("shop_price", g.shop_price);
        return row;
    }

    /** WeChat app-pay request of an order: the fields the SDK's PayReq takes, signed with the merchant key of wx. */
    public Map<String, Object> wechatPayReq(JsonObject wx, Object orderSn) throws Exception {
        Map<String, Object> req = new TreeMap<>();
        req.put("appid", wx.get("appid").getAsString());
        req.put("partnerid", wx.get("partnerid").getAsString());
        req.put("prepayid", "wx" + orderSn);
        req.put("package", "Sign=WXPay");
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("timestamp", ShopServer.now());
        StringBuilder plain = new StringBuilder();
        req.forEach((k, v) -> plain.append(k).append('=').append(v).append('&'));
        req.put("sign", hex(digest("MD5", plain + "key=" + wx.get("key").getAsString())).toUpperCase());
        return req;
    }

    /** Alipay app-pay order string of an order, signed with the merchant key of ali. */
    public String alipayOrder(JsonObject ali, Object orderSn, Object amount, Object subject) throws Exception {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("out_trade_no", orderSn);
        content.put("total_amount", amount);
        content.put("subject", subject);
        content.put("product_code", "QUICK_MSECURITY_PAY");
        Map<String, Object> params = new TreeMap<>();
        params.put("app_id", ali.get("app_id").getAsString());
        params.put("biz_content", server.gson.toJson(content));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", ShopServer.now());
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        params.forEach((k, v) -> {
            plain.append(plain.length() == 0 ? "" : "&").append(k).append('=').append(v);
            encoded.append(k).append('=').append(URLEncoder.encode(String.valueOf(v), StandardCharsets.UTF_8)).append('&');
        });
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", plain + ali.get("key").getAsString()));
        return encoded + "sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
    }

    private static byte[] digest(String algorithm, String text) throws Exception {
        return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte x : bytes) s.append(String.format("%02x", x));
        return s.toString();
    }
}
