/*
 * Fetches the price of a paid service and then requests payment details for an order, handing each
 * result to an ISelectServicePayView. Both calls go through a GankNetworkTransformer built with
 * false, where the goods presenters pass true. Neither call depends on the other here, so the
 * order of use is left to the view.
 */
package com.cydarel.house.ui.presenter;

import android.support.annotation.Nullable;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.PayBean;
import com.cydarel.house.bean.PayPriceBean;
import com.cydarel.house.ui.iview.ISelectServicePayView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class SelectServicePayPresenter extends BasePresenter {
    public void getServicePrice(final ISelectServicePayView view) {
        // Service and method names are fixed, so the view only has to start the request.
        RetrofitClient.getTestService().getServicePrice("user_user", "getServicePrice").compose(new GankNetworkTransformer<PayPriceBean>(this, false))
                .subscribe(new RxCallback<PayPriceBean>() {
                    @Override
                    public void onSuccess(@Nullable PayPriceBean bean) {
                        // The bean is marked nullable and is forwarded without a check, so the
                        // view must cope with null.
                        view.setServicePriceSucess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void PayOrder(final ISelectServicePayView view, String user_id, String user_token, String amount, String body, String providePayType) {
        // The user's id, token, amount, body and providePayType are sent as given, with no fixed
        // service or method names, unlike the other calls.
        RetrofitClient.getTestService().getPublishPayInfo(user_id, user_token, amount, body, providePayType)
                .compose(new GankNetworkTransformer<PayBean>(this, false))
                .subscribe(new RxCallback<PayBean>() {
                    @Override
                    public void onSuccess(@Nullable PayBean bean) {
                        // The PayBean goes to the view unchecked, and it may be null.
                        view.setPayOrder(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
