/*
 * Publishes a new second-hand listing and tells a BaseIssueView when the server accepts it. The
 * request passes through a GankNetworkTransformer tied to this presenter, and an RxCallback
 * forwards the IssueBean on success. Errors go to RxCallback's default handling.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.IssueBean;
import com.cydarel.house.ui.iview.BaseIssueView;
import com.softgarden.baselibrary.network.RxCallback;

public class SecondHandPresenter extends BaseIssuePresenter {
    public void addSecondHandGoods(final BaseIssueView view, String service, String method, String type, String price, String new_grade, String province_id, String city_id, String country_id, String address, String title, String describe, String img, String lat, String lng) {
        // Unlike the edit call, there is no goods_id, and lat and lng follow img directly. The
        // argument order must match addSecondHandGoods.
        RetrofitClient.getTestService().addSecondHandGoods(service, method, type, price, new_grade, province_id, city_id, country_id, address, title, describe, img, lat, lng)
                .compose(new GankNetworkTransformer<IssueBean>(this, true))
                .subscribe(new RxCallback<IssueBean>() {
                    @Override
                    public void onSuccess(IssueBean bean) {
                        // The full IssueBean is handed on so the view can use whatever the server
                        // returns for the new listing.
                        view.setAddGoodsSucess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
