/*
 * Fetches the user's profile and the count of their favorites, each as an independent request
 * reported to its own IMyView method.
 */
package com.cydarel.house.ui.presenter;

import android.support.annotation.Nullable;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.GoodsCountBean;
import com.cydarel.house.bean.UserInfo;
import com.cydarel.house.ui.iview.IMyView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class MyPresenter extends BasePresenter{

    /**
     * 获取用户信息
     * @param view
     */
    public void getUserInfo(final IMyView view) {
        // Uses the same "user_user"/"getUserInfo" request as MainActivityPresenter.getUserInfo,
        // but reports to IMyView.setUserInforSucess.
        RetrofitClient.getTestService().getUserInfo("user_user","getUserInfo")
                .compose(new GankNetworkTransformer<>(this, false))
                .subscribe(new RxCallback<UserInfo>() {
                    @Override
                    public void onSuccess(@Nullable UserInfo userInfo) {
                        view.setUserInforSucess(userInfo);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 获取收藏的条数
     * @param view
     */
    public void getMyCollectTotal(final IMyView view) {
        RetrofitClient.getTestService()
                .getMyCollectTotal("goods_goodsCollect","getMyCollectTotal")
                .compose(new GankNetworkTransformer<>(this, false))
                .subscribe(new RxCallback<GoodsCountBean>() {
                    @Override
                    public void onSuccess(@Nullable GoodsCountBean goodsCountBean) {
                        // The count arrives as a GoodsCountBean and is passed on whole, without a
                        // null check despite the @Nullable parameter.
                        view.setCollectToalSucess(goodsCountBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure neither view method is called, so the screen keeps whatever
                        // it showed before.
                        super.onError(e);
                    }
                });
    }

}
