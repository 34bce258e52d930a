package com.cydarel.house.app;

import com.cydarel.house.api.RetrofitClient;

/**
 * Fixed values: the pages the app opens on its server (at the API's address, read when a page is
 * first opened) and the goods services by kind.
 */
public class Constants {
    private static final String PAGES = RetrofitClient.serverUrl() + "page/";

    /** 隐私协议 */
    public static final String PRIVACY_URL = PAGES + "privacy.html";
    /** 用户协议 */
    public static final String USER_URL = PAGES + "agreement.html";
    /** The page a share links to. */
    public static final String SHAR_URL = PAGES + "share.html";

    /** The service of each kind of goods: ptype 1 house, 2 land, 3 second-hand. */
    public static final String goods_HouseGoods = "goods_HouseGoods";
    public static final String goods_landGoods = "goods_landGoods";
    public static final String goods_otherGoods = "goods_otherGoods";
}
