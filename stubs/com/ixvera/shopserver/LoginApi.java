package com.ixvera.shopserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Shop server area (stand-in backend, see ShopServer): sign-in. Password login (an unknown mobile is
 * registered with that password), SMS codes (types 2 forgotten password, 3 code login, 7 bind phone;
 * the code "sent" is kept in {@link #codes} and printed to the log), code login, forgotten password,
 * social login by wx_unionid / qq_unionid (-999 while no account has that id), binding a phone to a
 * social id, and binding an invite code. Logins open a user-token session of the frame.
 */
public class LoginApi implements ShopServer.Area {
    /** Code the app reads as "no account for this social id yet: bind a phone". */
    public static final int CODE_BIND_PHONE = -999;

    /** The last code sent, by type + ":" + mobile (e.g. "3:13800000001"); removed once used. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    private final Random random = new Random();
    private ShopServer server;

    @Override
    public void install(ShopServer server) {
        this.server = server;

        // password login; registers an unknown mobile
        server.on("/api/v1/5c78dbfd977cf", call -> {
            String mobile = mobile(call);
            String password = call.need("password");
            ShopServer.User user = server.userByMobile(mobile);
            if (user == null) {
                user = server.addUser(mobile, password, nickname(mobile));
                return call.ok(loginData(user, true), "Registered and logged in");
            }
            if (!password.equals(user.password)) return call.refuse(0, "Wrong mobile number or password");
            return call.ok(loginData(user, false), "Logged in");
        });

        // send an SMS code
        server.on("/api/v1/5b5bdc44796e8", call -> {
            String mobile = mobile(call);
            String type = call.need("type");
            if (type.equals("2")) {
                if (server.userByMobile(mobile) == null) return call.refuse(0, "This mobile number is not registered");
            } else if (!type.equals("3") && !type.equals("7")) {
                return call.refuse(0, "Unknown code type");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(type + ":" + mobile, code);
            server.log("SMS code for " + mobile + " (type " + type + "): " + code);
            return call.ok(null, "Code sent");
        });

        // code login; registers an unknown mobile
        server.on("/api/v1/5c78dca45ebc1", call -> {
            String mobile = mobile(call);
            useCode(call, "3", mobile);
            ShopServer.User user = server.userByMobile(mobile);
            boolean created = user == null;
            if (created) user = server.addUser(mobile, null, nickname(mobile));
            return call.ok(loginData(user, created), "Logged in");
        });

        // forgotten password
        server.on("/api/v1/5caeeba9866aa", call -> {
            String mobile = mobile(call);
            ShopServer.User user = server.userByMobile(mobile);
            if (user == null) return call.refuse(0, "This mobile number is not registered");
            String password = call.need("password");
            useCode(call, "2", mobile);
            user.password = password;
            return call.ok(null, "Password changed, please log in");
        });

        // social login
        server.on("/api/v1/5d7660a421e69", call -> {
            String key = socialKey(call.need("type"));
            String unionId = call.need(key);
            for (ShopServer.User user : server.users.values()) {
                if (unionId.equals(user.extra.get(key))) return call.ok(loginData(user, false), "Logged in");
            }
            return call.refuse(CODE_BIND_PHONE, "Please bind a mobile number");
        });

        // bind a phone to a social id; registers an unknown mobile
        server.on("/api/v1/5d7757d28d076", call -> {
            String key = socialKey(call.need("bind_type"));
            String unionId = call.need("unionId");
            String mobile = mobile(call);
            String password = call.need("password");
            useCode(call, call.param("type", "7"), mobile);
            ShopServer.User user = server.userByMobile(mobile);
            boolean created = user == null;
            if (created) user = server.addUser(mobile, password, call.param("nickName", nickname(mobile)));
            user.extra.put(key, unionId);
            return call.ok(loginData(user, created), "Mobile number bound");
        });

        // bind an invite code
        server.on("/api/v1/61add38944e5f", call -> {
            ShopServer.User user = call.user();
            String code = call.need("invite_code");
            if (user.extra.get("inviter_id") != null) return call.refuse(0, "An invite code is already bound");
            for (ShopServer.User inviter : server.users.values()) {
                if (code.equals(inviteCode(inviter))) {
                    if (inviter == user) return call.refuse(0, "This is your own invite code");
                    user.extra.put("inviter_id", inviter.id);
                    return call.ok(null, "Invite code bound");
                }
            }
            return call.refuse(0, "No such invite code");
        });
    }

    /** A user's invite code (kept in extra once made). */
    public static String inviteCode(ShopServer.User user) {
        return (String) user.extra.computeIfAbsent("invite_code", k -> String.format("FS%05d", user.id));
    }

    private static String mobile(ShopServer.Call call) {
        String mobile = call.need("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw new ShopServer.Refused(0, "Please enter a valid mobile number");
        return mobile;
    }

    private static String nickname(String mobile) {
        return "User" + mobile.substring(mobile.length() - 4);
    }

    private static String socialKey(String type) {
        if (type.equals("1")) return "wx_unionid";
        if (type.equals("2")) return "qq_unionid";
        throw new ShopServer.Refused(0, "Unknown sign-in type");
    }

    private void useCode(ShopServer.Call call, String type, String mobile) {
        String code = call.need("code").trim();
        if (!code.equals(codes.get(type + ":" + mobile))) throw new ShopServer.Refused(0, "Wrong verification code");
        codes.remove(type + ":" + mobile);
    }

    /** LoginResponse.LoginData: {"userinfo": UserInfo} with a new user-token session. */
    private Map<String, Object> loginData(ShopServer.User user, boolean created) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", String.valueOf(user.id));
        info.put("user_token", server.login(user));
        info.put("is_register", created ? 1 : 0);
        info.put("mobile", user.mobile);
        info.put("user_nickname", user.nickname);
        info.put("head_img", user.head_img);
        info.put("huanxin_id", "user" + user.id);
        info.put("invite_code", inviteCode(user));
        info.put("score", user.points);
        info.put("is_set_paypwd", WalletApi.payPassword(user) == null ? 0 : 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userinfo", info);
        return data;
    }
}
