/*
 * Makes two independent requests over RetrofitClient's test service. getDetail fetches one listing
 * and gives it to the view through setGoodsDetailSucess. editeGoods sends the edited form and then
 * calls setEditSucess. Both requests are wrapped by GankNetworkTransformer with this presenter and
 * override only the success callback.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.GoodsDetailesBean;
import com.cydarel.house.ui.iview.BaseEditView;
import com.softgarden.baselibrary.network.RxCallback;

/**
 * Loads one of the user's houses into the edit form and sends the edited fields back; uploads,
 * type lists and areas come from BaseIssuePresenter.
 */
public class HousePropertyEditPresenter extends BaseIssuePresenter {

    public void getDetail(final BaseEditView view, String service, String method, int goodsId) {
        // The int id becomes a String by concatenation, so 42 is sent as "42", because the service
        // takes it as a String.
        RetrofitClient.getTestService().getDetail(service, method, goodsId + "")
                .compose(new GankNetworkTransformer<GoodsDetailesBean>(this, true))
                .subscribe(new RxCallback<GoodsDetailesBean>() {
                    @Override
                    public void onSuccess(GoodsDetailesBean bean) {
                        view.setGoodsDetailSucess(bean);
                    }
                });
    }

    /**
     * goodsId arrives here as a String, unlike getDetail's int. The 26 values after method are all
     * Strings passed by position, so their order must match the service method exactly; a swapped
     * pair still compiles.
     */
    public void editeGoods(final BaseEditView view, String service, String method, String type, String title,
                           String provinceId, String cityId, String countryId, String address, String size,
                           String sourceType, String section, String hall, String toilet, String floor,
                           String totalFloor, String decoration, String property, String matching, String price,
                           String describe, String img, String video, String agentId, String carSpace,
                           String goodsId, String lat, String lng, String deposit) {
        RetrofitClient.getTestService().editeGoods(service, method, type, title, provinceId, cityId, countryId,
                address, size, sourceType, section, hall, toilet, floor, totalFloor, decoration, property, matching,
                price, describe, img, video, agentId, carSpace, goodsId, lat, lng, deposit)
                .compose(new GankNetworkTransformer<EmptyBean>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean bean) {
                        // The EmptyBean body is ignored; the view is only told that the edit
                        // succeeded.
                        view.setEditSucess();
                    }
                });
    }
}
