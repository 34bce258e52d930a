package com.cydarel.house.api;

import com.cydarel.house.bean.LoginBean;
import com.softgarden.baselibrary.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields every request carries: the signed-in user's id and token from the saved "logininfo".
 */
public class ComonParameterUtiles {

    public static Map<String, String> getStringStringMap(Map<String, String> params) {
        Map<String, String> map = new HashMap<>(params);
        LoginBean login = (LoginBean) SPUtil.getSerializableObject("logininfo");
        if (login != null) {
            map.put("uid", String.valueOf(login.getUid()));
            map.put("token", login.getToken() == null ? "" : login.getToken());
        }
        return map;
    }
}
