/*
 * Extends GroundPresenter with the two calls a land edit screen needs: loading an existing
 * listing's detail and saving the edited fields. Both forward success to a BaseEditView,
 * setGoodsDetailSucess with the detail bean and setEditSucess with no argument, and leave errors
 * to RxCallback's base handling. editGoods passes its string fields to editGroundGoods by position
 * in the same order, so a swapped pair such as lat and lng still compiles; this parameter list and
 * that call must stay in the same order.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.GoodsDetailesBean;
import com.cydarel.house.ui.iview.BaseEditView;
import com.softgarden.baselibrary.network.RxCallback;

public class GroundEditPresenter extends GroundPresenter {
    /**
     * The eighteen string fields after the view are neither checked nor converted here, so an
     * empty or null value reaches editGroundGoods exactly as given.
     */
    public void editGoods(BaseEditView baseHouseView, String service,
                          String method,

                          String type,
                          String price,
                          String size,
                          String property,
                          String province_id,
                          String city_id,
                          String country_id,
                          String address,
                          String title,
                          String describe,
                          String img,
                          String video,
                          String goods_id,
                          String agent_id,
                          String lat,
                          String lng) {
        RetrofitClient.getTestService()
                .editGroundGoods(service,
                        method,
                        type,
                        price,
                        size,
                        property,
                        province_id,
                        city_id,
                        country_id,
                        address,
                        title,
                        describe,
                        img,
                        video,
                        goods_id,
                        agent_id,
                        lat,
                        lng)
                .compose(new GankNetworkTransformer<EmptyBean>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean emptyBean) {
                        // The EmptyBean result is discarded; the view only learns that the edit
                        // succeeded.
                        baseHouseView.setEditSucess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * service and method pass through unchanged. goodsId goes as a decimal string, so 42 sends "42".
     */
    public void getDetail(BaseEditView baseHouseView, String service,String method,int goodsId){
        RetrofitClient.getTestService()
                .getDetail(service,method,goodsId+"")
                .compose(new GankNetworkTransformer<GoodsDetailesBean>(this, true))
                .subscribe(new RxCallback<GoodsDetailesBean>() {
                    @Override
                    public void onSuccess(GoodsDetailesBean goodsDetailesBean) {
                        baseHouseView.setGoodsDetailSucess(goodsDetailesBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
