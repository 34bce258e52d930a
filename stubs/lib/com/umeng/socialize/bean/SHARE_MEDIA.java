/* Stand-in for the UMeng share SDK (not served by the registry): the platforms the app uses, with
   the names the share board shows. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信好友"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
