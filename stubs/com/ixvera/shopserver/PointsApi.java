package com.ixvera.shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Shop server area (stand-in backend, see ShopServer): points and distribution — the user's points
 * records by type (server.pointsLog), daily sign-in, giving points to another user, share info,
 * distribution figures, commission orders, promoted members and income. A member is a user whose
 * extra.inviter_id is the user (level 1) or one of the user's members (level 2). Seed:
 * points-data.json (members added as users, income records, earlier points records and sign-ins;
 * times given as days ago).
 */
public class PointsApi implements ShopServer.Area {
    private static final long DAY = 86400;

    /** Income of distribution: user_id, title, money (BigDecimal), order_sn (null for a reward), create_time (s). */
    public final List<Map<String, Object>> income = new ArrayList<>();
    /** The days each user signed in, by user id. */
    public final Map<Integer, Set<LocalDate>> signIns = new HashMap<>();
    /** Points given: from, to, points, create_time (s). */
    public final List<Map<String, Object>> gifts = new ArrayList<>();
    private ShopServer server;

    @Override
    public void install(ShopServer server) {
        this.server = server;
        JsonObject seed = server.seed("points-data.json");
        long now = ShopServer.now();
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            ShopServer.User u = server.addUser(m.get("mobile").getAsString(), m.get("password").getAsString(), m.get("nickname").getAsString());
            u.extra.put("inviter_id", seedUser(m).id);
            u.extra.put("join_time", now - m.get("days_ago").getAsLong() * DAY);
        }
        for (JsonElement e : seed.getAsJsonArray("income")) {
            JsonObject r = e.getAsJsonObject();
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("user_id", seedUser(r).id);
            record.put("title", r.get("title").getAsString());
            record.put("money", r.get("money").getAsBigDecimal());
            record.put("order_sn", r.get("order_sn").isJsonNull() ? null : r.get("order_sn").getAsString());
            record.put("create_time", now - r.get("days_ago").getAsLong() * DAY);
            income.add(record);
        }
        Map<Integer, Integer> balance = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("points")) {
            JsonObject r = e.getAsJsonObject();
            int userId = seedUser(r).id, points = r.get("points").getAsInt();
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", server.nextId());
            record.put("user_id", userId);
            record.put("type", points >= 0 ? 1 : 2);
            record.put("points", Math.abs(points));
            record.put("remark", r.get("remark").getAsString());
            record.put("balance", balance.merge(userId, points, Integer::sum));
            record.put("create_time", now - r.get("days_ago").getAsLong() * DAY);
            server.pointsLog.add(record);
        }
        for (JsonElement e : seed.getAsJsonArray("sign_ins")) {
            JsonObject r = e.getAsJsonObject();
            days(seedUser(r)).add(LocalDate.now().minusDays(r.get("days_ago").getAsLong()));
        }

        // points records, newest first; type 0 all, 1 income, 2 spending
        server.on("/api/v1/5d75bbc77d252", call -> {
            ShopServer.User u = call.user();
            int type = call.intParam("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : server.of(server.pointsLog, u)) {
                if (type != 0 && !Integer.valueOf(type).equals(r.get("type"))) continue;
                int points = ((Number) r.get("points")).intValue();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", r.get("id"));
                row.put("change_score", Integer.valueOf(1).equals(r.get("type")) ? points : -points);
                row.put("remark", r.get("remark"));
                row.put("create_time", time(r.get("create_time")));
                rows.add(0, row);
            }
            return call.ok(page(rows, call, 10, r -> r));
        });

        // sign-in state of this month
        server.on("/api/v1/5caf00505dd00", call -> {
            ShopServer.User u = call.user();
            LocalDate today = LocalDate.now();
            Set<LocalDate> days = days(u);
            List<Map<String, Object>> list = new ArrayList<>();
            int count = 0;
            for (LocalDate d = today.withDayOfMonth(1); d.getMonth() == today.getMonth(); d = d.plusDays(1)) {
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("day", String.valueOf(d.getDayOfMonth()));
                day.put("is_sign", days.contains(d));
                if (days.contains(d)) count++;
                list.add(day);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("month", today.toString().substring(0, 7));
            data.put("is_sign", days.contains(today));
            data.put("count", count);
            data.put("score", signInPoints());
            data.put("list", list);
            return call.ok(data);
        });

        // sign in: once a day, adds the config's sign-in points
        server.on("/api/v1/5d78c19d31461", call -> {
            ShopServer.User u = call.user();
            if (days(u).contains(LocalDate.now())) return call.refuse(0, "You have already signed in today");
            int points = signInPoints();
            server.addPoints(u, points, "Daily sign-in");
            days(u).add(LocalDate.now());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("score", points);
            data.put("points", u.points);
            return call.ok(data, "Signed in: " + points + " points added");
        });

        // give points to the user with that mobile number
        server.on("/api/v1/61e7d2bd18d9e", call -> {
            ShopServer.User u = call.user();
            String mobile = call.need("mobile");
            int points = call.intParam("integral", 0);
            if (points <= 0) return call.refuse(0, "Enter the points to give");
            ShopServer.User to = server.userByMobile(mobile);
            if (to == null) return call.refuse(0, "No user with this mobile number");
            if (to == u) return call.refuse(0, "You cannot give points to yourself");
            server.addPoints(u, -points, "Given to " + ShopServer.masked(to.mobile));
            server.addPoints(to, points, "Received from " + ShopServer.masked(u.mobile));
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("from", u.id);
            gift.put("to", to.id);
            gift.put("points", points);
            gift.put("create_time", ShopServer.now());
            gifts.add(gift);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("points", u.points);
            return call.ok(data, "Points given");
        });

        // share info: the user config with the user's own link and code image
        server.on("/api/v1/5fe465c1a1967", call -> {
            ShopServer.User u = call.user();
            JsonObject data = server.area(CommonApi.class).config.getAsJsonObject("user").deepCopy();
            data.addProperty("share_h5", server.absolute(data.get("share_h5").getAsString()) + LoginApi.inviteCode(u));
            data.addProperty("qrcode_url", server.absolute("/static/qrcode/" + LoginApi.inviteCode(u) + ".png"));
            data.addProperty("url", server.absolute(data.get("url").getAsString()));
            return call.ok(data);
        });

        // distribution figures
        server.on("/api/v1/5fe69d2d1acb9", call -> {
            ShopServer.User u = call.user();
            BigDecimal total = BigDecimal.ZERO, yesterday = BigDecimal.ZERO;
            LocalDate day = LocalDate.now().minusDays(1);
            for (Map<String, Object> r : server.of(income, u)) {
                total = total.add((BigDecimal) r.get("money"));
                if (date(r.get("create_time")).equals(day)) yesterday = yesterday.add((BigDecimal) r.get("money"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("commission", money(total));
            data.put("yesterday_profit", money(yesterday));
            data.put("total_profit", money(total));
            return call.ok(data);
        });

        // orders that earned the user commission, newest first; keyword: part of the order number
        server.on("/api/v1/5fe70648e6c40", call -> {
            ShopServer.User u = call.user();
            String keyword = call.param("keyword", "");
            List<Map<String, Object>> orders = new ArrayList<>(), rows = new ArrayList<>();
            BigDecimal commission = BigDecimal.ZERO;
            for (Map<String, Object> r : server.of(income, u)) {
                if (r.get("order_sn") == null) continue;
                orders.add(r);
                commission = commission.add((BigDecimal) r.get("money"));
                if (((String) r.get("order_sn")).contains(keyword)) rows.add(0, r);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_total", orders.size());
            data.put("commission", money(commission));
            data.put("list", page(rows, call, 20, this::incomeRow));
            return call.ok(data);
        });

        // member counts
        server.on("/api/v1/5fe6a385a9c99", call -> {
            ShopServer.User u = call.user();
            int first = 0, second = 0;
            for (ShopServer.User m : server.users.values()) {
                int level = level(m, u);
                if (level == 1) first++;
                if (level == 2) second++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_push", first + second);
            data.put("first_push", first);
            data.put("second_push", second);
            return call.ok(data);
        });

        // members: type 0 all, 1 or 2 one level; keywords in nickname or mobile; sort by join time asc/desc
        server.on("/api/v1/5fe6a9e260d2e", call -> {
            ShopServer.User u = call.user();
            int type = call.intParam("type", 0);
            String keywords = call.param("keywords", "").toLowerCase();
            List<ShopServer.User> rows = new ArrayList<>();
            for (ShopServer.User m : server.users.values()) {
                int level = level(m, u);
                if (level == 0 || (type != 0 && level != type)) continue;
                if ((m.nickname + " " + m.mobile).toLowerCase().contains(keywords)) rows.add(m);
            }
            String sort = call.param("sort", "");
            if (!sort.isEmpty()) {
                Comparator<ShopServer.User> byJoin = Comparator.comparingLong(m -> joinTime(m));
                rows.sort("desc".equals(sort) ? byJoin.reversed() : byJoin);
            }
            return call.ok(page(rows, call, 20, m -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", m.id);
                row.put("user_nickname", m.nickname);
                row.put("mobile", ShopServer.masked(m.mobile));
                row.put("type", "Level " + level(m, u));
                row.put("create_time", joinTime(m) == 0 ? "" : time(joinTime(m)));
                return row;
            }));
        });

        // income, newest first, with the sum of all of it
        server.on("/api/v1/5fe6ff5d6d800", call -> {
            ShopServer.User u = call.user();
            List<Map<String, Object>> rows = server.of(income, u);
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> r : rows) total = total.add((BigDecimal) r.get("money"));
            Collections.reverse(rows);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", money(total));
            data.put("list", page(rows, call, 20, this::incomeRow));
            return call.ok(data);
        });
    }

    private Map<String, Object> incomeRow(Map<String, Object> r) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", r.get("title"));
        row.put("order_sn", r.get("order_sn"));
        row.put("money", money((BigDecimal) r.get("money")));
        row.put("create_time", time(r.get("create_time")));
        return row;
    }

    /** 1 when m was invited by u, 2 when by one of u's members, else 0. */
    private int level(ShopServer.User m, ShopServer.User u) {
        Object inviter = m.extra.get("inviter_id");
        if (inviter == null) return 0;
        if (((Number) inviter).intValue() == u.id) return 1;
        ShopServer.User parent = server.user(((Number) inviter).intValue());
        return parent != null && level(parent, u) == 1 ? 2 : 0;
    }

    private static long joinTime(ShopServer.User m) {
        Object t = m.extra.get("join_time");
        return t == null ? 0 : ((Number) t).longValue();
    }

    /** Points one sign-in gives: the user config's point_rebate. */
    private int signInPoints() {
        return new BigDecimal(server.area(CommonApi.class).config.getAsJsonObject("user").get("point_rebate").getAsString()).intValue();
    }

    private Set<LocalDate> days(ShopServer.User u) {
        return signIns.computeIfAbsent(u.id, k -> new HashSet<>());
    }

    private ShopServer.User seedUser(JsonObject record) {
        String mobile = record.has("inviter") ? record.get("inviter").getAsString() : record.get("user").getAsString();
        ShopServer.User u = server.userByMobile(mobile);
        if (u == null) throw new IllegalStateException("points-data.json: no user " + mobile);
        return u;
    }

    /** One page in the paged form {total, per_page, current_page, data}. */
    private static <T> Map<String, Object> page(List<T> rows, ShopServer.Call call, int defaultSize, Function<T, Object> row) {
        int size = call.intParam("list_rows", defaultSize);
        return ShopServer.page(rows, call.intParam("page", 1), size < 1 ? defaultSize : size, row);
    }

    private static String time(Object seconds) {
        return ShopServer.time(((Number) seconds).longValue());
    }

    private static LocalDate date(Object seconds) {
        return new Date(((Number) seconds).longValue() * 1000).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
