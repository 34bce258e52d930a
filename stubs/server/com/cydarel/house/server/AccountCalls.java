/*
 * Server stand-in (test sources): users, sessions and their profiles; SMS codes, sign-up and
 * sign-in, areas.
 */
package com.cydarel.house.server;

import com.google.gson.JsonObject;

import java.util.List;

final class AccountCalls {
    private AccountCalls() {
    }

    static void register(HouseServer s) {
        Store store = s.store;
        s.on("common_jpush", "bindJPush", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("uid", req.uid());
            row.addProperty("jpush_id", req.get("jpush_id"));
            store.insert("push_ids", row);
            return null;
        });
        s.on("common_appStore", "getNewAppInfo", req -> store.config.get("app"));
        s.on("user_user", "getUserInfo", req -> profile(store.find("users", req.requireUser())));

        s.on("common_sms", "sendCode", req -> {
            String mobile = req.require("mobile", "请输入手机号码");
            String type = req.require("type", "参数错误：type");
            JsonObject user = byPhone(store, req.get("area_code"), mobile);
            if (type.equals("register") && user != null) throw new Refusal("该手机号已注册");
            if ((type.equals("login") || type.equals("setpassword")) && user == null) throw new Refusal("该手机号未注册");
            store.sendCode(mobile, type);
            return null;
        });
        s.on("user_register", "byMobile", req -> {
            String mobile = req.require("mobile", "请输入手机号码");
            String password = req.require("password", "请输入密码");
            if (password.length() < 6) throw new Refusal("密码长度要>=6");
            if (byPhone(store, req.get("area_code"), mobile) != null) throw new Refusal("该手机号已注册");
            store.checkCode(mobile, "register", req.get("code"));
            newUser(store, req.get("area_code"), mobile, password, "");
            return null;
        });
        s.on("user_login", "byPassword", req -> {
            JsonObject user = registered(store, req);
            if (!user.get("password").getAsString().equals(req.get("password"))) throw new Refusal("密码错误");
            return login(store, user);
        });
        s.on("user_login", "byMobileCode", req -> {
            JsonObject user = registered(store, req);
            store.checkCode(req.get("mobile"), "login", req.get("code"));
            return login(store, user);
        });
        s.on("user_login", "byAuth", req -> {
            String openid = req.require("openid", "授权失败");
            List<JsonObject> users = store.where("users", u -> openid.equals(u.get("wx_unionid").getAsString()));
            if (users.isEmpty()) {
                JsonObject unbound = new JsonObject();
                unbound.addProperty("uid", 0);
                return unbound;
            }
            return login(store, users.get(0));
        });
        s.on("user_register", "byAuth", req -> {
            String openid = req.require("openid", "授权失败");
            String mobile = req.require("mobile", "请输入手机号码");
            store.checkCode(mobile, "auth_bind", req.get("code"));
            JsonObject user = byPhone(store, req.get("area_code"), mobile);
            if (user == null) {
                user = newUser(store, req.get("area_code"), mobile, "", openid);
            } else {
                user.addProperty("wx_unionid", openid);
            }
            return login(store, user);
        });
        s.on("user_user", "setPassword", req -> {
            JsonObject user = store.find("users", req.requireUser());
            String password = req.require("password", "请输入新密码");
            store.checkCode(user.get("mobile_no_code").getAsString(), "setpassword", req.get("code"));
            user.addProperty("password", password);
            return null;
        });
        s.on("user_user", "setUserInfo", req -> {
            JsonObject user = store.find("users", req.requireUser());
            user.addProperty("nickname", req.require("nickname", "请输入昵称"));
            user.addProperty("avatar", req.get("avatar"));
            user.addProperty("sex", req.get("sex"));
            user.addProperty("birth", req.get("birth"));
            String[][] levels = {{"province_id", "province_id", "province"}, {"city_id", "city_id", "city"},
                    {"county_id", "country_id", "county"}};
            for (String[] level : levels) {
                int id = req.getInt(level[0], 0);
                JsonObject area = store.find("areas", id);
                user.addProperty(level[1], area == null ? 0 : id);
                user.addProperty(level[2], area == null ? "" : area.get("name").getAsString());
            }
            return null;
        });
        s.on("common_area", "getArea", req -> {
            JsonObject tree = new JsonObject();
            tree.add("ret", store.areaTree(0));
            return tree;
        });
    }

    /** The user as the app sees it: everything but the password. */
    static JsonObject profile(JsonObject user) {
        JsonObject p = user.deepCopy();
        p.remove("password");
        return p;
    }

    private static JsonObject byPhone(Store store, String areaCode, String mobile) {
        String code = areaCode.isEmpty() ? "86" : areaCode;
        List<JsonObject> users = store.where("users", u -> u.get("mobile_area_code").getAsString().equals(code)
                && u.get("mobile_no_code").getAsString().equals(mobile));
        return users.isEmpty() ? null : users.get(0);
    }

    private static JsonObject registered(Store store, Req req) {
        JsonObject user = byPhone(store, req.get("area_code"), req.require("mobile", "请输入手机号码"));
        if (user == null) throw new Refusal("该手机号未注册");
        return user;
    }

    private static JsonObject newUser(Store store, String areaCode, String mobile, String password, String unionid) {
        String code = areaCode.isEmpty() ? "86" : areaCode;
        JsonObject u = new JsonObject();
        u.addProperty("mobile", code + mobile);
        u.addProperty("mobile_no_code", mobile);
        u.addProperty("mobile_area_code", code);
        u.addProperty("password", password);
        u.addProperty("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        for (String key : new String[]{"avatar", "birth", "province", "city", "county", "publish_deadline"}) {
            u.addProperty(key, "");
        }
        u.addProperty("sex", "M");
        u.addProperty("province_id", 0);
        u.addProperty("city_id", 0);
        u.addProperty("country_id", 0);
        u.addProperty("wx_unionid", unionid);
        store.insert("users", u);
        u.addProperty("talk_id", "user" + u.get("id").getAsInt());
        return u;
    }

    /** A sign-in's answer: a new session for the user. */
    private static JsonObject login(Store store, JsonObject user) {
        int uid = user.get("id").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", uid);
        answer.addProperty("token", store.signIn(uid));
        answer.add("talk_id", user.get("talk_id"));
        answer.add("nickname", user.get("nickname"));
        answer.add("avatar", user.get("avatar"));
        return answer;
    }

}
