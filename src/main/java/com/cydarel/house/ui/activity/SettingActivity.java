/*
 * Settings screen: it shows the app version and handles menu taps in onViewClicked. Change
 * password opens SetPassWordActivity, and the agreement item opens WebViewActivity with a URL and
 * a title in a Bundle. The service item shows a dialog that can dial the support number, and
 * logout signs out of the chat client and clears stored login data before closing. versions is
 * listed in @OnClick but has no case in the switch, so a tap on it changes nothing.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydarel.house.R;
import com.cydarel.house.app.Constants;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.ui.webView.WebViewActivity;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.widget.MenuOptionsView;
import com.cydarel.house.widget.PhoneDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;

public class SettingActivity extends ToolbarActivity {

    @BindView(R.id.changetpassword)
    MenuOptionsView changetpassword;
    @BindView(R.id.versions)
    MenuOptionsView versions;
    @BindView(R.id.deal)
    MenuOptionsView deal;
    @BindView(R.id.sersvicetel)
    MenuOptionsView sersvicetel;
    @BindView(R.id.tv_logout)
    TextView tvLogout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initialize() {
        // The right-hand text of the version row shows the installed app's version name.
        versions.setRightText(AppUtil.getVersionName(getContext()));
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("设置");
    }


    @OnClick({R.id.versions, R.id.deal, R.id.changetpassword, R.id.sersvicetel, R.id.tv_logout})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.changetpassword:
                ActivityUtils.JumpTo(getActivity(), SetPassWordActivity.class);
                break;
            case R.id.deal:
                // WebViewActivity gets the URL under "data" and the page title under "title"; a
                // new bundle is built on each tap.
                bundle = new Bundle();
                bundle.putString("data", Constants.PRIVACY_URL);
                bundle.putString("title", "隐私协议");
                ActivityUtils.JumpTo(getActivity(), WebViewActivity.class, bundle);

                break;
            case R.id.sersvicetel:
                new PhoneDialog().Builder(getContext())
                        .setContent(getResources().getString(R.string.service_tel))
                        .setPhoneOnClickListener(w -> {
                            // 直接拨打客服电话
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // The number comes from R.string.service_tel, the same string shown in
                            // the dialog. ACTION_CALL dials at once and needs the CALL_PHONE
                            // permission, which startCall asks for first.
                            intent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_tel)));
                            ActivityUtils.startCall(SettingActivity.this, intent);
                        })
                        .setCancleOnClickListener(w -> {

                        }).show();
                break;
            case R.id.tv_logout:
                // logout(true, ...) runs asynchronously; the local cleanup below does not wait for
                // it, and onError does nothing, so the user is logged out locally even if the chat
                // sign-out fails.
                EMClient.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        L.e("huanxin", "退出成功");
                    }

                    @Override
                    public void onError(int code, String error) {
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
                // Writing null under userinfo is what later sends SetPassWordActivity's getCode to
                // login; logininfo and the login flag are reset together, so no stored session is
                // left.
                SPUtil.putSerializableObject("userinfo", null);
                SPUtil.putSerializableObject("logininfo", null);
                SPUtil.setLogin(false);
                finish();
                break;
        }
    }
}
