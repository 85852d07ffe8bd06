package com.ixvera.shopserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop server area (stand-in backend, see ShopServer): settings — feedback and report types,
 * feedback and reports (pictures by upload id of CommonApi), the user's feedback records, the
 * contact details, and passwords: the login password (User.password) and the 6-digit payment
 * password (User.extra "pay_password"), each set with an SMS code of type 2 sent by LoginApi to the
 * user's mobile; a change also needs the old one. Seed: settings-data.json.
 */
public class SettingsApi implements ShopServer.Area {
    public static final String PAY_PASSWORD = "pay_password";

    public List<Type> feedbackTypes;
    public List<Type> reportTypes;
    public JsonObject contact;
    /** Feedback and reports as stored (user_id, type, text, picture ids, ...), oldest first. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();

    private ShopServer server;

    public static final class Type {
        public int id;
        public String label;
    }

    @Override
    public void install(ShopServer server) {
        this.server = server;
        JsonObject seed = server.seed("settings-data.json");
        feedbackTypes = server.list(seed.get("feedback_types"), Type.class);
        reportTypes = server.list(seed.get("report_types"), Type.class);
        contact = seed.getAsJsonObject("contact");

        server.on("/api/v1/5d63ba953ee01", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("types", feedbackTypes);
            return call.ok(data);
        });

        server.on("/api/v1/5f69f1f763654", call -> call.ok(reportTypes));

        // feedback: body, type, contact (optional), thumb (optional upload ids "1,2")
        server.on("/api/v1/5cc3f28296cf0", call -> {
            ShopServer.User user = call.user();
            Type type = type(feedbackTypes, call.need("type"));
            Map<String, Object> record = record(user, type, call.need("body"), pictures(call.param("thumb")));
            record.put("contact", call.param("contact"));
            record.put("reply", "");
            feedback.add(record);
            return call.ok(null, "Thank you for your feedback");
        });

        // report: remark, report_type, images (upload ids, at least one), be_report_article_id
        server.on("/api/v1/6177ca8142d1c", call -> {
            ShopServer.User user = call.user();
            Type type = type(reportTypes, call.need("report_type"));
            Map<String, Object> record = record(user, type, call.need("remark"), pictures(call.need("images")));
            record.put("article_id", call.param("be_report_article_id"));
            reports.add(record);
            return call.ok(null, "Report received");
        });

        // the user's feedback, newest first
        server.on("/api/v1/5cb97ad30ea88", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : server.of(feedback, call.user())) {
                Map<String, Object> row = new LinkedHashMap<>(f);
                row.put("images", urls(f.get("images")));
                list.add(0, row);
            }
            return call.ok(list);
        });

        server.on("/api/v1/60e561cd51d26", call -> call.ok(contact));

        // login password: code, password, old_password (checked when sent)
        server.on("/api/v1/5f69dfd20a8c5", call -> {
            ShopServer.User user = call.user();
            String password = password(call, "password", "[a-zA-Z0-9]{6,12}", "The password must be 6-12 letters or digits");
            String old = call.param("old_password");
            if (old != null && !old.equals(user.password)) return call.refuse(0, "Wrong old password");
            useCode(call, user);
            user.password = password;
            return call.ok(null, "Login password changed");
        });

        // set (or reset) the payment password: code, pay_password
        server.on("/api/v1/5f69e0271835d", call -> {
            ShopServer.User user = call.user();
            String password = payPassword(call);
            useCode(call, user);
            user.extra.put(PAY_PASSWORD, password);
            return call.ok(null, "Payment password set");
        });

        // change the payment password: code, old_pay_password, pay_password
        server.on("/api/v1/5f69e1b6a9b68", call -> {
            ShopServer.User user = call.user();
            String password = payPassword(call);
            if (user.extra.get(PAY_PASSWORD) == null) return call.refuse(0, "No payment password is set");
            if (!call.need("old_pay_password").equals(user.extra.get(PAY_PASSWORD))) {
                return call.refuse(0, "Wrong old payment password");
            }
            useCode(call, user);
            user.extra.put(PAY_PASSWORD, password);
            return call.ok(null, "Payment password changed");
        });
    }

    private static Type type(List<Type> types, String id) {
        for (Type t : types) if (String.valueOf(t.id).equals(id.trim())) return t;
        throw new ShopServer.Refused(0, "Unknown type");
    }

    private Map<String, Object> record(ShopServer.User user, Type type, String text, List<String> images) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", server.nextId());
        record.put("user_id", user.id);
        record.put("type", type.id);
        record.put("type_name", type.label);
        record.put("body", text);
        record.put("images", images);
        record.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return record;
    }

    /** Upload ids "1,2" as the uploads' paths; an unknown id is refused. */
    private List<String> pictures(String ids) {
        List<String> paths = new ArrayList<>();
        if (ids == null || ids.trim().isEmpty()) return paths;
        List<Map<String, Object>> uploads = server.area(CommonApi.class).uploads;
        for (String id : ids.split(",")) {
            Map<String, Object> upload = null;
            for (Map<String, Object> u : uploads) if (String.valueOf(u.get("id")).equals(id.trim())) upload = u;
            if (upload == null) throw new ShopServer.Refused(0, "No such picture: " + id);
            paths.add((String) upload.get("path"));
        }
        return paths;
    }

    @SuppressWarnings("unchecked")
    private List<String> urls(Object paths) {
        List<String> urls = new ArrayList<>();
        for (String p : (List<String>) paths) urls.add(server.absolute(p));
        return urls;
    }

    private static String password(ShopServer.Call call, String name, String pattern, String refusal) {
        String password = call.need(name).trim();
        if (!password.matches(pattern)) throw new ShopServer.Refused(0, refusal);
        return password;
    }

    private static String payPassword(ShopServer.Call call) {
        return password(call, "pay_password", "\\d{6}", "The payment password must be 6 digits");
    }

    /** The SMS code LoginApi sent to the user's mobile (type 2); used up once it matches. */
    private void useCode(ShopServer.Call call, ShopServer.User user) {
        Map<String, String> codes = server.area(LoginApi.class).codes;
        String key = "2:" + user.mobile;
        if (!call.need("code").trim().equals(codes.get(key))) throw new ShopServer.Refused(0, "Wrong verification code");
        codes.remove(key);
    }
}
