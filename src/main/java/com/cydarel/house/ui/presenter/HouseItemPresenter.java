/*
 * Runs the paged, multi-filter listing search and fetches the configuration describing the
 * available filters, reporting each to an IHouseItemView. Both methods build a request from
 * RetrofitClient.getTestService(), pass it through a GankNetworkTransformer tied to this
 * presenter, and subscribe an RxCallback. They share no state, so the filter configuration and the
 * search may be requested in either order.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.SearchHouseBean;
import com.cydarel.house.bean.SearchHouseConfigBean;
import com.cydarel.house.ui.iview.IHouseItemView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class HouseItemPresenter extends BasePresenter {
    /**
     *  房源搜索
     * @param view
     * @param source_type
     * @param title
     * @param province_id
     * @param city_id
     * @param country_id
     * @param type
     * @param property
     * @param section
     * @param hall
     * @param toilet
     * @param price_grade
     * @param page
     * @param size
     */
    public void search(final IHouseItemView view, String source_type, String title, String province_id, String city_id, String country_id, String type, String property, String section, String hall, String toilet, String price_grade,int page,int size) {
        // The eleven string filters go through unchanged, in the same order as the parameters.
        // Only page and size are converted, so page 3 becomes "3". The view receives getRet() of
        // the response, not the whole bean.
        RetrofitClient.getTestService()
                .getsearch("goods_HouseGoods","search",source_type,title,province_id,city_id,country_id,type,property,section,hall,toilet,price_grade,page+"",size+"")
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<SearchHouseBean>() {
                    @Override
                    public void onSuccess(SearchHouseBean searchHouseBean) {
                        view.setSearchSucess(searchHouseBean.getRet());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 筛选列表
     * @param view
     */
    public void gethHouseConfig(final IHouseItemView view) {
        RetrofitClient.getTestService().getSearchHouse("goods_config","getSearchHouse")
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<SearchHouseConfigBean>() {
                    // Unlike search, the whole configuration bean is handed to the view.
                    @Override
                    public void onSuccess(SearchHouseConfigBean searchHouseConfigBean) {
                            view.setSearchHouseConfig(searchHouseConfigBean);
                    }
                    // Errors end in RxCallback's default handling, and setSearchHouseConfig is not
                    // called.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
