package com.cydarel.house.huanxin.help;

import com.hyphenate.easeui.domain.EaseUser;
import com.softgarden.baselibrary.utils.SPUtil;

/**
 * 当前用户在聊天中显示的昵称和头像，保存在本地。
 */
public class UserProfileManager {
    private static final String KEY_NICK = "huanxin_current_nick";
    private static final String KEY_AVATAR = "huanxin_current_avatar";

    UserProfileManager() {
    }

    public void updateCurrentUserNickName(String nickname) {
        SPUtil.put(KEY_NICK, nickname);
    }

    public void setCurrentUserAvatar(String avatar) {
        SPUtil.put(KEY_AVATAR, avatar);
    }

    /** 当前用户：聊天 id、昵称和头像 */
    public EaseUser getCurrentUserInfo() {
        EaseUser user = new EaseUser(DemoHelper.getInstance().getCurrentUserName());
        user.setNickname((String) SPUtil.get(KEY_NICK, ""));
        user.setAvatar((String) SPUtil.get(KEY_AVATAR, ""));
        return user;
    }
}
