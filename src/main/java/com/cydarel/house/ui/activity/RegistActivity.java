/*
 * Registration screen that takes a phone number, SMS code, password and country dial code, asks
 * the server for a code and then submits the registration. Tapping the send-code view runs
 * getCode, which checks the phone, disables the button and requests a code for the current
 * countryCode. Success starts a 60-second countdown that relabels the button every second and
 * re-enables it at the end; an error re-enables it at once. The register button validates every
 * input and posts it, closing the screen on success. countryCode is replaced by the country
 * returned from PickActivity, and the countdown is cancelled in onDestroy.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.cydarel.house.app.Constants;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.country.Country;
import com.cydarel.house.country.PickActivity;
import com.cydarel.house.ui.webView.WebViewActivity;
import com.cydarel.house.utils.ActivityUtils;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class RegistActivity extends ToolbarActivity {
    @BindView(R.id.et_userphone)
    AppCompatEditText etUserphone;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.tv_sendcode)
    TextView tvSendcode;
    @BindView(R.id.ll_sendcode)
    LinearLayout llSendcode;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.iv_regidt)
    ImageView ivRegidt;
    @BindView(R.id.loginActivity_iv_read)
    ImageView iv_read;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    /**
     * Dial code without the plus sign, sent with both the code request and the registration; it
     * stays "86" until a country is picked.
     */
    private String countryCode="86";

    /**
     * Counts 60 seconds in 1-second ticks; only started after a code request succeeds, and
     * cancelled in onDestroy so it stops updating the view once the screen is gone.
     */
    private CountDownTimer timeCount = new CountDownTimer(60 * 1000, 1000) {


        @Override
        public void onTick(long millisUntilFinished) {
            tvSendcode.setClickable(false);
            // Integer division drops the milliseconds, e.g. 42,300 ms left shows as 42.
            tvSendcode.setText(millisUntilFinished / 1000 + "s后重新发送");

        }

        @Override
        public void onFinish() {
            // Undoes the setEnabled(false) done in getCode before the request.
            tvSendcode.setEnabled(true);
            tvSendcode.setText("获取验证码");
            tvSendcode.setClickable(true);

        }


    };

    @Override
    protected void initialize() {
        tvCountry.setText("+"+countryCode);
        // The agreement toggle starts selected, so the agreement check passes unless the user taps
        // it off.
        iv_read.setSelected(true);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder
                .setBackgroundColor(getResources().getColor(R.color.white))
                .setTitle("注册")
                .addRightText("登录", getResources().getColor(R.color.text_color_ff4a4a), 14, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code passed to startActivityForResult in the tv_country case; any
        // other request code or a cancelled pick leaves the current code unchanged.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // The picker returns the chosen Country as JSON under the "country" extra; its
                // numeric code becomes both the stored dial code and the label.
                Country country = Country.fromJson(data.getStringExtra("country"));
                countryCode = country.code + "";
                tvCountry.setText("+" + country.code);
            }
        }
    }

    /**
     * ll_sendcode is registered here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.loginActivity_tv_userAgreement,  R.id.iv_regidt, R.id.tv_sendcode, R.id.ll_sendcode,R.id.loginActivity_iv_read,R.id.tv_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_sendcode:
                getCode();
                break;
            case R.id.iv_regidt:
                String phone = etUserphone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Checks run in this order and stop at the first failure with a toast: agreement,
                // phone, code, password present, then password length.
                if (!iv_read.isSelected()) {
                    ToastUtil.s("请同意相关协议");
                    return;
                }
                if (!checkPhone(phone)) {
                    return;
                }
                if (EmptyUtil.isEmpty(code)) {
                    ToastUtil.s("请输入验证码");
                    return;
                }
                if (EmptyUtil.isEmpty(password)) {
                    ToastUtil.s("请输入密码");
                    return;
                }
                // Length is measured after trimming, e.g. "  12345 " becomes 5 characters and is
                // rejected.
                if (password.length()<6) {
                    ToastUtil.s("密码长度要>=6");
                    return;
                }
                // On success the screen shows a toast and closes; errors fall through to
                // RxCallback's default handling.
                RetrofitClient.getTestService()
                        .getRegist("user_register", "byMobile", phone, code,password,countryCode)
                        .compose(new GankNetworkTransformer<>(this, true))
                        .subscribe(new RxCallback<EmptyBean>() {

                            @Override
                            public void onSuccess(EmptyBean bean) {
                                ToastUtil.s("注册成功");
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
                break;
            case R.id.loginActivity_iv_read:
                // The selected state of this image is itself the agreement flag read by the
                // register case.
                iv_read.setSelected(!iv_read.isSelected());
                break;
            case R.id.loginActivity_tv_userAgreement:
                Bundle bundle = new Bundle();
                bundle.putString("data", Constants.USER_URL);
                bundle.putString("title", "用户协议");
                ActivityUtils.JumpTo(getActivity(), WebViewActivity.class, bundle);
                break;
            case R.id.tv_country:
                // The chosen country comes back through onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
        }
    }

    private void getCode() {
        if (!checkPhone(etUserphone.getText().toString())) {
            return;
        }
        // Disabled before the request so it cannot be sent twice; success hands control to the
        // countdown, which re-enables it, and onError re-enables it directly.
        tvSendcode.setEnabled(false);
        RetrofitClient.getTestService()
                .getLoginCode("common_sms", "sendCode", etUserphone.getText().toString() + "", "register",countryCode)
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {

                    @Override
                    public void onSuccess(EmptyBean bean) {
                        ToastUtil.s(getResources().getString(R.string.sendMessage_sucess));
                        timeCount.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvSendcode.setEnabled(true);
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeCount.cancel();
    }

    /**
     * Only tests for an empty value, showing a toast and returning false; the number's format is
     * not checked.
     */
    private boolean checkPhone(String phone) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.s("请输入您的手机号码！");
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }
}
