/*
 * Sends the publish-house form to the server through RetrofitClient's test service and hands the
 * returned IssueBean to the view. The call is composed with GankNetworkTransformer, built with
 * this presenter and true. Only a successful result reaches the view.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.IssueBean;
import com.cydarel.house.ui.iview.BaseIssueView;
import com.softgarden.baselibrary.network.RxCallback;

/**
 * Publishes a house: the form's fields in the order HousePropertyFragment passes them; the
 * uploads and lookups come from BaseIssuePresenter.
 */
public class HousePropertyPresenter extends BaseIssuePresenter {
    /**
     * Every argument goes on unchanged and in the same order to the service's addGoods, so
     * swapping two parameters here sends each value under the other field.
     */
    public void addGoods(final BaseIssueView view, String service, String method, String type, String title,
                         String province_id, String city_id, String country_id, String address, String size,
                         String source_type, String section, String hall, String toilet, String floor,
                         String decoration, String property, String matching, String price, String describe,
                         String img, String video, String agent_id, String car_space, String lat, String lng,
                         String deposit) {
        RetrofitClient.getTestService()
                .addGoods(service, method, type, title, province_id, city_id, country_id, address, size, source_type,
                        section, hall, toilet, floor, decoration, property, matching, price, describe, img, video,
                        agent_id, car_space, lat, lng, deposit)
                .compose(new GankNetworkTransformer<IssueBean>(this, true))
                .subscribe(new RxCallback<IssueBean>() {
                    @Override
                    public void onSuccess(IssueBean issueBean) {
                        // This subscriber overrides only onSuccess, so no other outcome reaches
                        // the view from here.
                        view.setAddGoodsSucess(issueBean);
                    }
                });
    }
}
