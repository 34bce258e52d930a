/* Stand-in for the UMeng share SDK (not served by the registry): sign-in settings. */
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    /** Whether getting the user's profile asks for authorization first. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
