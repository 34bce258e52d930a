/*
 * Loads the areas brokers can be searched by, and one page of brokers matching a name and region.
 * getSearchArea sends fixed service and method arguments, while searchBrokers puts all its filters
 * into one string map sent as a single parameter. Both hand their bean straight to an
 * IFindBrokersView callback, and errors stay with RxCallback's base handling.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.AreaBean;
import com.cydarel.house.bean.BrokerBean;
import com.cydarel.house.ui.iview.IFindBrokersView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

import java.util.HashMap;
import java.util.Map;

public class FindBrokersPresenter extends BasePresenter {
    /**
     * The areas come from goods_config getSearchArea, not from the common_area source
     * BaseIssuePresenter uses.
     */
    public void getSearchArea(IFindBrokersView view) {
        RetrofitClient.getTestService()
                .getSearchArea("goods_config", "getSearchArea")
                .compose(new GankNetworkTransformer<AreaBean>(this, true))
                .subscribe(new RxCallback<AreaBean>() {
                    @Override
                    public void onSuccess(AreaBean areaBean) {
                        view.setAreaListSucess(areaBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Every filter goes into the map as given, even when it is null or empty. Page p and size
     * numPage become decimal strings, so page 1 with 20 brokers per page sends page "1" and size
     * "20".
     */
    public void searchBrokers(IFindBrokersView view, String realName, String provinceCode, String cityCode, String countCode, int p, int numPage) {
        Map<String, String> paramas = new HashMap<>();
        paramas.put("service", "user_user");
        paramas.put("method", "getAgentList");
        paramas.put("real_name", realName);
        paramas.put("province_id", provinceCode);
        paramas.put("city_id", cityCode);
        // countCode is stored under the key country_id.
        paramas.put("country_id", countCode);
        paramas.put("page", p + "");
        paramas.put("size", numPage + "");
        RetrofitClient.getTestService()
                .getAgentList(paramas)
                .compose(new GankNetworkTransformer<BrokerBean>(this, true))
                .subscribe(new RxCallback<BrokerBean>() {
                    @Override
                    public void onSuccess(BrokerBean brokerBean) {
                        view.setAgentListSucess(brokerBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
