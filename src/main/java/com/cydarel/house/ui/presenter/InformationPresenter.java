/*
 * Loads one page of news items tied to this device's id, stores the list locally and then hands it
 * to an IInformationView.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.InforBean;
import com.cydarel.house.service.ExampleUtil;
import com.cydarel.house.ui.iview.IInformationView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.SPUtil;

public class InformationPresenter extends BasePresenter{
    /**
     * 资讯列表
     * @param view
     */
    public void getInfoList(final IInformationView view,int page,int size) {
        // The device id comes from ExampleUtil using the presenter's getContext(). page and size
        // go as decimal text. The transformer's second argument is false here, unlike the detail
        // request.
        RetrofitClient.getTestService().getInfosList("news_news","getList",page+"",size+"",ExampleUtil.getDeviceID(getContext()))
                .compose(new GankNetworkTransformer<>(this,false))
                .subscribe(new RxCallback<InforBean>() {
                    @Override
                    public void onSuccess(InforBean inforBean) {
                        // The list is saved under the key "infodata" before the view sees it, so
                        // each successful page overwrites whatever the previous call stored.
                        SPUtil.putSerializableObject("infodata",inforBean.getRet());
                        view.setInfoList(inforBean.getRet());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
