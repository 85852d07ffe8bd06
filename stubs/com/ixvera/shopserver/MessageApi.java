package com.ixvera.shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shop server area (stand-in backend, see ShopServer): the user's messages — the categories with
 * their unread counts and latest notice, notices of a type page by page (a page once listed counts
 * as read), and one notice by id. A notice without user_id goes to every user. Seed:
 * message-data.json.
 */
public class MessageApi implements ShopServer.Area {
    public List<Category> categories;
    public List<Notice> notices;
    /** user id → ids of the notices the user has read. */
    public final Map<Integer, Set<Integer>> read = new LinkedHashMap<>();

    public static final class Category {
        /** 1 notices, 3 orders, 6 blind boxes, 9 customer service (an IM chat). */
        public int msg_type;
        public String name;
        /** IM id of the customer service (msg_type 9). */
        public String tecent_id;
    }

    public static final class Notice {
        public int id;
        public int msg_type;
        /** 0: every user. */
        public int user_id;
        public String title;
        public String synopsis;
        public String content;
        public String img_url;
        public String thumb;
        public String from;
        public String goods_name;
        /** "yyyy-MM-dd HH:mm", so newest first is the reverse text order. */
        public String create_time;
    }

    @Override
    public void install(ShopServer server) {
        JsonObject seed = server.seed("message-data.json");
        categories = server.list(seed.get("categories"), Category.class);
        notices = server.list(seed.get("notices"), Notice.class);

        // the categories
        server.on("/api/v1/5d67ac9454d53", call -> {
            ShopServer.User user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Category c : categories) {
                List<Notice> mine = of(user, c.msg_type);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("msg_type", c.msg_type);
                row.put("name", c.name);
                row.put("tecent_id", c.tecent_id);
                row.put("num", mine.stream().filter(n -> !readBy(user).contains(n.id)).count());
                Map<String, Object> newest = null;
                if (!mine.isEmpty()) {
                    newest = new LinkedHashMap<>();
                    newest.put("id", mine.get(0).id);
                    newest.put("title", mine.get(0).title);
                    newest.put("create_time", mine.get(0).create_time);
                }
                row.put("new_msg", newest);
                list.add(row);
            }
            return call.ok(list);
        });

        // a page of notices of a type (msgtype, page, list_rows), or one notice (id)
        server.on("/api/v1/5cc56966e9287", call -> {
            ShopServer.User user = call.user();
            if (call.param("id") != null) {
                int id = call.intParam("id", 0);
                for (Notice n : notices) {
                    if (n.id == id && (n.user_id == 0 || n.user_id == user.id)) {
                        readBy(user).add(n.id);
                        return call.ok(json(server, n));
                    }
                }
                return call.refuse(0, "No such message");
            }
            List<Notice> mine = of(user, call.intParam("msgtype", 0));
            int page = Math.max(1, call.intParam("page", 1));
            int rows = Math.max(1, call.intParam("list_rows", 10));
            Map<String, Object> result = ShopServer.page(mine, page, rows, n -> {
                readBy(user).add(n.id);
                return json(server, n);
            });
            return call.ok(result);
        });
    }

    /** The user's notices of a type, newest first. */
    private List<Notice> of(ShopServer.User user, int msgType) {
        List<Notice> mine = new ArrayList<>();
        for (Notice n : notices) {
            if (n.msg_type == msgType && (n.user_id == 0 || n.user_id == user.id)) mine.add(n);
        }
        mine.sort(Comparator.comparing((Notice n) -> n.create_time).thenComparingInt(n -> n.id).reversed());
        return mine;
    }

    private Set<Integer> readBy(ShopServer.User user) {
        return read.computeIfAbsent(user.id, k -> new HashSet<>());
    }

    private static Map<String, Object> json(ShopServer server, Notice n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("title", n.title);
        m.put("synopsis", n.synopsis);
        m.put("content", n.content);
        m.put("img_url", server.absolute(n.img_url));
        m.put("thumb", server.absolute(n.thumb));
        m.put("from", n.from);
        m.put("goods_name", n.goods_name);
        m.put("create_time", n.create_time);
        return m;
    }
}
