/*
 * Fetches one page of listings filtered by publisher, agent and type, and hands the resulting list
 * to an IHouseListView.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.SearchHouseBean;
import com.cydarel.house.ui.iview.IHouseListView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class HouseListPresenter extends BasePresenter {

    /**
     * service and method are taken from the caller rather than fixed. page and size are sent as
     * decimal text, so page 1 with size 20 becomes "1" and "20".
     */
    public void search(final IHouseListView view, String service, String method, String publish_uid, String agent_id, String type,int page,int size) {
        // The argument order differs from this method's parameters: type goes before publish_uid.
        RetrofitClient.getTestService().getSearchBrokerHouse(service, method, type, publish_uid, agent_id, page+"",size+"")
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<SearchHouseBean>() {
                    @Override
                    public void onSuccess(SearchHouseBean searchHouseBean) {
                        // Only getRet() of the response reaches the view, and failures stay in
                        // RxCallback's onError.
                        view.setSearchHouseSucess(searchHouseBean.getRet());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
