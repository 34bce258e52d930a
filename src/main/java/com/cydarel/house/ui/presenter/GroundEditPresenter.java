package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.GoodsDetailesBean;
import com.cydarel.house.ui.iview.BaseEditView;
import com.softgarden.baselibrary.network.RxCallback;

/**
 * Adds edit and detail requests on top of GroundPresenter, with results going to a BaseEditView.
 */
public class GroundEditPresenter extends GroundPresenter {
    public void editGoods(BaseEditView baseHouseView, String userId,
                          String goodsName,

                          String goodsTypeId,
                          String supplyTypeId,
                          String provinceId,
                          String cityId,
                          String counId,
                          String address,
                          String facilityId,
                          String price,
                          String priceUnit,
                          String linkman,
                          String phone,
                          String describe,
                          String goodsPic,
                          String goodsVideo,
                          String longitude,
                          String latitude) {
        // Arguments are forwarded by position in the order editGroundGoods takes them. Two swapped
        // Strings still compile but send the wrong fields.
        RetrofitClient.getTestService()
                .editGroundGoods(userId,
                        goodsName,
                        goodsTypeId,
                        supplyTypeId,
                        provinceId,
                        cityId,
                        counId,
                        address,
                        facilityId,
                        price,
                        priceUnit,
                        linkman,
                        phone,
                        describe,
                        goodsPic,
                        goodsVideo,
                        longitude,
                        latitude)
                .compose(new GankNetworkTransformer<EmptyBean>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean emptyBean) {
                        // The EmptyBean reply is ignored; only success itself is reported.
                        baseHouseView.setEditSucess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * token and uid pass through unchanged. goodsId goes as a decimal string, so 42 sends "42".
     */
    public void getDetail(BaseEditView baseHouseView, String token,String uid,int goodsId){
        RetrofitClient.getTestService()
                .getDetail(token,uid,goodsId+"")
                .compose(new GankNetworkTransformer<GoodsDetailesBean>(this, true))
                .subscribe(new RxCallback<GoodsDetailesBean>() {
                    @Override
                    public void onSuccess(GoodsDetailesBean loginBean) {
                        baseHouseView.setGoodsDetailSucess(loginBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
