/*
 * Logs a user in by password, by mobile verification code, or by a third-party open id, and
 * reports the resulting LoginBean to an ILoginView. All three methods use the fixed service
 * "user_login" with differing method names. All three report success through the same view method,
 * setLoginByPassword, so the view cannot tell from the callback which route was taken. Failures
 * are left to RxCallback's default onError.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.LoginBean;
import com.cydarel.house.ui.iview.ILoginView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class LoginPresenter extends BasePresenter{
    /**
     * 登录
     * @param view
     */
    public void getLoginByPassword(final ILoginView view, String mobile, String password,String areaCode) {
        // mobile, password and areaCode are sent unchanged, and no checks happen here.
        RetrofitClient.getTestService().getLoginByPassword("user_login","byPassword",mobile,password,areaCode)
                .compose(new GankNetworkTransformer<>(this,true))
                .subscribe(new RxCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        view.setLoginByPassword(loginBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 手机号验证码登陆
     * @param view
     * @param mobile
     * @param captcha
     * @param areaCode
     */
    public void getLoginByMobileCode(final ILoginView view, String mobile, String captcha, String areaCode) {
        // Same shape as the password login, with the verification code in place of the password
        // and "byMobileCode" as the method. Nothing is checked before sending.
        RetrofitClient.getTestService().getLoginByMobileCode("user_login","byMobileCode",mobile,captcha,areaCode)
                .compose(new GankNetworkTransformer<>(this,true))
                .subscribe(new RxCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // Reuses setLoginByPassword, so code logins reach the view exactly like
                        // password logins.
                        view.setLoginByPassword(loginBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * 微信登陆
     * @param view
     * @param openId
     */
    public void getLoginByThird(final ILoginView view,String openId) {
        // Only the open id comes from the caller. The method "byAuth" and the provider "weixin"
        // are fixed, so this path serves that one provider.
        RetrofitClient.getTestService().getLoginByThird("user_login","byAuth",openId,"weixin")
                .compose(new GankNetworkTransformer<>(this,true))
                .subscribe(new RxCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        view.setLoginByPassword(loginBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
