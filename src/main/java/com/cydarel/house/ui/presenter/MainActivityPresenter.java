/*
 * Runs three independent requests for the main screen: registering the stored push registration id
 * with the server, fetching the newest app version info, and fetching the user's profile. Each is
 * reported to an IMainActivityView. Each request uses a transformer with false as its second
 * argument and hands its result straight to the view. None depends on another's result, and they
 * share no state.
 */
package com.cydarel.house.ui.presenter;

import android.support.annotation.Nullable;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.AppInfoBean;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.UserInfo;
import com.cydarel.house.ui.iview.IMainActivityView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.SPUtil;

public class MainActivityPresenter extends BasePresenter{

    public void bindJPush(final IMainActivityView view) {
        // The registration id is read from SPUtil under "regId" with "" as the fallback argument.
        // The cast throws ClassCastException if something other than a String is stored under that
        // key.
        String jpushId = (String) SPUtil.get("regId","");
        RetrofitClient.getTestService().bindJPush("common_jpush","bindJPush",jpushId)
                .compose(new GankNetworkTransformer<>(this, false))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(@Nullable EmptyBean bindJPushBean) {
                        // The response body is unused: success is logged and the view receives a
                        // fixed true.
                        L.e("jpush","注册jpush成功");
                        view.setBindSucess(true);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取最新版本信息
     */
    public void getNewAppInfo(final IMainActivityView view) {
        RetrofitClient.getTestService().getNewAppInfo("common_appStore","getNewAppInfo")
                .compose(new GankNetworkTransformer<>(this, false))
                .subscribe(new RxCallback<AppInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable AppInfoBean appInfoBean) {
                        // appInfoBean is marked @Nullable and is passed on without a null check.
                        view.setAppInfo(appInfoBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取个人信息
     * @param view
     */
    public void getUserInfo(final IMainActivityView view) {
        RetrofitClient.getTestService().getUserInfo("user_user","getUserInfo")
                .compose(new GankNetworkTransformer<>(this, false))
                .subscribe(new RxCallback<UserInfo>() {
                    @Override
                    public void onSuccess(@Nullable UserInfo userInfo) {
                        // Same request as MyPresenter.getUserInfo, but the result goes to
                        // IMainActivityView.setUserInfo.
                        view.setUserInfo(userInfo);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
