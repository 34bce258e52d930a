/*
 * Drives a listing's detail screen: fetching its details, adding it to and removing it from
 * favorites, and booking a viewing. Each is one request whose result goes to an IHouseDetailsView.
 * Only getDetail lets the caller choose the service and method names, and the others fix them. The
 * methods keep no state between calls, so they can run in any order and each response reaches the
 * view on its own.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.GoodsDetailesBean;
import com.cydarel.house.ui.iview.IHouseDetailsView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class HouseDetailsPresenter extends BasePresenter {
    /**
     *  房源详情接口
     * @param view
     * @param service
     * @param method
     * @param tmpid
     */
    public void getDetail(final IHouseDetailsView view, String service, String method, int tmpid) {
        // tmpid goes as decimal text, so 42 becomes "42".
        RetrofitClient.getTestService()
                .getDetail(service,method,tmpid+"")
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<GoodsDetailesBean>() {
                    @Override
                    public void onSuccess(GoodsDetailesBean goodsDetailesBean) {
                        view.setGoodsDetailSucess(goodsDetailesBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * 收藏房源
     * @param view
     * @param tmpId
     */
    public void addCollect(final IHouseDetailsView view, Integer tmpId) {
        // tmpId is boxed, so a null value is not rejected: string concatenation turns it into the
        // text "null", which is then sent as the id.
        RetrofitClient.getTestService()
                .addCollect("goods_goodsCollect","addCollect",tmpId+"")
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean addCollectBean) {
                       view.setAddCollectSucess(addCollectBean);
                    }
                    // As in every handler in this file, errors stop at RxCallback's default
                    // onError and the view gets no callback.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     *  取消收藏
     * @param view
     * @param tmpId
     */
    public void deleteCollect(final IHouseDetailsView view, Integer tmpId) {
        // Same request shape as addCollect, differing only in the method name. A null tmpId is
        // likewise sent as "null".
        RetrofitClient.getTestService()
                .deleteCollect("goods_goodsCollect","deleteCollect",tmpId+"")
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean deleteCollectBean) {
                        view.setDeleteCollectSucess(deleteCollectBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     *  预约看房
     * @param view
     * @param tmpid
     * @param reserveTime
     */
    public void addReserve(final IHouseDetailsView view, Integer tmpid, int reserveTime) {
        // Both the id and reserveTime are sent as decimal text. reserveTime is whatever int the
        // caller supplies, with no conversion or range check here.
        RetrofitClient.getTestService()
                .addReserve("goods_goodsReserve","addReserve",tmpid+"",reserveTime+"")
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean addReserveBean) {
                        // The response body is ignored, and the view only learns that the booking
                        // succeeded.
                        view.setAddReserveSucess();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
