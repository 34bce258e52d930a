/*
 * Binds a phone number to an account that signed in through WeChat. The user can pick a country
 * through PickActivity, whose result comes back with request code 111. The user then asks for an
 * SMS code and submits the phone number and code together with the stored unionid. The countryCode
 * field is shared by the display, the SMS request and the bind request. A 60-second timer keeps
 * the send button locked after a code has been sent. A successful bind saves the login data,
 * starts the chat login in the background, marks the user as logged in and opens MainActivity.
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
import android.widget.TextView;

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
import com.cydarel.house.ui.iview.IBindPhoneView;
import com.cydarel.house.ui.presenter.BindPhonePresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * 微信绑定手机号界面
 */
public class BindPhoneActivity extends ToolbarActivity<BindPhonePresenter> implements IBindPhoneView {
    @BindView(R.id.et_userphone)
    AppCompatEditText etUserphone;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.tv_sendcode)
    TextView tvSendcode;
    @BindView(R.id.ll_sendcode)
    LinearLayout llSendcode;
    @BindView(R.id.iv_bind)
    ImageView ivBind;
    @BindView(R.id.tv_country)
    TextView tvCountry;

    /**
     * Defaults to "86" until a country is picked, and is stored without the "+" that only the
     * label adds.
     */
    private String countryCode = "86";
    /**
     * The timer runs for 60000 ms in 1000 ms ticks. Integer division truncates the remaining time,
     * so 45800 ms left shows as "45s后重新发送".
     */
    private CountDownTimer timeCount = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The button was already disabled in getCode. It also stays unclickable for the whole
            // countdown so it cannot be tapped again.
            tvSendcode.setClickable(false);
            tvSendcode.setText(millisUntilFinished / 1000 + "s后重新发送");
        }

        @Override
        public void onFinish() {
            // Restores the enabled state, the text and clickability, so a new code can be
            // requested.
            tvSendcode.setEnabled(true);
            tvSendcode.setText("获取验证码");
            tvSendcode.setClickable(true);
        }
    };

    @Override
    protected void initialize() {
        tvCountry.setText("+" + countryCode);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setBackgroundColor(getResources().getColor(R.color.white)).setTitle("绑定");

    }

    /**
     * Sends the SMS code request. The button is disabled before the request goes out and is
     * re-enabled only on error or when the timer ends, so repeated taps cannot send overlapping
     * requests.
     */
    private void getCode() {
        if (!checkPhone(etUserphone.getText().toString())) {

            return;
        }
        tvSendcode.setEnabled(false);
        RetrofitClient.getTestService().getLoginCode("common_sms", "sendCode", etUserphone.getText() + "", "auth_bind", countryCode)
                .compose(new GankNetworkTransformer<EmptyBean>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean data) {
                        ToastUtil.s(getResources().getString(R.string.sendMessage_sucess));
                        // The countdown starts only after the server confirms the send, so a
                        // failed request leaves no lockout.
                        timeCount.start();


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Re-enables the button so the user can retry, then lets the base callback
                        // handle the error.
                        tvSendcode.setEnabled(true);
                        super.onError(e);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onTick and onFinish do not touch the views after the screen is
        // destroyed.
        timeCount.cancel();
    }

    /**
     * Checks only for emptiness, with no format check. A toast explains an empty input, and false
     * stops getCode.
     */
    private boolean checkPhone(String phone) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.s("请输入您的手机号码！");
            return false;
        }
        return true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 111 matches the request code used when opening PickActivity. A cancelled pick leaves the
        // previous code unchanged.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // Parses the JSON passed under "country" and turns its numeric code into the string
            // sent to the server.
            countryCode = Country.fromJson(intent.getStringExtra("country")).code + "";
            tvCountry.setText("+" + countryCode);
        }
    }

    @OnClick({R.id.tv_sendcode, R.id.ll_sendcode, R.id.iv_bind, R.id.tv_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendcode:
                getCode();
                break;
            case R.id.ll_sendcode:
                // Taps on this container are bound but do nothing.
                break;
            case R.id.iv_bind:
                // Both inputs are trimmed here, so input made only of spaces is caught by the
                // empty checks below.
                String phone = etUserphone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (EmptyUtil.isEmpty(phone)) {
                    ToastUtil.s("请输入您的手机号码！");
                    return;
                }
                if (EmptyUtil.isEmpty(code)) {
                    ToastUtil.s("请输入验证码");
                    return;
                }

                // Registers through WeChat using the unionid saved earlier, or an empty string if
                // none was stored, plus the phone, the code and the selected country code.
                RetrofitClient.getTestService().getBindPhone("user_register", "byAuth",
                        (String) SPUtil.get("unionid", ""), "weixin", phone, code, countryCode)
                        .compose(new GankNetworkTransformer<LoginBean>(this, true))
                        .subscribe(new RxCallback<LoginBean>() {
                            @Override
                            public void onSuccess(final LoginBean data) {
                                // The login data is saved under "logininfo" before the chat login
                                // starts.
                                SPUtil.putSerializableObject("logininfo", data);
                                //群组列表，环信登录
                                EMClient.getInstance().login(data.getTalk_id(), "<chat-password>", new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        // Loads groups and conversations, then updates the current
                                        // user's nickname, avatar and name from the bind response.
                                        EMClient.getInstance().groupManager().loadAllGroups();
                                        EMClient.getInstance().chatManager().loadAllConversations();
                                        L.d("huanxin", "登录聊天服务器成功！");
                                        //更新当前用户的nickname和头像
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

                                // The logged-in flag and the jump to MainActivity follow straight
                                // after starting the chat login, whatever its outcome.
                                SPUtil.setLogin(true);
                                ActivityUtils.JumpTo(getActivity(), MainActivity.class);
                                finish();

                            }

                            @Override
                            public void onError(Throwable e) {

                                super.onError(e);
                            }
                        });

                break;
            case R.id.tv_country:
                // The result comes back in onActivityResult, where code 111 is checked.
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }


}
