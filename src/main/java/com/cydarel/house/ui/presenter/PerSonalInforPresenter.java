/*
 * Loads the area list used for choosing a location and saves edits to the user's profile,
 * reporting each result to an IPersonalInfoView. The two requests are independent.
 */
package com.cydarel.house.ui.presenter;

import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.bean.AreaBean;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.ui.iview.IPersonalInfoView;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.RxCallback;

public class PerSonalInforPresenter extends BasePresenter{
    /**
     * 地区列表
     * @param view
     */
    public void getAreaList(final IPersonalInfoView view) {
        RetrofitClient.getTestService().getArea("common_area","getArea")
                .compose(new GankNetworkTransformer<>(this, true))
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
     * 修改个人信息
     * @param view
     * @param sex
     */
    public void setUserInfo(final IPersonalInfoView view, String nickname, String avatar, String sex, String birth, String provinceId, String cityId, String countyId) {
        // Only the exact string "男" maps to "M", and every other value becomes "F". A null sex
        // throws NullPointerException at the equals call, before any request is sent.
        String gender;
        if (sex.equals("男")){
            gender ="M";
        }else {
            gender="F";
        }
        // All other fields are forwarded unchanged in parameter order, with the converted gender
        // in place of sex.
        RetrofitClient.getTestService().setUserInfo("user_user","setUserInfo",nickname,avatar,gender,birth,provinceId,cityId,countyId)
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<EmptyBean>() {
                    @Override
                    public void onSuccess(EmptyBean setUserInfoBean) {
                        // The response bean is handed to the view as is, and failures leave the
                        // view uninformed.
                        view.setUserInfoSucess(setUserInfoBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
