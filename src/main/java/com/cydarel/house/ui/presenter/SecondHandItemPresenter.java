/*
 * Runs the second-hand goods search and loads the options used to build that search, passing
 * results to an ISecondHandItemView. Both requests fix their service and method names here rather
 * than taking them from the caller. Each goes through a GankNetworkTransformer tied to this
 * presenter, and an RxCallback forwards success to the view. On error the callback only defers to
 * RxCallback's default.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.SearchSecondHandBean;
import com.cydarel.house.bean.SearchSecondHandConfigBean;
import com.cydarel.house.ui.iview.ISecondHandItemView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class SecondHandItemPresenter extends BasePresenter {
    public void search(final ISecondHandItemView view, String title, String province_id, String city_id, String country_id, String type, String new_grade, String price_grade, int page, int pagesize) {
        // Page and page size are turned into strings, for example page 2 with pagesize 10 becomes
        // "2" and "10". The filter strings are sent as given.
        RetrofitClient.getTestService().getSecondHandsearch("goods_otherGoods", "search", title, province_id, city_id, country_id, type, new_grade, price_grade, "" + page, "" + pagesize)
                .compose(new GankNetworkTransformer<SearchSecondHandBean>(this, true))
                .subscribe(new RxCallback<SearchSecondHandBean>() {
                    @Override
                    public void onSuccess(SearchSecondHandBean bean) {
                        // Only the ret part of the response reaches the view, not the whole
                        // SearchSecondHandBean.
                        view.setSearchSucess(bean.getRet());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getSearchSecond(final ISecondHandItemView view) {
        // Takes no filters and fetches the option lists the search form needs, such as those that
        // supply type, new_grade and price_grade.
        RetrofitClient.getTestService().getSearchSecondHand("goods_config", "getSearchOther").compose(new GankNetworkTransformer<SearchSecondHandConfigBean>(this, true))
                .subscribe(new RxCallback<SearchSecondHandConfigBean>() {
                    @Override
                    public void onSuccess(SearchSecondHandConfigBean bean) {
                        view.setSearchSecondHandConfig(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
