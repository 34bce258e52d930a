/*
 * Runs a broker detail screen's requests: the broker's goods totals, adding or removing the broker
 * from the user's collection, and checking whether the broker is already collected. Each method
 * turns its int arguments into decimal strings, sends one call through the test service and
 * GankNetworkTransformer, and forwards the success bean to the matching IBrokerDetailsView
 * callback. On error RxCallback's own handling runs and the view gets no callback. The three
 * collect calls all target user_agentCollect and differ only in method name, while
 * getUserGoodsTotal takes service and method from the caller. The class holds no collected flag,
 * so choosing between addCollect and deleteCollect is left to the caller, for example from
 * isCollectAgent's answer.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.BrokerIsCollectBean;
import com.cydarel.house.bean.BrokersGoodsCountBean;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.ui.iview.IBrokerDetailsView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class BrokerDetailsPresenter extends BasePresenter {
    /**
     * type and agentId travel as decimal strings: type 2 and agentId 10 send "2" and "10".
     */
    public void getUserGoodsTotal(IBrokerDetailsView view, String service, String method, int type, int agentId) {
        RetrofitClient.getTestService()
                .getUserGoodsTotal(service, method, type + "", agentId + "")
                .compose(new GankNetworkTransformer<BrokersGoodsCountBean>(this, true))
                .subscribe(new RxCallback<BrokersGoodsCountBean>() {
                    @Override
                    public void onSuccess(BrokersGoodsCountBean countBean) {
                        view.setBrokersGoodsCountSucess(countBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Adds the broker with this id to the collection; id 7 is sent as "7", and setAddCollectSucess
     * receives the empty bean on success.
     */
    public void addCollect(IBrokerDetailsView view, int id) {
        RetrofitClient.getTestService()
                .addBrokersCollect("user_agentCollect", "addCollect", id + "")
                .compose(new GankNetworkTransformer<EmptyBean>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean bean) {
                        view.setAddCollectSucess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Mirror of addCollect under the deleteCollect method, reporting through
     * setDeleteCollectSucess; on failure no view method is called.
     */
    public void deleteCollect(IBrokerDetailsView view, int id) {
        RetrofitClient.getTestService()
                .deleteBrokersCollect("user_agentCollect", "deleteCollect", id + "")
                .compose(new GankNetworkTransformer<EmptyBean>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean bean) {
                        view.setDeleteCollectSucess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Asks whether the broker id is in the collection and passes the answer bean to
     * isBrokersCollect.
     */
    public void isCollectAgent(IBrokerDetailsView view, int id) {
        RetrofitClient.getTestService()
                .isCollectAgent("user_agentCollect", "isCollectAgent",id + "")
                .compose(new GankNetworkTransformer<BrokerIsCollectBean>(this, true))
                .subscribe(new RxCallback<BrokerIsCollectBean>() {
                    @Override
                    public void onSuccess(BrokerIsCollectBean bean) {
                        view.isBrokersCollect(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
