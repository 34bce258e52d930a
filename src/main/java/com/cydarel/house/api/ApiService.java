package com.cydarel.house.api;

import com.cydarel.house.base.GankBaseBean;
import com.cydarel.house.bean.AppInfoBean;
import com.cydarel.house.bean.AreaBean;
import com.cydarel.house.bean.BrokerBean;
import com.cydarel.house.bean.BrokerIsCollectBean;
import com.cydarel.house.bean.BrokersGoodsCountBean;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.GoodsDetailesBean;
import com.cydarel.house.bean.SearchGroundBean;
import com.cydarel.house.bean.SearchHouseBean;
import com.cydarel.house.bean.SystemMsgBean;
import com.cydarel.house.bean.UserInfo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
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
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<GoodsDetailesBean>> getDetail(@Field("service") String service, @Field("method") String method,
                                                         @Field("goods_id") String goodsId);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> addCollect(@Field("service") String service, @Field("method") String method,
                                                  @Field("goods_id") String goodsId);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> deleteCollect(@Field("service") String service, @Field("method") String method,
                                                     @Field("goods_id") String goodsId);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> addReserve(@Field("service") String service, @Field("method") String method,
                                                  @Field("goods_id") String goodsId, @Field("agent_id") String agentId);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<BrokersGoodsCountBean>> getUserGoodsTotal(@Field("service") String service, @Field("method") String method,
                                                                     @Field("type") String type, @Field("agent_id") String agentId);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> addBrokersCollect(@Field("service") String service, @Field("method") String method,
                                                         @Field("agent_id") String agentId);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> deleteBrokersCollect(@Field("service") String service, @Field("method") String method,
                                                            @Field("agent_id") String agentId);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<BrokerIsCollectBean>> isCollectAgent(@Field("service") String service, @Field("method") String method,
                                                                @Field("agent_id") String agentId);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SearchHouseBean>> getSearchBrokerHouse(@Field("service") String service, @Field("method") String method,
                                                                  @Field("type") String type, @Field("publish_uid") String publishUid,
                                                                  @Field("agent_id") String agentId, @Field("page") String page,
                                                                  @Field("size") String size);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SearchGroundBean>> getSearchBrokerGround(@Field("service") String service, @Field("method") String method,
                                                                    @Field("publish_uid") String publishUid, @Field("agent_id") String agentId,
                                                                    @Field("page") String page, @Field("size") String size);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<AreaBean>> getSearchArea(@Field("service") String service, @Field("method") String method);

    /** The fields hold service, method and the filters. */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<BrokerBean>> getAgentList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SystemMsgBean>> getSystemMessageList(@Field("service") String service, @Field("method") String method);


    // ---- lists and searches (issue 6)


    // ---- publishing and pay (issue 7)


    // ---- my goods, collections, reservations (issue 8)


    // ---- home, news (issue 9)

}
