/*
 * Sends edits to an existing second-hand listing and loads a listing's details for the edit
 * screen, reporting each success to a BaseEditView. Each method builds a request from the shared
 * service from RetrofitClient and passes it through a GankNetworkTransformer bound to this
 * presenter. It then subscribes with an RxCallback that hands the result to the view. Errors fall
 * through to RxCallback's own handling.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.GoodsDetailesBean;
import com.cydarel.house.ui.iview.BaseEditView;
import com.softgarden.baselibrary.network.RxCallback;

public class SecondHandEditPresenter extends BaseIssuePresenter {
    public void editGoods(final BaseEditView view, String service, String method, String type, String price, String new_grade, String province_id, String city_id, String country_id, String address, String title, String describe, String img,
                          String goods_id, String lat, String lng) {
        // The sixteen strings pass straight through in the same order, so adding or reordering a
        // field must match the editSecondGoods signature exactly.
        RetrofitClient.getTestService().editSecondGoods(service, method, type, price, new_grade, province_id, city_id, country_id, address, title, describe, img, goods_id, lat, lng)
                .compose(new GankNetworkTransformer<EmptyBean>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean bean) {
                        // The EmptyBean body is ignored; only the fact of success reaches the
                        // view.
                        view.setEditSucess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void getDetail(final BaseEditView view, String service, String method, int goods_id) {
        // The int id is turned into its decimal string, for example 42 becomes "42", because
        // getDetail takes it as a string.
        RetrofitClient.getTestService().getDetail(service, method, "" + goods_id)
                .compose(new GankNetworkTransformer<GoodsDetailesBean>(this, true))
                .subscribe(new RxCallback<GoodsDetailesBean>() {
                    @Override
                    public void onSuccess(GoodsDetailesBean bean) {
                        // The whole detail bean is passed on so the view can pre-fill the edit
                        // form.
                        view.setGoodsDetailSucess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }
}
