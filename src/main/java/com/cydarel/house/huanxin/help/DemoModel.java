package com.cydarel.house.huanxin.help;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * 聊天联系人（经纪人）的本地保存：按聊天 id 存昵称和头像，聊天页面据此显示对方。
 */
public class DemoModel {
    private final SharedPreferences contacts;
    private final Gson gson = new Gson();

    public DemoModel(Context context) {
        contacts = context.getSharedPreferences("huanxin_contacts", Context.MODE_PRIVATE);
    }

    /** 保存联系人，同一聊天 id 覆盖旧的资料 */
    public void saveContact(EaseUser user) {
        contacts.edit().putString(user.getUsername(), gson.toJson(user)).apply();
    }

    /** 按聊天 id 取联系人，没有时返回 null */
    public EaseUser getContact(String username) {
        String json = contacts.getString(username, null);
        return json == null ? null : gson.fromJson(json, EaseUser.class);
    }
}
