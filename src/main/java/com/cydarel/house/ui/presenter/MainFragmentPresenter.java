/*
 * Loads the home screen data, caches it as JSON and hands it to an IMainView.
 */
package com.cydarel.house.ui.presenter;

import com.google.gson.Gson;
import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.MainDateBean;
import com.cydarel.house.cache.CacheManager;
import com.cydarel.house.ui.iview.IMainView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class MainFragmentPresenter extends BasePresenter{

    /**
     * 首页
     * @param view
     */
    public void getMainDate(final IMainView view) {
        RetrofitClient.getTestService().getIndex("home_index","index")
                .compose(new GankNetworkTransformer<>(this, false))
                .subscribe(new RxCallback<MainDateBean>() {
                    @Override
                    public void onSuccess(MainDateBean mainDateBean) {
                        // The whole bean is serialised with a new Gson and stored under "maindata"
                        // before the view is updated, so each successful response overwrites the
                        // cached copy.
                        CacheManager.getInstance().putCache("maindata",new Gson().toJson(mainDateBean));
                        view.setMainDateSucess(mainDateBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the cache is left as it was and the view is not called.
                        super.onError(e);
                    }
                });
    }
 }
