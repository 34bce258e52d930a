/*
 * Runs a login screen that offers three ways in: phone plus password, phone plus an SMS code, and
 * WeChat authorization through the Umeng share API. Clicks arrive in onViewClicked, which checks
 * the input and passes the phone, the secret and countryCode to the presenter. setLoginByPassword,
 * the ILoginView callback, receives the LoginBean, caches it in SPUtil, starts the chat-server
 * login without waiting for it and closes the screen. countryCode is shared state: it starts at
 * 86, is shown in tvCountry, is replaced by the PickActivity result and is sent with every code
 * request and login.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydarel.house.R;
import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.LoginBean;
import com.cydarel.house.country.Country;
import com.cydarel.house.country.PickActivity;
import com.cydarel.house.huanxin.help.DemoHelper;
import com.cydarel.house.ui.iview.ILoginView;
import com.cydarel.house.ui.presenter.LoginPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends ToolbarActivity<LoginPresenter> implements ILoginView {

    @BindView(R.id.et_userphone)
    AppCompatEditText etUserphone;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.tv_hand_login)
    TextView tvHandLogin;
    @BindView(R.id.tv_sendcode)
    TextView tvSendCode;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.ll_sendcode)
    LinearLayout llSendCode;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    /**
     * False selects password mode and true selects SMS-code mode, so the screen opens in password
     * mode; tv_hand_login flips it, and onViewClicked and changLogin read it.
     */
    boolean ishandLogin;
    /**
     * Dialling code kept without the plus sign, which is added only for display.
     */
    private String countryCode = "86";

    /**
     * On completion the unionid from the returned WeChat user data is saved under "unionid" and
     * handed to the presenter's third-party login; errors and cancels only show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // If the map has no "unionid" entry, get returns null, and that null is both saved and
            // sent on.
            String unionId = data.get("unionid");
            SPUtil.put("unionid", unionId);
            L.e("weixin", unionId);

            getPresenter().getLoginByThird(LoginActivity.this, unionId);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getContext(), "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void initialize() {
        // Applies the starting mode before any click, so the visible field matches ishandLogin
        // from the start.
        changLogin(ishandLogin);
        tvCountry.setText("+" + countryCode);


    }


    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setBackgroundColor(getResources().getColor(R.color.white)).setTitle("登录")
                .addRightText("注册", getResources().getColor(R.color.text_color_ff4a4a), 14f, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.JumpTo(getActivity(), RegistActivity.class);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @OnClick({R.id.iv_login, R.id.tv_hand_login, R.id.tv_sendcode, R.id.iv_wx, R.id.tv_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_country:
                // Request code 111 must match the check in onActivityResult, where the picked
                // country replaces countryCode.
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
            case R.id.iv_login:
                String phone = etUserphone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String code = etCode.getText().toString().trim();

                // Both modes share this check, which rejects only an empty phone and does not test
                // its format.
                if (!checkPhone(phone)) return;

                // Only the field for the current mode is required, and the other is ignored; for
                // example, a typed password is not sent in code mode.
                if (ishandLogin) {
                    if (EmptyUtil.isEmpty(code)) {
                        ToastUtil.s("请输入验证码");
                        return;
                    }
                    getPresenter().getLoginByMobileCode(this, phone, code, countryCode);
                } else {
                    if (EmptyUtil.isEmpty(password)) {
                        ToastUtil.s("请输入密码");
                        return;
                    }
                    getPresenter().getLoginByPassword(this, phone, password, countryCode);
                }
                break;
            case R.id.tv_hand_login:
                // Only the mode flips; text already typed in either field stays.
                ishandLogin = !ishandLogin;
                changLogin(ishandLogin);
                break;
            case R.id.tv_sendcode:
                getCode();
                break;
            case R.id.iv_wx:
                // The config is set on the UMShareAPI before getPlatformInfo, so that the
                // user-info request includes authorization.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);

                UMShareAPI.get(LoginActivity.this.getActivity()).getPlatformInfo(LoginActivity.this.getActivity(), SHARE_MEDIA.WEIXIN, authListener);


                break;
        }
    }

    /**
     * Uses its argument, which shadows the field, to show either the code row or the password
     * field and hide the other.
     */
    private void changLogin(boolean ishandLogin) {
        if (ishandLogin) {
            rlCode.setVisibility(View.VISIBLE);
            etPassword.setVisibility(View.GONE);
        } else {
            rlCode.setVisibility(View.GONE);
            etPassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disables the send button before the request, so repeat taps cannot send twice while it is
     * pending. On success the 60-second timer takes over re-enabling it; on error it is re-enabled
     * at once.
     */
    private void getCode() {//登录，固定传此参数
        if (!checkPhone(etUserphone.getText().toString())) return;

        tvSendCode.setEnabled(false);
        RetrofitClient.getTestService()
                .getLoginCode("common_sms", "sendCode", "" + etUserphone.getText().toString(), "login",countryCode)
                .compose(new GankNetworkTransformer<EmptyBean>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean bean) {
                        ToastUtil.s(LoginActivity.this.getResources().getString(R.string.sendMessage_sucess));
                        timeCount.start();
                    }

                    @Override
                    public void onError(Throwable t) {
                        tvSendCode.setEnabled(true);
                        super.onError(t);
                    }
                });
    }



    @Override
    public void setLoginByPassword(LoginBean data) {
        // A uid of 0 opens BindPhoneActivity without storing anything, and this screen stays open.
        if (data.getUid() ==0){
            ActivityUtils.JumpTo(getActivity(),BindPhoneActivity.class);
        }else {
            SPUtil.putSerializableObject("logininfo", data);
            //登录聊天服务器
            EMClient.getInstance().login(data.getTalk_id(), "123456", new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // Groups and conversations are loaded before the chat profile is filled from
                    // the LoginBean's nickname, avatar and talk_id.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    L.d("huanxin", "登录聊天服务器成功！");
                    DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(data.getNickname());
                    DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(data.getAvatar());
                    DemoHelper.getInstance().setCurrentUserName(data.getTalk_id());
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    L.d("huanxin", "登录聊天服务器失败！");

                }
            });
            SPUtil.setLogin(true);
            finish();
        }

    }

    /**
     * Counts down 60000 ms in 1000 ms ticks, and the label shows whole seconds left; for example,
     * 59400 ms becomes 59 by integer division. onFinish restores the label and clickability.
     */
    private CountDownTimer timeCount = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setClickable(false);
            tvSendCode.setText(millisUntilFinished / 1000 + "s后重新发送");
        }

        @Override
        public void onFinish() {
            tvSendCode.setEnabled(true);
            tvSendCode.setText("获取验证码");
            tvSendCode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no tick touches the views after destroy, then releases the Umeng
        // instance.
        timeCount.cancel();
        UMShareAPI.get(this).release();
    }

    /**
     * Shows a toast and returns false for an empty phone, and each caller returns at once when it
     * does.
     */
    private boolean checkPhone(String phone) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.s("请输入您的手机号码！");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to Umeng first, whatever the request code, so the WeChat authorization
        // flow can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // Reads the picked country from the "country" JSON extra; prefixing "" turns its code
            // into the string used for display and requests.
            Country country = Country.fromJson(data.getStringExtra("country"));
            countryCode = "" + country.code;
            tvCountry.setText("+" + countryCode);
        }
    }

}
