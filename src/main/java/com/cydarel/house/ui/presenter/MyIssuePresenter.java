/*
 * Lists the user's published goods of one kind and changes the status of, or deletes, single
 * items, reporting each result to an IMyIssueView. getMyGoods maps a numeric kind to a service
 * name kept in a field, then sends a parameter map. editGoodsStatus and deleteGoods take service
 * and method from the caller, and hand the list position and adapter back to the view unchanged
 * along with the response. Only getMyGoods reads the service field, and the field keeps its value
 * across calls.
 */
package com.cydarel.house.ui.presenter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.MyGoodsBean;
import com.cydarel.house.ui.iview.IMyIssueView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

import java.util.HashMap;
import java.util.Map;

public class MyIssuePresenter extends BasePresenter {
    /**
     * Set by getMyGoods for kinds 1 to 5 and left unchanged for any other kind, so it keeps the
     * previous call's value. Before any such assignment it is null.
     */
    private String service;

    /**
     * 根据不同的标识，来显示已发布的房源、地块等
     * @param view
     * @param goodsType 1、2、3 房源（同时作为type传递） 4 地块 5 其他
     */
    public void getMyGoods(final IMyIssueView view, int goodsType, String page, String size) {
        // Stays empty unless goodsType is 1, 2 or 3, and is put into the map only for those kinds.
        String rentType="";
        // Kinds 1–3 share one service and differ only by type, so goodsType 2 gives service
        // "goods_HouseGoods" and type "2". Kinds 4 and 5 each have their own service and send no
        // type.
        if (goodsType==1||goodsType==2||goodsType==3){
            service="goods_HouseGoods";
            rentType=goodsType+"";
        }else if (goodsType==4){
            service="goods_landGoods";
        }else if (goodsType==5){
            service="goods_otherGoods";
        }

        Map<String,String> map=new HashMap<>();
        // service+"" turns a null field into the text "null", so an unrecognised goodsType on the
        // first call sends that string as the service.
        map.put("service",service+"");
        map.put("method","myGoods");
        if (goodsType==1||goodsType==2||goodsType==3){
            map.put("type",rentType);
        }
        // page and size are stored as given, so a null value goes into the map as null.
        map.put("page",page);
        map.put("size",size);

        RetrofitClient.getTestService()
                .getMyGoods(map)
                .compose(new GankNetworkTransformer<>(this, false))
                .subscribe(new RxCallback<MyGoodsBean>() {
                    @Override
                    public void onSuccess(@Nullable MyGoodsBean myGoodsBean) {
                        view.setGoodsInforSucess(myGoodsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 修改房源状态
     * @param view
     * @param service
     * @param method
     * @param tmpid
     * @param status
     */
    public void editGoodsStatus(final IMyIssueView view, String service, String method, int tmpid, int status, int position, BaseQuickAdapter adapter) {
        // tmpid and status go as decimal text, so status 0 becomes "0".
        RetrofitClient.getTestService()
                .editGoodsStatus(service,method,tmpid+"",status+"")
                .compose(new GankNetworkTransformer<>(this, false))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(@Nullable EmptyBean emptyBean) {
                        // position, status and adapter are not sent. They are captured and passed
                        // back to the view untouched.
                        view.setEditGoodsStatus(emptyBean,position,status,adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     *  删除房源
     * @param view
     * @param service
     * @param method
     * @param tmpid
     */
    public void deleteGoods(final IMyIssueView view, String service, String method, int tmpid, int position, BaseQuickAdapter adapter) {
        // Uses the three-argument editGoodsStatus overload, which carries no status. What the
        // server does depends on the service and method the caller passes.
        RetrofitClient.getTestService()
                .editGoodsStatus(service,method,tmpid+"")
                .compose(new GankNetworkTransformer<>(this, false))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(@Nullable EmptyBean emptyBean) {
                        view.setDeleteGoodsStatus(emptyBean,position,adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


}
