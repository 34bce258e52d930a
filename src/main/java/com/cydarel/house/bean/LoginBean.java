package com.cydarel.house.bean;

import java.io.Serializable;

/**
 * A sign-in's answer, kept under "logininfo": uid 0 means the WeChat id has no phone bound yet.
 */
public class LoginBean implements Serializable {
    private int uid;
    private String token;
    private String talk_id;
    private String nickname;
    private String avatar;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
