/*
 * Loads one page of land listings for a publishing user and a broker, and gives the view only the
 * response's ret list.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.SearchGroundBean;
import com.cydarel.house.ui.iview.IBrokerGroundView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class BrokerGroundPresenter extends BasePresenter {
    /**
     * service and method come from the caller; p and n are sent as decimal strings after
     * publish_uid and agent_id, so page 2 with 10 per page sends "2" and "10".
     */
    public void searchGound(IBrokerGroundView view, String service, String method, String publish_uid, String agent_id, int p, int n){
        RetrofitClient.getTestService()
                .getSearchBrokerGround(service,method,publish_uid,agent_id,p+"",n+"")
                .compose(new GankNetworkTransformer<SearchGroundBean>(this, true))
                .subscribe(new RxCallback<SearchGroundBean>() {
                    @Override
                    public void onSuccess(SearchGroundBean searchGroundBean) {
                        // Only getRet() reaches the view; every other field of SearchGroundBean is
                        // dropped here.
                        view.setSearchGroundSucess(searchGroundBean.getRet());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
