/*
 * Fetches one page of the user's reservations for a given goods type and hands the list to an
 * IYuYueView.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.SearchHouseBean;
import com.cydarel.house.ui.iview.IYuYueView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class MyYuYuePresenter extends BasePresenter {

    /**
     * 预约列表
     * @param view
     * @param service
     * @param method
     * @param goodsType
     * @param page
     * @param size
     */
    public void myReserveList(final IYuYueView view, String service, String method, String goodsType, int page, int size) {
        // goodsType is already text and goes unchanged, while page and size are converted, so page
        // 1 becomes "1". service and method come from the caller. Only getRet() of the response
        // reaches the view.
        RetrofitClient.getTestService()
                .getYuYueHouse(service,method,goodsType,page+"",size+"")
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<SearchHouseBean>() {
                    @Override
                    public void onSuccess(SearchHouseBean searchHouseBean) {
                        view.setSearchYuYueSucess(searchHouseBean.getRet());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
