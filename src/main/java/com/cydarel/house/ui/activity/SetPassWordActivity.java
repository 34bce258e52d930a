/*
 * Lets a signed-in user set a new password, confirmed by an SMS code. initialize reads the stored
 * user and shows the phone number. Tapping tv_sendcode runs getCode, which asks the server to send
 * a code and, on success, starts a 60-second countdown that keeps the send button locked. Tapping
 * iv_commit checks the three inputs, submits the code with the new password, and closes the screen
 * on success. The stored user is shared state: without it, getCode opens LoginActivity instead,
 * and onDestroy cancels the countdown.
 */
package com.cydarel.house.ui.activity;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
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
import com.cydarel.house.bean.UserInfo;
import com.cydarel.house.utils.ActivityUtils;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class SetPassWordActivity extends ToolbarActivity {
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.et_password1)
    AppCompatEditText etPassword1;
    @BindView(R.id.et_password2)
    AppCompatEditText etPassword2;
    @BindView(R.id.iv_commit)
    ImageView ivCommit;
    @BindView(R.id.ll_sendcode)
    LinearLayout llSendcode;
    @BindView(R.id.tv_userphone)
    AppCompatTextView tvUserphone;
    @BindView(R.id.tv_sendcode)
    TextView tvSendCode;

    /**
     * Loaded once in initialize; null when no user is stored, as after SettingActivity's logout
     * writes null under the same userinfo key.
     */
    private UserInfo userinfo;
    /**
     * Counts 60000 ms in 1000 ms steps. onTick shows whole seconds by integer division (59984 ms
     * gives 59), so the label counts down from about 59. onFinish restores the original text and
     * re-enables the button that getCode disabled.
     */
    private CountDownTimer timeCount = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off on every tick; getCode has already disabled the view,
            // so this is a second lock.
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
    protected int getLayoutId() {
        return R.layout.activity_set_pass_word;
    }

    @Override
    protected void initialize() {

        userinfo = (UserInfo) SPUtil.getSerializableObject("userinfo");
        if (userinfo != null) {
            tvUserphone.setText(userinfo.getMobile());
        }
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("设置密码");
    }


    @OnClick({R.id.tv_sendcode, R.id.iv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendcode:
                getCode();
                break;
            case R.id.iv_commit:
                // Inputs are trimmed, so entries of only spaces count as empty and surrounding
                // spaces never become part of the password.
                String code = etCode.getText().toString().trim();
                String password1 = etPassword1.getText().toString().trim();
                String password2 = etPassword2.getText().toString().trim();
                // Checks run in the order code, new password, repeat, match; the first failure
                // shows a toast and returns, so at most one message appears. Only password1 is
                // sent; password2 serves just for the comparison.
                if (EmptyUtil.isEmpty(code)) {
                    ToastUtil.s("请输入验证码");
                    return;
                }
                if (EmptyUtil.isEmpty(password1)) {
                    ToastUtil.s("请输入新密码");
                    return;
                }
                if (EmptyUtil.isEmpty(password2)) {
                    ToastUtil.s("请再次输入新密码");
                    return;
                }
                if (!password1.equals(password2)) {
                    ToastUtil.s("两次密码不一致");
                    return;
                }

                // Reached only after every check passes; on success a toast confirms and the
                // screen finishes, while errors are left to RxCallback's own onError handling.
                RetrofitClient.getTestService()
                        .getSetPassword("user_user", "setPassword", code, password1)
                        .compose(new GankNetworkTransformer<>(this, true))
                        .subscribe(new RxCallback<EmptyBean>() {
                            @Override
                            public void onSuccess(EmptyBean data) {
                                ToastUtil.s(getResources().getString(R.string.setPassWord));
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });

                break;
        }
    }

    private void getCode() {
        tvUserphone.getText().toString();
        // Without the stored user there is no phone to send the code to: signing in comes first.
        if (userinfo == null) {
            ActivityUtils.JumpTo(getActivity(), LoginActivity.class);
            return;
        }
        // Disabled before the request so repeated taps cannot send several codes; on success it
        // stays disabled through the countdown, and on error it is re-enabled.
        tvSendCode.setEnabled(false);
        // The phone number is sent as its local part and its area code separately, with
        // "setpassword" as the purpose of the code.
        RetrofitClient.getTestService()
                .getLoginCode("common_sms", "sendCode", userinfo.getMobile_no_code(), "setpassword", userinfo.getMobile_area_code())
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean data) {
                        ToastUtil.s(getResources().getString(R.string.sendMessage_sucess));
                        timeCount.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvSendCode.setEnabled(true);
                        super.onError(e);

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to tvSendCode after the screen is gone.
        timeCount.cancel();
    }

}
