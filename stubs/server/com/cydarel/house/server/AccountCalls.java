/*
 * Server stand-in (test sources): users, sessions and their profiles.
 */
package com.cydarel.house.server;

import com.google.gson.JsonObject;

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
    }

    /** The user as the app sees it: everything but the password. */
    static JsonObject profile(JsonObject user) {
        JsonObject p = user.deepCopy();
        p.remove("password");
        return p;
    }
}
