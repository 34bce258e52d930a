/*
 * Shows the detail page of one listing of three kinds, chosen by ptype, with its data fetched
 * through HouseDetailsPresenter. initialize reads goods_id and ptype from the intent, picks the
 * service endpoint and sets up a map that cannot be panned or zoomed. onResume then requests the
 * detail, and the presenter answers through setGoodsDetailSucess. That method fills the section
 * for the listing's ptype and stores the title, contact and coordinate fields that the click
 * handlers read later. A scroll listener fades the header in through setShouCang, and collecting,
 * reserving, chatting, calling and sharing all start from onViewClicked.
 */
package com.cydarel.house.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.cydarel.house.R;
import com.cydarel.house.app.Constants;
import com.cydarel.house.banner.FlyBanner;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.bean.AgentInfoBean;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.GoodsDetailesBean;
import com.cydarel.house.bean.UserInfo;
import com.cydarel.house.huanxin.help.DemoModel;
import com.cydarel.house.ui.iview.IHouseDetailsView;
import com.cydarel.house.ui.presenter.HouseDetailsPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.GoogleMapUtil;
import com.cydarel.house.utils.ImageUtil;
import com.cydarel.house.widget.PhoneDialog;
import com.hyphenate.easeui.domain.EaseUser;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.BitmapUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.SPUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements IHouseDetailsView so the presenter can hand back detail, collect and reserve results.
 * The private fields below are set from those callbacks and read by onViewClicked and the map
 * click.
 */
public class HouseDetailsActivity extends ToolbarActivity<HouseDetailsPresenter> implements IHouseDetailsView {

    private String avatar;
    /**
     * Sub-kind from the detail response. For ptype 1, types 1 and 2 show a total price with a unit
     * price, and type 3 shows a monthly price with a deposit.
     */
    private int type;
    private int goods_id;
    /**
     * mobile starts empty, and the phone case skips its dialog while it is empty, so calling only
     * works after a detail response sets a number. title and describe fill the share card.
     */
    private String describe, title, mobile = "";
    private String talk_id;
    private String nickname;
    /**
     * Both stay 0.0 until a response with coordinates is shown, and the map click passes whatever
     * they hold to MapActivity.
     */
    private double lat, lng;
    /**
     * 0 means not collected and any other value means collected. It picks the collect icon and
     * decides whether a tap adds or deletes the collection.
     */
    private int is_collect;
    /**
     * Null until a detail response carries one. While it is null, reservations are not sent and
     * the broker page is not opened.
     */
    private AgentInfoBean agent_info;
    private int agent_id;
    @BindView(R.id.banner)
    FlyBanner banner;
    @BindView(R.id.tv_title_house)
    TextView tvTitleHouse;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.iv_broker_img)
    ImageView ivBrokerImg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_brokers_name)
    TextView tvBrokersName;
    @BindView(R.id.tv_broker_company)
    TextView tvBrokerCompany;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_Type)
    TextView tvType;
    @BindView(R.id.tv_acreage)
    TextView tvAcreage;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_carport)
    TextView tvCarport;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tv_decoration)
    TextView tvDecoration;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_broker)
    LinearLayout llBroker;
    @BindView(R.id.ll_house_item)
    LinearLayout llHouseItem;
    @BindView(R.id.ll_ground_item)
    LinearLayout llGroundItem;
    @BindView(R.id.ll_secondhand_item)
    LinearLayout llSecondhandItem;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;
    @BindView(R.id.ll_onLine)
    LinearLayout llOnLine;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_total_price_ground)
    TextView tvTotalPriceGround;
    @BindView(R.id.tv_unit_price_ground)
    TextView tvUnitPriceGround;
    @BindView(R.id.tv_price_unit_ground)
    TextView tvPriceUnitGround;
    @BindView(R.id.tv_acreage_ground)
    TextView tvAcreageGround;
    @BindView(R.id.tv_type_ground)
    TextView tvTypeGround;
    @BindView(R.id.tv_property_ground)
    TextView tvPropertyGround;
    @BindView(R.id.tv_price_secondhand)
    TextView tvPriceSecondhand;
    @BindView(R.id.tv_newold_secondhand)
    TextView tvNewoldSecondhand;
    @BindView(R.id.tv_type_secondhand)
    TextView tvTypeSecondhand;
    @BindView(R.id.tv_unitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.sl_view)
    ScrollView slView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.ll_yueyue)
    LinearLayout llYueyue;
    @BindView(R.id.ll_left_property)
    LinearLayout llLeftProperty;
    @BindView(R.id.ll_rigth_price)
    LinearLayout llRigthPrice;
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Taken once from mMapView in initialize. setGoodsDetailSucess adds the marker and the tile
     * overlay to it.
     */
    private AMap map;
    /**
     * Replaced by the comma-split facility names. Arrays.asList gives a fixed-size list.
     */
    private List<String> machingList = new ArrayList<>();
    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.ll_detail_house)
    LinearLayout llDetailHouse;
    @BindView(R.id.ll_detail_ground)
    LinearLayout llDetailGround;
    @BindView(R.id.ll_detail_seondhand)
    LinearLayout llDetailSeondhand;
    /**
     * Endpoint picked from the intent's ptype in initialize and passed to every getDetail call. It
     * stays null when ptype is not 1, 2 or 3.
     */
    String service;
    /**
     * Listing kind: 1 uses the house views, 2 the ground views and 3 the second-hand views. It is
     * first read from the intent and then overwritten by each detail response.
     */
    private int ptype;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_details;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Returns no builder. The page relies on the rl_title bar from its own layout, whose back,
        // share and collect icons setShouCang restyles.
        return null;
    }

    @Override
    protected void initialize() {
        // Bundle.getInt yields 0 for a missing key, so without extras both goods_id and ptype stay
        // 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            goods_id = extras.getInt("goods_id");
            ptype = extras.getInt("ptype");
        }
        //根据类型进入不同查询接口
        if (ptype == 1) {
            service = Constants.goods_HouseGoods;
        } else if (ptype == 2) {
            service = Constants.goods_landGoods;
        } else if (ptype == 3) {
            service = Constants.goods_otherGoods;
        }
        // Every scroll of slView runs setShouCang again, so the header opacity follows the scroll
        // offset.
        slView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                setShouCang();
            }
        });
        // The MapView needs onCreate before getMap is used. onResume, onPause and onDestroy below
        // pass on the rest of the lifecycle.
        mMapView.onCreate(bundle);
        if (map == null) {
            map = mMapView.getMap();
        }
        // 禁用缩放按钮和所有手势
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setAllGesturesEnabled(false);
        // 点击地图打开地图页面
        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Sends the stored lat and lng, which are 0.0 if no response with coordinates has
                // arrived yet.
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", lat);
                bundle.putDouble("lng", lng);
                ActivityUtils.JumpTo(getActivity(), MapActivity.class, bundle);
            }
        });
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {// 对marker标注点点击响应事件
            @Override
            public boolean onMarkerClick(Marker marker) {
                //隐藏 默认标注窗口
                marker.setInfoWindowEnable(false);
                // Returning false leaves the map's default marker click handling in place.
                return false;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ToastUtil.s("");
    }

    /**
     * Fades the header from transparent to opaque white while slView scrolls through the first
     * titleHeight pixels. At the two ends it also swaps the back, share and collect icons between
     * white and dark versions. Example: with titleHeight 120 and scrollY 60 the alpha is
     * (int)(60/120*255) = 127. In the middle range only the colours change, so the icons keep what
     * the last end state set. If rlTitle has height 0, any positive scroll skips the middle branch
     * and goes straight to opaque.
     */
    private void setShouCang() {
        float scrollY = slView.getScrollY();
        float titleHeight = rlTitle.getHeight();
        if (scrollY <= 0) {
            rlTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tv_title.setTextColor(Color.argb(0, 74, 74, 74));
            ivShare.setImageResource(R.mipmap.share_white);
            tv_title.setText("详情");
            // A collected listing shows the yellow icon at either end; only the uncollected icon
            // changes between white and black.
            if (is_collect == 0) {
                ivShoucang.setImageResource(R.mipmap.collect_white);
            } else {
                ivShoucang.setImageResource(R.mipmap.collect_yellow);
            }
            ivBack.setImageResource(R.mipmap.back_white);
        } else if (scrollY > 0 && scrollY <= titleHeight) {
            tv_title.setText("详情");
            tv_title.setTextColor(Color.argb((int) ((scrollY / titleHeight) * 255), 74, 74, 74));
            rlTitle.setBackgroundColor(Color.argb((int) ((scrollY / titleHeight) * 255), 255, 255, 255));
        } else {
            rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tv_title.setTextColor(Color.argb(255, 74, 74, 74));
            ivShare.setImageResource(R.mipmap.share_black);
            tv_title.setText("详情");
            if (is_collect == 0) {
                ivShoucang.setImageResource(R.mipmap.collect_black);
            } else {
                ivShoucang.setImageResource(R.mipmap.collect_yellow);
            }
            ivBack.setImageResource(R.mipmap.back);
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player manager reports that it handled back, the activity stays open.
        // Otherwise back finishes the activity as usual.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the current video player each time the page leaves the screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * A single handler serves the header icons and the bottom bar. Collect, reserve and online
     * chat send a logged-out user to LoginActivity instead.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_shoucang, R.id.ll_yueyue, R.id.ll_onLine, R.id.ll_phone, R.id.ll_broker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // title is only set by a detail response, so tapping share does nothing before the
                // page has loaded.
                if (EmptyUtil.isNotEmpty(title)) {
                    // The card links to the fixed Constants.SHAR_URL rather than to a per-listing
                    // address, and carries the listing title, description and a bundled thumbnail.
                    UMWeb web = new UMWeb(Constants.SHAR_URL);
                    if (!TextUtils.isEmpty(title)) {
                        web.setTitle(title);
                        web.setDescription(describe);
                    }
                    Bitmap b = BitmapUtil.drawableToBitmap(getResources().getDrawable(R.drawable.share_detail_icon));
                    web.setThumb(new UMImage(getContext(), b));
                    // Offers only the WEIXIN and WEIXIN_CIRCLE targets, and the callback ignores
                    // every outcome.
                    new ShareAction(getActivity())
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                }
                            }).open();
                }
                break;
            case R.id.iv_shoucang:
                if (SPUtil.isLogin()) {
                    // The success callbacks flip is_collect, so the next tap takes the other
                    // branch.
                    if (is_collect == 0) {
                        getPresenter().addCollect(this, goods_id);
                    } else {
                        getPresenter().deleteCollect(this, goods_id);
                    }
                } else {
                    ActivityUtils.JumpTo(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_yueyue:
                if (SPUtil.isLogin()) {
                    View popView = LayoutInflater.from(this).inflate(R.layout.pop_yuyue, null);
                    ImageView ivClose = popView.findViewById(R.id.iv_close);
                    ImageView ivYuyue = popView.findViewById(R.id.iv_yuyue);
                    //创建并显示popWindow
                    final CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(popView)
                            .enableBackgroundDark(true)
                            .setBgDarkAlpha(0.5f)
                            .setOutsideTouchable(true)
                            .create()
                            .showAtLocation(llYueyue, Gravity.CENTER, 0, 0);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCustomPopWindow.dissmiss();
                        }
                    });
                    ivYuyue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without agent info no reservation is sent, but the popup still
                            // closes.
                            if (agent_info != null) {
                                // On success the presenter answers through setAddReserveSucess.
                                getPresenter().addReserve(HouseDetailsActivity.this, goods_id, agent_info.getId());
                            }
                            mCustomPopWindow.dissmiss();
                        }
                    });
                } else {
                    ActivityUtils.JumpTo(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_onLine:
                if (SPUtil.isLogin()) {
                    //开启聊天界面
                    EaseUser easeUser = new EaseUser(talk_id);
                    easeUser.setNickname(nickname);
                    easeUser.setAvatar(avatar);
                    //保存用户信息
                    new DemoModel(getActivity()).saveContact(easeUser);
                    // The userId and name extras come from fields set by the last detail response:
                    // the agent's for ptype 1 and 2, and the poster's own for ptype 3.
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userId", talk_id);//对方环信id
                    intent.putExtra("name", nickname);
                    startActivity(intent);
                } else {
                    ActivityUtils.JumpTo(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_phone:
                // The dialog is skipped while no number is known.
                if (EmptyUtil.isNotEmpty(mobile)) {
                    new PhoneDialog()
                            .Builder(getContext())
                            .setContent(mobile)
                            .setPhoneOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ACTION_CALL dials the number directly instead of opening the
                                    // dialer, and ActivityUtils.startCall launches the intent.
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + mobile);
                                    intent.setData(data);
                                    ActivityUtils.startCall(HouseDetailsActivity.this, intent);
                                }
                            })
                            .setCancleOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .show();
                }
                break;
            case R.id.ll_broker:
                Bundle bundle = new Bundle();
                // Opens the broker page only when agent_info exists, passing it as a Serializable
                // extra.
                if (agent_info != null) {
                    bundle.putSerializable("agent_info", agent_info);
                    ActivityUtils.JumpTo(getActivity(), BrokerDetailsActivity.class, bundle);
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks guard the MapView forwarding in each of the lifecycle methods below.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        // The detail is requested on every resume, so coming back from login, chat or the broker
        // page refreshes is_collect and the rest of the page.
        getPresenter().getDetail(this, service, "getDetail",goods_id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Applies one detail response in a fixed order. It sets the state fields first, then the
     * banner, then the section for ptype, and last the map marker if coordinates exist.
     */
    @Override
    public void setGoodsDetailSucess(GoodsDetailesBean bean) {
        agent_info = bean.getAgent_info();
        is_collect = bean.getIs_collect();
        // Called here so the collect icon matches the new is_collect at the current scroll
        // position.
        setShouCang();
        type = bean.getType();
        // The response's ptype now decides which sections are shown below, while service keeps the
        // endpoint picked in initialize.
        ptype = bean.getPtype();
        //轮播图
        ArrayList<String> images = new ArrayList<>();
        //视频播放地址 添加到第一位
        String video_url = bean.getVideo_url();
        // A video URL, when present, becomes banner entry 0. For example, a video plus two
        // pictures gives three entries, with the pictures at positions 1 and 2.
        if (!EmptyUtil.isEmpty(video_url)) {
            images.add(video_url);
        }
        List<GoodsDetailesBean.PicBean> pic = bean.getPic();
        if (pic != null) {
            for (int i = 0; i < pic.size(); i++) {
                images.add(pic.get(i).getPic());
            }
        }
        banner.setImagesUrl(images, getContext());
        // Auto-play is stopped so the banner stays on the entry the user chose.
        banner.stopAutoPlay();
        banner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens a preview of the URL at that position in images, so the positions match
                // the banner's order.
                ImagePreview.getInstance()
                        .setContext(HouseDetailsActivity.this)
                        .setImage(images.get(position))
                        .start();
            }
        });
        tvTitleHouse.setText(bean.getTitle());
        title = bean.getTitle();
        describe = bean.getDescribe();
        // The logged-in user is stored under "userinfo". Only the ptype 3 branch reads it.
        UserInfo userInfo = (UserInfo) SPUtil.getSerializableObject("userinfo");
        if (ptype == 1) {
            //基本信息
            llBroker.setVisibility(View.VISIBLE);
            llYueyue.setVisibility(View.VISIBLE);
            llHouseItem.setVisibility(View.VISIBLE);
            llGroundItem.setVisibility(View.GONE);
            llSecondhandItem.setVisibility(View.GONE);
            //详细信息
            llDetailHouse.setVisibility(View.VISIBLE);
            llDetailGround.setVisibility(View.GONE);
            llDetailSeondhand.setVisibility(View.GONE);
            // Type 3 hides the property and price columns of the house summary.
            if (type == 3) {
                llLeftProperty.setVisibility(View.GONE);
                llRigthPrice.setVisibility(View.GONE);
            } else {
                llLeftProperty.setVisibility(View.VISIBLE);
                llRigthPrice.setVisibility(View.VISIBLE);
            }
            // Types 1 and 2 render the same way: a total per unit plus a unit price per ㎡, with no
            // deposit row.
            if (type == 1) {
                tvPriceUnit.setText("/套");
                tvPrice.setText(bean.getTotal_price());
                tvUnitPrice.setText("$" + bean.getUnit_price() + "/㎡");
                llDeposit.setVisibility(View.GONE);
            } else if (type == 2) {
                tvPriceUnit.setText("/套");
                tvPrice.setText(bean.getTotal_price());
                tvUnitPrice.setText("$" + bean.getUnit_price() + "/㎡");
                llDeposit.setVisibility(View.GONE);
            } else if (type == 3) {
                // Rent: the price is shown per month, the unit price is hidden and the deposit row
                // is shown instead.
                tvPriceUnit.setText("/月");
                tvPrice.setText(bean.getTotal_price());
                tvUnitPrice.setVisibility(View.GONE);
                llDeposit.setVisibility(View.VISIBLE);
                tvDeposit.setText("$" + bean.getDeposit());
            }
            String matching_name = bean.getMatching_name();
            if (EmptyUtil.isEmpty(matching_name)) {
                flowLayout.setVisibility(View.GONE);
            } else {
                // matching_name is a comma-separated list; for example "a,b,c" becomes three tags.
                machingList = Arrays.asList(matching_name.split(","));
                flowLayout.setVisibility(View.VISIBLE);
                flowLayout.setAdapter(new TagAdapter<String>(machingList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity())
                                .inflate(R.layout.tv_flow_item, flowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }
            // Shows the room, hall and bathroom counts; for example 3, 2 and 1 give "3室2厅1卫".
            tvType.setText(bean.getSection() + "室" + bean.getHall() + "厅" + bean.getToilet() + "卫");
            tvAcreage.setText(bean.getSize() + "㎡");
            tvHouseType.setText(bean.getSource_type_name());
            // A value of 0 shows the placeholder "- -", the same as a missing property or
            // decoration name below.
            if (bean.getCar_space() == 0) {
                tvCarport.setText("- -");
            } else {
                tvCarport.setText(bean.getCar_space() + "");
            }
            if (bean.getFloor() == 0) {
                tvFloor.setText("- -");
            } else {
                tvFloor.setText(bean.getFloor() + "");
            }
            if (EmptyUtil.isNotEmpty(bean.getProperty_name())) {
                tvProperty.setText(bean.getProperty_name());
            } else {
                tvProperty.setText("- -");
            }
            if (EmptyUtil.isNotEmpty(bean.getDecoration_name())) {
                tvDecoration.setText(bean.getDecoration_name());
            } else {
                tvDecoration.setText("- -");
            }
            // The address parts are joined without separators, starting with the province.
            tvAddress.setText(bean.getProvince_name() + bean.getCity_name() + bean.getCountry_name() + bean.getAddress());
            tvDescribe.setText(bean.getDescribe());
            // Chat and phone contact come from the agent. Without agent_info, these fields keep
            // their earlier values.
            if (bean.getAgent_info() != null) {
                tvBrokersName.setText(bean.getAgent_info().getReal_name());
                tvBrokerCompany.setText(bean.getAgent_info().getCompany_name());
                mobile = bean.getAgent_info().getMobile();
                avatar = bean.getAgent_info().getAvatar();
                talk_id = bean.getAgent_info().getTalk_id();
                nickname = bean.getAgent_info().getReal_name();
                ImageUtil.loadHeader(ivBrokerImg, avatar);
            }
            agent_id = bean.getAgent_id();
        } else if (ptype == 2) {
            llBroker.setVisibility(View.VISIBLE);
            // ptype 2 shows the broker row but hides the reservation button.
            llYueyue.setVisibility(View.GONE);
            //基本信息
            llHouseItem.setVisibility(View.GONE);
            llGroundItem.setVisibility(View.VISIBLE);
            llSecondhandItem.setVisibility(View.GONE);
            //详细信息
            llDetailHouse.setVisibility(View.GONE);
            llDetailGround.setVisibility(View.VISIBLE);
            llDetailSeondhand.setVisibility(View.GONE);
            // Prices are shown as the strings sent by the server.
            tvTotalPriceGround.setText(bean.getTotal_price());
            tvUnitPriceGround.setText(bean.getUnit_price());
            // Ground type 1 is priced per ㎡, and any other type per ㎡ per month.
            if (bean.getType() == 1) {
                tvPriceUnitGround.setText("/㎡");
            } else {
                tvPriceUnitGround.setText("/㎡(月)");
            }
            tvAcreageGround.setText(bean.getSize() + "㎡");
            tvTypeGround.setText("土地" + bean.getType_name());
            tvPropertyGround.setText(bean.getProperty_name());
            tvAddress.setText(bean.getProvince_name() + bean.getCity_name() + bean.getCountry_name() + bean.getAddress());
            tvDescribe.setText(bean.getDescribe());
            if (bean.getAgent_info() != null) {
                tvBrokersName.setText(bean.getAgent_info().getReal_name());
                tvBrokerCompany.setText(bean.getAgent_info().getCompany_name());
                mobile = bean.getAgent_info().getMobile();
                talk_id = bean.getAgent_info().getTalk_id();
                avatar = bean.getAgent_info().getAvatar();
                nickname = bean.getAgent_info().getReal_name();
                ImageUtil.loadHeader(ivBrokerImg, avatar);
            }
            agent_id = bean.getAgent_id();
        } else if (ptype == 3) {
            // ptype 3 has no broker row, so the contact is taken from the poster's own fields in
            // the response.
            llBroker.setVisibility(View.GONE);
            llYueyue.setVisibility(View.GONE);
            //基本信息
            llHouseItem.setVisibility(View.GONE);
            llGroundItem.setVisibility(View.GONE);
            llSecondhandItem.setVisibility(View.VISIBLE);
            //详细信息
            llDetailHouse.setVisibility(View.GONE);
            llDetailGround.setVisibility(View.GONE);
            llDetailSeondhand.setVisibility(View.VISIBLE);
            tvPriceSecondhand.setText(bean.getPrice());
            tvNewoldSecondhand.setText(bean.getNew_grade() + "成新");
            tvTypeSecondhand.setText(bean.getType_name());
            tvAddress.setText(bean.getProvince_name() + bean.getCity_name() + bean.getCountry_name() + bean.getAddress());
            tvDescribe.setText(bean.getDescribe());
            mobile = bean.getMobile();
            nickname = bean.getNickname();
            talk_id = bean.getTalk_id();
            avatar = bean.getAvatar();
            if (userInfo != null) {//自己发布的就不用聊天
                // Matching talk_id marks the user's own post. With no saved user, the bottom bar
                // keeps its current visibility.
                if (userInfo.getTalk_id().equals(bean.getTalk_id())) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        }
        // Goods published with no place picked have no coordinates, so the map keeps its default
        // view.
        if (EmptyUtil.isEmpty(bean.getLat()) || EmptyUtil.isEmpty(bean.getLng())) return;
        //显示地图
        lat = Double.parseDouble(bean.getLat());
        lng = Double.parseDouble(bean.getLng());
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.title("当前位置");
        options.visible(true);
        options.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.ease_icon_marka)));
        map.addMarker(options);
        // Centres on the listing at zoom level 10. The user cannot move the view because gestures
        // are turned off.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
        // 设置谷歌地图
        map.addTileOverlay(GoogleMapUtil.getGooleMapTileOverlayOptions());
    }

    /**
     * Sets the yellow icon directly, because a collected listing uses yellow at both scroll ends.
     */
    @Override
    public void setAddCollectSucess(EmptyBean bean) {
        is_collect = 1;
        ivShoucang.setImageResource(R.mipmap.collect_yellow);
    }

    /**
     * Back to not collected: setShouCang picks the white or dark outline icon from the scroll
     * position.
     */
    @Override
    public void setDeleteCollectSucess(EmptyBean bean) {
        is_collect = 0;
        setShouCang();
    }

    /**
     * Only shows a confirmation toast and changes nothing else on the page.
     */
    @Override
    public void setAddReserveSucess() {
        ToastUtil.s("预约成功！");
    }
}
