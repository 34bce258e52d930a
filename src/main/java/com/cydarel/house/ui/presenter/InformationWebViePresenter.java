/*
 * Fetches a single news item's detail for a given device and passes it to an IInformationWebView.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.InforBean;
import com.cydarel.house.ui.iview.IInformationWebView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class InformationWebViePresenter extends BasePresenter {

    /**
     * 资讯详情
     * @param view
     * @param id
     */
    public void getDetail(final IInformationWebView view, int id,String deviceId) {
        // id goes as decimal text and deviceId unchanged. Unlike the other presenters, the
        // transformer here is built from the view instead of this presenter. The response is read
        // directly as an InforBean.RetBean, not unwrapped with getRet().
        RetrofitClient.getTestService().getDetail("news_news", "getDetail",id+"",deviceId)
                .compose(new GankNetworkTransformer<>(view,true))
                .subscribe(new RxCallback<InforBean.RetBean>() {
                    @Override
                    public void onSuccess(InforBean.RetBean retBean) {
                        view.setDetail(retBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
