package com.cydarel.house;

import com.cydarel.house.bean.LoginBean;
import com.cydarel.house.server.HouseServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.softgarden.baselibrary.utils.SPUtil;

/**
 * Signs a seeded user in the way a completed login leaves the app: a server session, the saved
 * "logininfo" and the login flag.
 */
public final class AccountFixture {
    private AccountFixture() {
    }

    public static void signIn(HouseServer server, int uid) {
        JsonObject login = new JsonObject();
        login.addProperty("uid", uid);
        login.addProperty("token", server.store.signIn(uid));
        SPUtil.putSerializableObject("logininfo", new Gson().fromJson(login, LoginBean.class));
        SPUtil.setLogin(true);
    }
}
