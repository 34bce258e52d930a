package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.IssueBean;
import com.cydarel.house.ui.iview.BaseIssueView;
import com.softgarden.baselibrary.network.RxCallback;

/**
 * Presenter that publishes a new second-hand listing.
 */
public class SecondHandPresenter extends BaseIssuePresenter {
    /**
     * Same fields and order as editGoods minus goods_id, since the listing does not exist yet.
     */
    public void addSecondHandGoods(final BaseIssueView view, String user_id, String user_token, String goods_title, String goods_category, String content, String mobile, String catid, String classify2, String province, String city, String area, String street, String mapx, String mapy) {
        RetrofitClient.getTestService().addSecondHandGoods(user_id, user_token, goods_title, goods_category, content, mobile, catid, classify2, province, city, area, street, mapx, mapy)
                .compose(new GankNetworkTransformer<IssueBean>(this, true))
                .subscribe(new RxCallback<IssueBean>() {
                    @Override
                    public void onSuccess(IssueBean bean) {
                        // The IssueBean result goes to the view unchanged.
                        view.setAddGoodsSucess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
