/*
 * Sends a land listing through RetrofitClient's test service and passes the server's reply to the
 * view; only the success callback is overridden here.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.IssueBean;
import com.cydarel.house.ui.iview.BaseIssueView;
import com.softgarden.baselibrary.network.RxCallback;

/**
 * Publishes a piece of land: the form's fields in the order GroundFragment passes them; the
 * uploads and lookups come from BaseIssuePresenter.
 */
public class GroundPresenter extends BaseIssuePresenter {
    /**
     * All seventeen string arguments, service and method included, go through unchanged and by
     * position. Swapping two of them still compiles, so their order must be kept in line with the
     * service method by hand.
     */
    public void addGroundGoods(final BaseIssueView view, String service, String method, String type, String price,
                               String size, String property, String province_id, String city_id, String country_id,
                               String address, String title, String describe, String img, String video,
                               String agent_id, String lat, String lng) {
        RetrofitClient.getTestService()
                .addGroundGoods(service, method, type, price, size, property, province_id, city_id, country_id,
                        address, title, describe, img, video, agent_id, lat, lng)
                .compose(new GankNetworkTransformer<IssueBean>(this, true))
                .subscribe(new RxCallback<IssueBean>() {
                    @Override
                    public void onSuccess(IssueBean issueBean) {
                        // The IssueBean returned by the server goes straight to the view's
                        // setAddGoodsSucess.
                        view.setAddGoodsSucess(issueBean);
                    }
                });
    }
}
