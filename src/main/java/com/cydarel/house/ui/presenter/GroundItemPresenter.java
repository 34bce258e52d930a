/*
 * Runs a filtered, paged search and fetches the filter configuration for that search, handing each
 * result to an IGroundItemView. Each method builds its request from
 * RetrofitClient.getTestService(), passes it through a GankNetworkTransformer created with this
 * presenter and true, and subscribes an RxCallback that forwards the payload to the view. The two
 * calls share no state and may run in either order.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.SearchGroundBean;
import com.cydarel.house.bean.SearchGroundConfigBean;
import com.cydarel.house.ui.iview.IGroundItemView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class GroundItemPresenter extends BasePresenter {

    /**
     * page and pagesize go as decimal text, so page 2 with pagesize 10 sends "2" and "10". The
     * seven string filters are passed unchanged, and only getRet() of the response reaches the
     * view.
     */
    public void search(final IGroundItemView view, String title, String province_id, String city_id, String country_id, String type, String property, String price_grade, int page, int pagesize) {
        RetrofitClient.getTestService()
                .getGroundsearch("goods_landGoods","search",title,province_id,city_id,country_id,type,property,price_grade,page+"",pagesize+"")
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<SearchGroundBean>() {
                    @Override
                    public void onSuccess(SearchGroundBean ground) {
                        view.setSearchSucess(ground.getRet());
                    }
                    // Failures go only to RxCallback's own onError, and no view method is called
                    // for them here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getSearchGronud(final IGroundItemView view) {
        RetrofitClient.getTestService()
                .getSearchLand("goods_config","getSearchLand")
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<SearchGroundConfigBean>() {
                    @Override
                    public void onSuccess(SearchGroundConfigBean searchGroundConfigBean) {
                       // Unlike search, the whole configuration bean is handed to the view rather
                       // than one field of it.
                       view.setSearchLand(searchGroundConfigBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
