package com.ixvera.shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Shop server area (stand-in backend, see ShopServer): the wallet. Balance (User.money) and its
 * change records by change type (3 recharge, 4 withdrawal; 0 asks for all) and date range; payout
 * accounts (account_type 1 WeChat, 2 Alipay) bound with an SMS code of type 8; the payment password
 * (User.extra "pay_password", set by the settings screens) status and check; withdrawals, checked
 * against the payment password, the bound account, the minimum and the balance, taken from the
 * balance and recorded for review (check_status 0); recharge orders with their WeChat prepay
 * parameters and Alipay order string. Nothing pays here: a recharge is credited only when the
 * payment provider's notice reaches {@value #NOTIFY} (order_sn), which only tests send.
 * Seed: wallet-data.json.
 */
public class WalletApi implements ShopServer.Area {
    /** The payment provider's asynchronous notice that a recharge order is paid. */
    public static final String NOTIFY = "/notify/recharge";
    public static final int CHANGE_RECHARGE = 3;
    public static final int CHANGE_WITHDRAW = 4;

    /** Balance changes: user_id, change_type, change_money (signed text), remark, create_time. */
    public final List<Map<String, Object>> records = new ArrayList<>();
    /** Withdrawals: user_id, cash_fee (amount), handling_fee, type, check_status, create_time. */
    public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    /** Payout accounts: user_id, account_type, true_name, qrcode, account. */
    public final List<Map<String, Object>> bindings = new ArrayList<>();
    /** Recharge orders: order_sn, user_id, money, pay_type, status (0 unpaid, 1 paid), create_time. */
    public final List<Map<String, Object>> recharges = new ArrayList<>();
    /** The last binding code sent, by mobile; removed once used. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    private final Random random = new Random();
    private ShopServer server;
    private JsonObject seed;

    @Override
    public void install(ShopServer server) {
        this.server = server;
        seed = server.seed("wallet-data.json");
        load("records", records);
        load("withdrawals", withdrawals);
        load("bindings", bindings);

        // wallet: balance and the withdrawal fee in percent
        server.on("/api/v1/5cc45274d6be9", call -> {
            ShopServer.User user = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_money", money(user.money).toPlainString());
            data.put("withdraw_handling_fee", userConfig("withdraw_handling_fee"));
            return call.ok(data);
        });

        // balance changes, newest first
        server.on("/api/v1/5cc45422e5c87", call -> {
            ShopServer.User user = call.user();
            int type = call.intParam("change_type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : inRange(call, server.of(records, user))) {
                if (type == 0 || Integer.valueOf(type).equals(r.get("change_type"))) rows.add(0, r);
            }
            return call.ok(page(call, rows, "data"));
        });

        // the user's withdrawals, newest first
        server.on("/api/v1/5ff5675a0bb6e", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : inRange(call, server.of(withdrawals, call.user()))) rows.add(0, w);
            return call.ok(page(call, rows, "list"));
        });

        server.on("/api/v1/5cd2b4631e656", call -> call.ok(seed.getAsJsonArray("recharge_options")));

        // the bound account of a type, data null when none
        server.on("/api/v1/5d7b9bd1c7d7c", call -> {
            Map<String, Object> b = binding(call.user(), call.intParam("account_type", 0));
            if (b == null) return call.ok(null);
            b = new LinkedHashMap<>(b);
            b.put("qrcode", server.absolute((String) b.get("qrcode")));
            return call.ok(b);
        });

        // bind a payout account
        server.on("/api/v1/5d7b7d4007529", call -> {
            ShopServer.User user = call.user();
            int type = call.intParam("account_type", 0);
            if (type != 1 && type != 2) return call.refuse(0, "Unknown account type");
            String name = call.need("true_name").trim();
            String code = call.need("code").trim();
            Map<String, Object> b = binding(user, type);
            // sent without a QR code, the account keeps the one it has
            String qrcode = call.param("qrcode", "");
            if (qrcode.isEmpty() && b != null) qrcode = (String) b.get("qrcode");
            String account = call.param("account", "");
            if (type == 1 && qrcode.isEmpty() || type == 2 && qrcode.isEmpty() && account.isEmpty()) {
                return call.refuse(0, "Please upload the payment QR code");
            }
            if (!code.equals(codes.get(user.mobile))) return call.refuse(0, "Wrong verification code");
            codes.remove(user.mobile);
            if (b == null) {
                b = new LinkedHashMap<>();
                b.put("user_id", user.id);
                b.put("account_type", type);
                bindings.add(b);
            }
            b.put("true_name", name);
            b.put("qrcode", qrcode);
            b.put("account", account);
            return call.ok(null, "Account bound");
        });

        // SMS code for binding a payout account (type 8); other types go on to the login area
        server.onFirst("/api/v1/5b5bdc44796e8", call -> {
            if (!"8".equals(call.param("type"))) return null;
            ShopServer.User user = call.user();
            if (!call.need("mobile").trim().equals(user.mobile)) return call.refuse(0, "Not your mobile number");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(user.mobile, code);
            server.log("SMS code for " + user.mobile + " (type 8): " + code);
            return call.ok(null, "Code sent");
        });

        // password status (the points mall's pay screen asks the same)
        server.onFirst("/api/v1/604f064040df0", call -> {
            ShopServer.User user = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_password", user.password == null ? 0 : 1);
            data.put("is_pay_password", payPassword(user) == null ? 0 : 1);
            return call.ok(data);
        });

        server.on("/api/v1/5f64a4d364b44", call -> {
            checkPayPassword(call.user(), call.param("pay_password"));
            return call.ok(null, "Password correct");
        });

        // withdrawal: recorded for review, the amount leaves the balance at once
        server.on("/api/v1/5ce25d5e1ffb8", call -> {
            ShopServer.User user = call.user();
            checkPayPassword(user, call.param("pay_password"));
            int type = call.intParam("type", 0);
            if (binding(user, type) == null) return call.refuse(0, "Please bind this payout account first");
            BigDecimal amount = amount(call.need("money"));
            if (amount.compareTo(new BigDecimal(userConfig("min_withdraw_money"))) < 0) {
                return call.refuse(0, "The minimum withdrawal is " + userConfig("min_withdraw_money"));
            }
            if (amount.compareTo(money(user.money)) > 0) return call.refuse(0, "Insufficient balance");
            user.money = money(user.money).subtract(amount);
            Map<String, Object> w = record(user, withdrawals);
            w.put("cash_fee", amount.toPlainString());
            w.put("handling_fee", amount.multiply(new BigDecimal(userConfig("withdraw_handling_fee")))
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString());
            w.put("type", type);
            w.put("check_status", 0);
            change(user, CHANGE_WITHDRAW, amount.negate(), "Withdrawal");
            return call.ok(null, "Withdrawal submitted for review");
        });

        // recharge order; other orders (goods, points) go on to their areas
        server.onFirst("/api/v1/5d784b976769e", call -> {
            if (!"1".equals(call.param("order_type")) || call.param("order_info") != null) return null;
            ShopServer.User user = call.user();
            BigDecimal amount = null;
            if (call.param("order_money") != null) {
                amount = amount(call.param("order_money"));
            } else {
                int product = call.intParam("product_id", 0);
                for (JsonElement o : seed.getAsJsonArray("recharge_options")) {
                    JsonObject option = o.getAsJsonObject();
                    if (option.get("id").getAsInt() == product) amount = amount(option.get("money").getAsString());
                }
                if (amount == null) return call.refuse(0, "Please choose an amount");
            }
            String payType = call.need("pay_type");
            if (!payType.equals("wxpay") && !payType.equals("alipay")) return call.refuse(0, "Unknown payment type");
            Map<String, Object> order = record(user, recharges);
            order.put("order_sn", "R" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + server.nextId());
            order.put("money", amount.toPlainString());
            order.put("pay_type", payType);
            order.put("status", 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_sn", order.get("order_sn"));
            return call.ok(data, "Order created");
        });

        // WeChat prepay parameters of a recharge order (signed as WeChat's app pay asks)
        server.onFirst("/api/v1/5d7868c138418", call -> {
            Map<String, Object> order = unpaidRecharge(call);
            if (order == null) return null;
            return call.ok(server.area(BuyApi.class).wechatPayReq(seed.getAsJsonObject("wechat"), order.get("order_sn")));
        });

        // Alipay order string of a recharge order
        server.onFirst("/api/v1/5d7a088403825", call -> {
            Map<String, Object> order = unpaidRecharge(call);
            if (order == null) return null;
            return call.ok(server.area(BuyApi.class).alipayOrder(seed.getAsJsonObject("alipay"), order.get("order_sn"),
                    order.get("money"), "Recharge"));
        });

        // the payment provider's notice: the recharge is paid, credit the balance once
        server.on(NOTIFY, call -> {
            Map<String, Object> order = recharge(call.need("order_sn"));
            if (order == null) return call.refuse(0, "No such order");
            if (Integer.valueOf(1).equals(order.get("status"))) return call.refuse(0, "Order already paid");
            order.put("status", 1);
            ShopServer.User user = server.user((Integer) order.get("user_id"));
            BigDecimal amount = new BigDecimal((String) order.get("money"));
            user.money = money(user.money).add(amount);
            change(user, CHANGE_RECHARGE, amount, "Recharge");
            return call.ok(null, "Paid");
        });
    }

    /** The user's payment password, or null when none is set. */
    public static String payPassword(ShopServer.User user) {
        Object p = user.extra.get("pay_password");
        return p == null || p.toString().isEmpty() ? null : p.toString();
    }

    private static void checkPayPassword(ShopServer.User user, String password) {
        if (payPassword(user) == null) throw new ShopServer.Refused(0, "Please set a payment password first");
        if (!payPassword(user).equals(password)) throw new ShopServer.Refused(0, "Wrong payment password");
    }

    private Map<String, Object> binding(ShopServer.User user, int type) {
        for (Map<String, Object> b : server.of(bindings, user)) if (Integer.valueOf(type).equals(b.get("account_type"))) return b;
        return null;
    }

    /** The caller's unpaid recharge order of the order_sn, or null when the order_sn is no recharge's. */
    private Map<String, Object> unpaidRecharge(ShopServer.Call call) {
        Map<String, Object> o = recharge(call.need("order_sn"));
        if (o == null) return null;
        if (!o.get("user_id").equals(call.user().id)) throw new ShopServer.Refused(0, "No such order");
        if (Integer.valueOf(1).equals(o.get("status"))) throw new ShopServer.Refused(0, "Order already paid");
        return o;
    }

    /** The recharge order of the order_sn, or null. */
    private Map<String, Object> recharge(String sn) {
        for (Map<String, Object> o : recharges) if (o.get("order_sn").equals(sn)) return o;
        return null;
    }

    /** Logs a balance change of the user. */
    private void change(ShopServer.User user, int type, BigDecimal amount, String remark) {
        Map<String, Object> r = record(user, records);
        r.put("change_type", type);
        r.put("change_money", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.put("remark", remark);
    }

    /** A new record of the user in the list, with id and create_time. */
    private Map<String, Object> record(ShopServer.User user, List<Map<String, Object>> list) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", server.nextId());
        r.put("user_id", user.id);
        r.put("create_time", ShopServer.time(ShopServer.now()));
        list.add(r);
        return r;
    }

    /** Records whose create_time day lies within start_time..end_time ("yyyy-MM-dd", both kept), or all without them. */
    private static List<Map<String, Object>> inRange(ShopServer.Call call, List<Map<String, Object>> rows) {
        String start = call.param("start_time", ""), end = call.param("end_time", "");
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            String day = ((String) r.get("create_time")).substring(0, 10);
            if ((start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) kept.add(r);
        }
        return kept;
    }

    private static Map<String, Object> page(ShopServer.Call call, List<Map<String, Object>> rows, String key) {
        Map<String, Object> data = ShopServer.page(rows, call.intParam("page", 1), Math.max(1, call.intParam("list_rows", 20)), r -> r);
        data.put(key, data.remove("data"));
        return data;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            if (amount.signum() > 0 && amount.scale() <= 2) return amount.setScale(2, RoundingMode.UNNECESSARY);
        } catch (NumberFormatException ignored) {
        }
        throw new ShopServer.Refused(0, "Please enter a valid amount");
    }

    private static BigDecimal money(BigDecimal money) {
        return (money == null ? BigDecimal.ZERO : money).setScale(2, RoundingMode.HALF_UP);
    }

    private String userConfig(String key) {
        return server.area(CommonApi.class).config.getAsJsonObject("user").get(key).getAsString();
    }

    private void load(String key, List<Map<String, Object>> into) {
        for (Map<String, Object> r : server.list(seed.get(key), LinkedHashMap.class)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", server.nextId());
            r.forEach((k, v) -> row.put((String) k, v instanceof Double && (Double) v % 1 == 0 ? (Object) ((Double) v).intValue() : v));
            into.add(row);
        }
    }
}
