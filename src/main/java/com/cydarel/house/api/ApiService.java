package com.cydarel.house.api;

import com.cydarel.house.base.GankBaseBean;
import com.cydarel.house.bean.AppInfoBean;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.PayBean;
import com.cydarel.house.bean.PayPriceBean;
import com.cydarel.house.bean.UserInfo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's calls. Each names itself with the form fields service and method.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> bindJPush(@Field("service") String service, @Field("method") String method,
                                                 @Field("jpush_id") String jpushId);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<AppInfoBean>> getNewAppInfo(@Field("service") String service, @Field("method") String method);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<UserInfo>> getUserInfo(@Field("service") String service, @Field("method") String method);

    // ---- account (issue 4)


    // ---- details, brokers, chat (issue 5)


    // ---- lists and searches (issue 6)


    // ---- publishing and pay (issue 7)
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<PayPriceBean>> getServicePrice(@Field("service") String service, @Field("method") String method);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<PayBean>> getPublishPayInfo(@Field("service") String service, @Field("method") String method,
                                                       @Field("service_id") String serviceId, @Field("goods_id") String goodsId,
                                                       @Field("pay_method") String payMethod);


    // ---- my goods, collections, reservations (issue 8)


    // ---- home, news (issue 9)

}
