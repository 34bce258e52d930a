/*
 * Declares the app's Retrofit calls to a single endpoint: every method posts to the relative path
 * api and returns an RxJava Observable of GankBaseBean around that call's payload type. Most calls
 * are form-encoded, taking service and method first and then their own String fields. getAgentList
 * and getMyGoods instead take the whole form as one FieldMap, in which Retrofit rejects null
 * values. The three upload calls are multipart and have no service or method parameter of their
 * own. The URL is the same for every call, so only the request body differs from one call to the
 * next.
 */
package com.cydarel.house.api;

import com.cydarel.house.base.GankBaseBean;
import com.cydarel.house.bean.AllTypeBean;
import com.cydarel.house.bean.AppInfoBean;
import com.cydarel.house.bean.AreaBean;
import com.cydarel.house.bean.BrokerBean;
import com.cydarel.house.bean.BrokerIsCollectBean;
import com.cydarel.house.bean.BrokersGoodsCountBean;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.GoodsCountBean;
import com.cydarel.house.bean.GoodsDetailesBean;
import com.cydarel.house.bean.InforBean;
import com.cydarel.house.bean.IssueBean;
import com.cydarel.house.bean.LoadImageBean;
import com.cydarel.house.bean.LoadVideoBean;
import com.cydarel.house.bean.LoginBean;
import com.cydarel.house.bean.MainDateBean;
import com.cydarel.house.bean.MyGoodsBean;
import com.cydarel.house.bean.PayBean;
import com.cydarel.house.bean.PayPriceBean;
import com.cydarel.house.bean.SearchGroundBean;
import com.cydarel.house.bean.SearchGroundConfigBean;
import com.cydarel.house.bean.SearchHouseBean;
import com.cydarel.house.bean.SearchHouseConfigBean;
import com.cydarel.house.bean.SearchSecondHandBean;
import com.cydarel.house.bean.SearchSecondHandConfigBean;
import com.cydarel.house.bean.SystemMsgBean;
import com.cydarel.house.bean.UserInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The server's calls. Each names itself with the form fields service and method.
 */
public interface ApiService {

    /**
     * Sends the push registration id in the field jpush_id. Like every call here, nothing is
     * posted until the Observable is subscribed, and each new subscription posts again.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> bindJPush(@Field("service") String service, @Field("method") String method,
                                                 @Field("jpush_id") String jpushId);

    /**
     * Takes only service and method. On an HTTP error status the Observable ends with an error
     * instead of emitting; otherwise it emits one GankBaseBean and completes.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<AppInfoBean>> getNewAppInfo(@Field("service") String service, @Field("method") String method);

    /**
     * No form field names the user; it has the same call shape as getNewAppInfo and differs only
     * in payload type and the service and method strings passed in.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<UserInfo>> getUserInfo(@Field("service") String service, @Field("method") String method);

    // ---- account

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> getLoginCode(@Field("service") String service, @Field("method") String method,
                                                    @Field("mobile") String mobile, @Field("type") String type,
                                                    @Field("area_code") String areaCode);

    /**
     * For password login, mobile, password and area_code go as url-encoded body fields, and the
     * reply is typed LoginBean like the other login calls below.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<LoginBean>> getLoginByPassword(@Field("service") String service, @Field("method") String method,
                                                          @Field("mobile") String mobile, @Field("password") String password,
                                                          @Field("area_code") String areaCode);

    /**
     * Same fields as getLoginByPassword except that code replaces password; the mobile and
     * area_code pair is the same one getLoginCode takes.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<LoginBean>> getLoginByMobileCode(@Field("service") String service, @Field("method") String method,
                                                            @Field("mobile") String mobile, @Field("code") String code,
                                                            @Field("area_code") String areaCode);

    /**
     * Sends no phone number at all: only openid and platform go with service and method, and the
     * reply is the same LoginBean type.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<LoginBean>> getLoginByThird(@Field("service") String service, @Field("method") String method,
                                                       @Field("openid") String openid, @Field("platform") String platform);

    /**
     * Sends the phone, its code and the new password in one request; unlike the login calls, its
     * reply is typed EmptyBean rather than LoginBean.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> getRegist(@Field("service") String service, @Field("method") String method,
                                                 @Field("mobile") String mobile, @Field("code") String code,
                                                 @Field("password") String password, @Field("area_code") String areaCode);

    /**
     * Joins the third-party pair openid and platform with the phone fields of the code login, and
     * returns LoginBean like the logins.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<LoginBean>> getBindPhone(@Field("service") String service, @Field("method") String method,
                                                    @Field("openid") String openid, @Field("platform") String platform,
                                                    @Field("mobile") String mobile, @Field("code") String code,
                                                    @Field("area_code") String areaCode);

    /**
     * Sends code and password but no mobile or area_code, unlike getRegist.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> getSetPassword(@Field("service") String service, @Field("method") String method,
                                                      @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> setUserInfo(@Field("service") String service, @Field("method") String method,
                                                   @Field("nickname") String nickname, @Field("avatar") String avatar,
                                                   @Field("sex") String sex, @Field("birth") String birth,
                                                   @Field("province_id") String provinceId, @Field("city_id") String cityId,
                                                   @Field("county_id") String countyId);

    /**
     * Takes only service and method; the reply shares the AreaBean type with getSearchArea further
     * down.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<AreaBean>> getArea(@Field("service") String service, @Field("method") String method);

    /**
     * Multipart upload of one file part plus text parts from params. A null img part is skipped,
     * while a null value inside params makes Retrofit throw IllegalArgumentException when the
     * request is created.
     */
    @Multipart
    @POST("api")
    Observable<GankBaseBean<LoadImageBean>> getUpLoadImage(@Part MultipartBody.Part img,
                                                          @PartMap Map<String, RequestBody> params);


    // ---- details, brokers, chat
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<GoodsDetailesBean>> getDetail(@Field("service") String service, @Field("method") String method,
                                                         @Field("goods_id") String goodsId);

    /**
     * Takes only goods_id and has the same signature as deleteCollect, so the service and method
     * strings passed in are what set the two apart in the request.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> addCollect(@Field("service") String service, @Field("method") String method,
                                                  @Field("goods_id") String goodsId);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> deleteCollect(@Field("service") String service, @Field("method") String method,
                                                     @Field("goods_id") String goodsId);

    /**
     * Sends two ids: goods_id for the listing and agent_id for the broker.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> addReserve(@Field("service") String service, @Field("method") String method,
                                                  @Field("goods_id") String goodsId, @Field("agent_id") String agentId);

    /**
     * Counts for one broker, chosen by agent_id and narrowed by type; its reply type is
     * BrokersGoodsCountBean, not the GoodsCountBean of getMyGoodsTotal.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<BrokersGoodsCountBean>> getUserGoodsTotal(@Field("service") String service, @Field("method") String method,
                                                                     @Field("type") String type, @Field("agent_id") String agentId);

    /**
     * Same single agent_id field as deleteBrokersCollect and isCollectAgent; among the three only
     * the Java method, the payload type and the service and method strings differ.
     */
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

    /**
     * Paged list. page and size are strings like every field here, so numbers are converted first;
     * for example, page 1 and size 10 are sent as "1" and "10".
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SearchHouseBean>> getSearchBrokerHouse(@Field("service") String service, @Field("method") String method,
                                                                  @Field("type") String type, @Field("publish_uid") String publishUid,
                                                                  @Field("agent_id") String agentId, @Field("page") String page,
                                                                  @Field("size") String size);

    /**
     * Same as getSearchBrokerHouse without the type field, with SearchGroundBean as the reply
     * type.
     */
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

    /**
     * Has no page or size fields, unlike the other list calls.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SystemMsgBean>> getSystemMessageList(@Field("service") String service, @Field("method") String method);


    // ---- lists and searches

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SearchHouseBean>> getsearch(@Field("service") String service, @Field("method") String method,
                                                        @Field("source_type") String sourceType, @Field("title") String title,
                                                        @Field("province_id") String provinceId, @Field("city_id") String cityId,
                                                        @Field("country_id") String countryId, @Field("type") String type,
                                                        @Field("property") String property, @Field("section") String section,
                                                        @Field("hall") String hall, @Field("toilet") String toilet,
                                                        @Field("price_grade") String priceGrade, @Field("page") String page,
                                                        @Field("size") String size);

    /**
     * Uses the filter set of getsearch minus title and property, plus matching and size_grade. A
     * null filter is left out of the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SearchHouseBean>> getsearchForYou(@Field("service") String service, @Field("method") String method,
                                                              @Field("source_type") String sourceType, @Field("province_id") String provinceId,
                                                              @Field("city_id") String cityId, @Field("country_id") String countryId,
                                                              @Field("type") String type, @Field("section") String section,
                                                              @Field("hall") String hall, @Field("toilet") String toilet,
                                                              @Field("price_grade") String priceGrade, @Field("page") String page,
                                                              @Field("size") String size, @Field("matching") String matching,
                                                              @Field("size_grade") String sizeGrade);

    /**
     * Takes no filters; its SearchHouseConfigBean reply is a separate type from the
     * SearchHouseBean lists that getsearch and getsearchForYou return.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SearchHouseConfigBean>> getSearchHouse(@Field("service") String service, @Field("method") String method);

    /**
     * Paged like the other lists, with type and recommend_type as its only filters, and it reuses
     * SearchHouseBean as its reply type.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SearchHouseBean>> getRecommendList(@Field("service") String service, @Field("method") String method,
                                                               @Field("type") String type, @Field("recommend_type") String recommendType,
                                                               @Field("page") String page, @Field("size") String size);

    /**
     * new_grade takes the place of the house filters section, hall and toilet, while title, the
     * place ids, type, price_grade and paging match getsearch.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SearchSecondHandBean>> getSecondHandsearch(@Field("service") String service, @Field("method") String method,
                                                                       @Field("title") String title, @Field("province_id") String provinceId,
                                                                       @Field("city_id") String cityId, @Field("country_id") String countryId,
                                                                       @Field("type") String type, @Field("new_grade") String newGrade,
                                                                       @Field("price_grade") String priceGrade, @Field("page") String page,
                                                                       @Field("size") String size);

    /**
     * Filter options come back typed SearchSecondHandConfigBean; houses, second-hand goods and
     * land each have such a call of their own.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SearchSecondHandConfigBean>> getSearchSecondHand(@Field("service") String service, @Field("method") String method);

    /**
     * Keeps property and drops new_grade; otherwise it sends the same filters as
     * getSecondHandsearch.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SearchGroundBean>> getGroundsearch(@Field("service") String service, @Field("method") String method,
                                                               @Field("title") String title, @Field("province_id") String provinceId,
                                                               @Field("city_id") String cityId, @Field("country_id") String countryId,
                                                               @Field("type") String type, @Field("property") String property,
                                                               @Field("price_grade") String priceGrade, @Field("page") String page,
                                                               @Field("size") String size);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SearchGroundConfigBean>> getSearchLand(@Field("service") String service, @Field("method") String method);


    // ---- publishing and pay
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<PayPriceBean>> getServicePrice(@Field("service") String service, @Field("method") String method);

    /**
     * service_id is a form field of its own, separate from the service field that names the call;
     * goods_id and pay_method complete the request.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<PayBean>> getPublishPayInfo(@Field("service") String service, @Field("method") String method,
                                                       @Field("service_id") String serviceId, @Field("goods_id") String goodsId,
                                                       @Field("pay_method") String payMethod);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<AllTypeBean>> getAllType(@Field("service") String service, @Field("method") String method);

    /**
     * Each element of imgs becomes its own part in one multipart body, so several files go up in a
     * single request, and an empty list sends only the params parts.
     */
    @Multipart
    @POST("api")
    Observable<GankBaseBean<LoadImageBean>> getUpLoadImges(@Part List<MultipartBody.Part> imgs,
                                                          @PartMap Map<String, RequestBody> params);

    /**
     * Single-file counterpart for video, typed LoadVideoBean; params follows the same null-value
     * rule as in getUpLoadImage.
     */
    @Multipart
    @POST("api")
    Observable<GankBaseBean<LoadVideoBean>> getUpLoadVideo(@Part MultipartBody.Part video,
                                                          @PartMap Map<String, RequestBody> params);

    /**
     * img and video are plain string fields here, so no file data goes with this request. lat and
     * lng are strings too, so coordinates are formatted before the call. The reply is typed
     * IssueBean.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<IssueBean>> addGoods(@Field("service") String service, @Field("method") String method,
                                                @Field("type") String type, @Field("title") String title,
                                                @Field("province_id") String provinceId, @Field("city_id") String cityId,
                                                @Field("country_id") String countryId, @Field("address") String address,
                                                @Field("size") String size, @Field("source_type") String sourceType,
                                                @Field("section") String section, @Field("hall") String hall,
                                                @Field("toilet") String toilet, @Field("floor") String floor,
                                                @Field("decoration") String decoration, @Field("property") String property,
                                                @Field("matching") String matching, @Field("price") String price,
                                                @Field("describe") String describe, @Field("img") String img,
                                                @Field("video") String video, @Field("agent_id") String agentId,
                                                @Field("car_space") String carSpace, @Field("lat") String lat,
                                                @Field("lng") String lng, @Field("deposit") String deposit);

    /**
     * A shorter field set than addGoods, with no source_type, room counts, floor, decoration,
     * matching, car_space or deposit; lat and lng are kept.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<IssueBean>> addGroundGoods(@Field("service") String service, @Field("method") String method,
                                                      @Field("type") String type, @Field("price") String price,
                                                      @Field("size") String size, @Field("property") String property,
                                                      @Field("province_id") String provinceId, @Field("city_id") String cityId,
                                                      @Field("country_id") String countryId, @Field("address") String address,
                                                      @Field("title") String title, @Field("describe") String describe,
                                                      @Field("img") String img, @Field("video") String video,
                                                      @Field("agent_id") String agentId, @Field("lat") String lat,
                                                      @Field("lng") String lng);

    /**
     * Has neither video nor agent_id, and new_grade stands in place of size and property.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<IssueBean>> addSecondHandGoods(@Field("service") String service, @Field("method") String method,
                                                          @Field("type") String type, @Field("price") String price,
                                                          @Field("new_grade") String newGrade, @Field("province_id") String provinceId,
                                                          @Field("city_id") String cityId, @Field("country_id") String countryId,
                                                          @Field("address") String address, @Field("title") String title,
                                                          @Field("describe") String describe, @Field("img") String img,
                                                          @Field("lat") String lat, @Field("lng") String lng);


    // ---- my goods, collections, reservations
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<GoodsCountBean>> getMyGoodsTotal(@Field("service") String service, @Field("method") String method);

    /** The fields hold service, method, type (houses only), page and size. */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<MyGoodsBean>> getMyGoods(@FieldMap Map<String, String> fields);

    /**
     * Only this overload sends the status field; the overload below takes just goods_id, and Java
     * picks between them by argument count.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> editGoodsStatus(@Field("service") String service, @Field("method") String method,
                                                       @Field("goods_id") String goodsId, @Field("status") String status);

    /** Without a status: the delete call. */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> editGoodsStatus(@Field("service") String service, @Field("method") String method,
                                                       @Field("goods_id") String goodsId);

    /**
     * Same fields as addGoods plus goods_id and total_floor, but the reply is typed EmptyBean
     * instead of IssueBean.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> editeGoods(@Field("service") String service, @Field("method") String method,
                                                  @Field("type") String type, @Field("title") String title,
                                                  @Field("province_id") String provinceId, @Field("city_id") String cityId,
                                                  @Field("country_id") String countryId, @Field("address") String address,
                                                  @Field("size") String size, @Field("source_type") String sourceType,
                                                  @Field("section") String section, @Field("hall") String hall,
                                                  @Field("toilet") String toilet, @Field("floor") String floor,
                                                  @Field("total_floor") String totalFloor, @Field("decoration") String decoration,
                                                  @Field("property") String property, @Field("matching") String matching,
                                                  @Field("price") String price, @Field("describe") String describe,
                                                  @Field("img") String img, @Field("video") String video,
                                                  @Field("agent_id") String agentId, @Field("car_space") String carSpace,
                                                  @Field("goods_id") String goodsId, @Field("lat") String lat,
                                                  @Field("lng") String lng, @Field("deposit") String deposit);

    /**
     * Sends the fields of addGroundGoods plus goods_id, with the same change of reply type to
     * EmptyBean.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> editGroundGoods(@Field("service") String service, @Field("method") String method,
                                                       @Field("type") String type, @Field("price") String price,
                                                       @Field("size") String size, @Field("property") String property,
                                                       @Field("province_id") String provinceId, @Field("city_id") String cityId,
                                                       @Field("country_id") String countryId, @Field("address") String address,
                                                       @Field("title") String title, @Field("describe") String describe,
                                                       @Field("img") String img, @Field("video") String video,
                                                       @Field("goods_id") String goodsId, @Field("agent_id") String agentId,
                                                       @Field("lat") String lat, @Field("lng") String lng);

    /**
     * Sends the fields of addSecondHandGoods plus goods_id.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<EmptyBean>> editSecondGoods(@Field("service") String service, @Field("method") String method,
                                                       @Field("type") String type, @Field("price") String price,
                                                       @Field("new_grade") String newGrade, @Field("province_id") String provinceId,
                                                       @Field("city_id") String cityId, @Field("country_id") String countryId,
                                                       @Field("address") String address, @Field("title") String title,
                                                       @Field("describe") String describe, @Field("img") String img,
                                                       @Field("goods_id") String goodsId, @Field("lat") String lat,
                                                       @Field("lng") String lng);

    /**
     * Shares MyGoodsBean with getMyGoods but takes fixed type, page and size fields rather than a
     * map.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<MyGoodsBean>> myCollect(@Field("service") String service, @Field("method") String method,
                                                   @Field("type") String type, @Field("page") String page,
                                                   @Field("size") String size);

    /**
     * Collected brokers come back as BrokerBean, the same type getAgentList returns, paged by page
     * and size only.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<BrokerBean>> myBrokerCollect(@Field("service") String service, @Field("method") String method,
                                                        @Field("page") String page, @Field("size") String size);

    /**
     * The reply shares GoodsCountBean with getMyGoodsTotal and myReserveTotal; the three differ
     * only in Java name and the service and method strings.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<GoodsCountBean>> getMyCollectTotal(@Field("service") String service, @Field("method") String method);

    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<GoodsCountBean>> myReserveTotal(@Field("service") String service, @Field("method") String method);

    /**
     * Reserved listings come back as SearchHouseBean, the search-list type, filtered by type and
     * paged.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<SearchHouseBean>> getYuYueHouse(@Field("service") String service, @Field("method") String method,
                                                           @Field("type") String type, @Field("page") String page,
                                                           @Field("size") String size);


    // ---- home, news
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<MainDateBean>> getIndex(@Field("service") String service, @Field("method") String method);

    /**
     * Paged news list that also sends device_id; the one-article getDetail below sends device_id
     * too, alongside id.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<InforBean>> getInfosList(@Field("service") String service, @Field("method") String method,
                                                    @Field("page") String page, @Field("size") String size,
                                                    @Field("device_id") String deviceId);

    /** With the reading device: one news article. */
    @FormUrlEncoded
    @POST("api")
    Observable<GankBaseBean<InforBean.RetBean>> getDetail(@Field("service") String service, @Field("method") String method,
                                                         @Field("id") String id, @Field("device_id") String deviceId);

}
