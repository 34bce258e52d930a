package com.cydarel.house.ui.presenter;

import android.support.annotation.Nullable;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.BrokerBean;
import com.cydarel.house.bean.MyGoodsBean;
import com.cydarel.house.ui.iview.ICollectBrokersView;
import com.cydarel.house.ui.iview.IMyCollectView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

/**
 * Loads the user's collected listings and collected brokers. Failures never reach the view.
 */
public class MyCollectPresenter extends BasePresenter{
    /**
     * 获取收藏列表
     * @param view
     * @param service
     * @param method
     * @param type
     * @param page
     * @param size
     */
    public void myCollect(final IMyCollectView view, String service, String method, int type, String page, String size) {
        // page and size are already Strings, so +"" only turns null into the text "null". The int
        // type goes as decimal text.
        RetrofitClient.getTestService()
                .myCollect(service,method,type+"",page+"",size+"")
                .compose(new GankNetworkTransformer<>(this, false))
                .subscribe(new RxCallback<MyGoodsBean>() {
                    @Override
                    public void onSuccess(@Nullable MyGoodsBean myGoodsBean) {
                        view.getCollectListSucess(myGoodsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     *  获取收藏经纪人列表
     * @param view
     * @param service
     * @param method
     * @param page
     * @param size
     */
    public void myBrokerCollect(final ICollectBrokersView view, String service, String method, String page, String size) {
        // page and size arrive as Strings and are sent as given.
        RetrofitClient.getTestService()
                .myBrokerCollect(service,method,page+"",size+"")
                .compose(new GankNetworkTransformer<>(this, false))
                .subscribe(new RxCallback<BrokerBean>() {
                    @Override
                    public void onSuccess(@Nullable BrokerBean collectbrolerBeen) {
                        // Only the ret list reaches the view.
                        view.getBrokerCollectListSucess(collectbrolerBeen.getRet());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
