/*
 * Home screen of the app, built on RefreshFragment with MainFragmentPresenter. initEventAndData
 * creates the horizontal agent strip and the new-house and rental recommendation lists, each with
 * a tap handler that opens a detail screen. lazyLoad gets the home data from the "maindata" cache
 * when offline, or asks the presenter when online. Both paths end in initMainDate, which fills the
 * banner, the three adapters and the twelve recommendation title labels, so it needs the adapters
 * built first. onViewClicked sends taps on fixed views to other activities, passing int codes
 * under "type" and "recommend_type", and banner autoplay follows onStart and onStop.
 */
package com.cydarel.house.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydarel.house.R;
import com.cydarel.house.base.GlideImageLoader;
import com.cydarel.house.base.RefreshFragment;
import com.cydarel.house.bean.AgentInfoBean;
import com.cydarel.house.bean.MainDateBean;
import com.cydarel.house.cache.CacheManager;
import com.cydarel.house.manager.CustomGridLayoutManager;
import com.cydarel.house.ui.activity.BrokerDetailsActivity;
import com.cydarel.house.ui.activity.FindBrokersActivity;
import com.cydarel.house.ui.activity.FindHouseForYouActivity;
import com.cydarel.house.ui.activity.GroundItemActivity;
import com.cydarel.house.ui.activity.HouseDetailsActivity;
import com.cydarel.house.ui.activity.HouseItemActivity;
import com.cydarel.house.ui.activity.MapActivity;
import com.cydarel.house.ui.activity.RecommendActivity;
import com.cydarel.house.ui.activity.SearchActivity;
import com.cydarel.house.ui.activity.SecondHandItemActivity;
import com.cydarel.house.ui.iview.IMainView;
import com.cydarel.house.ui.presenter.MainFragmentPresenter;
import com.cydarel.house.ui.webView.WebViewActivity;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.cydarel.house.widget.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.utils.NetworkUtil;
import com.softgarden.baselibrary.utils.NumUtils;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends RefreshFragment<MainFragmentPresenter> implements IMainView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_location_address)
    LinearLayout llLocationAddress;
    @BindView(R.id.gl_button)
    GridLayout glButton;
    @BindView(R.id.tv_renthouse1)
    TextView tvRenthouse1;
    @BindView(R.id.tv_renthouse2)
    TextView tvRenthouse2;
    @BindView(R.id.tv_renthouse3)
    TextView tvRenthouse3;
    @BindView(R.id.tv_renthouse4)
    TextView tvRenthouse4;
    @BindView(R.id.tv_renthouse5)
    TextView tvRenthouse5;
    @BindView(R.id.tv_renthouse6)
    TextView tvRenthouse6;
    @BindView(R.id.ll_recommend_renthouse1)
    LinearLayout llRecommendRenthouse1;
    @BindView(R.id.ll_recommend_renthouse2)
    LinearLayout llRecommendRenthouse2;
    @BindView(R.id.ll_recommend_renthouse3)
    LinearLayout llRecommendRenthouse3;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_newhouse_title1)
    TextView tvNewhouseTitle1;
    @BindView(R.id.tv_newhouse_title2)
    TextView tvNewhouseTitle2;
    @BindView(R.id.tv_newhouse_title3)
    TextView tvNewhouseTitle3;
    @BindView(R.id.tv_newhouse_title4)
    TextView tvNewhouseTitle4;
    @BindView(R.id.tv_newhouse_title5)
    TextView tvNewhouseTitle5;
    @BindView(R.id.tv_newhouse_title6)
    TextView tvNewhouseTitle6;
    @BindView(R.id.iv_banner1)
    ImageView ivBanner1;
    @BindView(R.id.iv_banner2)
    ImageView ivBanner2;
    @BindView(R.id.iv_banner3)
    ImageView ivBanner3;
    @BindView(R.id.ll_map_findhouse)
    LinearLayout llMapFindhouse;
    @BindView(R.id.ry_recycle_new)
    MaxRecyclerView ryRecycleNew;

    @BindView(R.id.ry_recycle_rent)
    MaxRecyclerView ryRecycleRent;
    @BindView(R.id.tv_more_new)
    TextView tvMoreNew;
    @BindView(R.id.tv_more_rent)
    TextView tvMoreRent;
    @BindView(R.id.ll_recommend_newhouse1)
    LinearLayout llRecommendNewhouse1;
    @BindView(R.id.ll_recommend_newhouse2)
    LinearLayout llRecommendNewhouse2;
    @BindView(R.id.ll_recommend_newhouse3)
    LinearLayout llRecommendNewhouse3;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;

    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * Raw-typed adapter for the agent strip; it holds AgentInfoBean rows and is refilled by
     * initMainDate from getRecommend_agent().
     */
    private BaseRVAdapter adapterHeadView;
    /**
     * Both recommendation adapters are created in initEventAndData and only get data in
     * initMainDate, so they stay empty until home data arrives.
     */
    private SelectedAdapter<MainDateBean.RecommendNewHouseBean> newAdapter;
    private SelectedAdapter<MainDateBean.RecommendRentHouseBean> rentAdapter;

    /**
     * The arguments bundle is empty, so the fragment reads no per-instance arguments and every
     * instance starts out the same.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initEventAndData() {
        // The refresh layout is set up before any list so the pull-to-refresh container is ready
        // before the rest of the screen.
        initRefreshLayout();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The agent strip scrolls sideways, and SpaceItemDecoration adds a gap of 5 between its
        // cards.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext()).setSpace(5));
        adapterHeadView = new BaseRVAdapter<AgentInfoBean>(R.layout.item_headview) {
            @Override
            public void onBindVH(BaseRVHolder holder, AgentInfoBean item, int position) {
                ImageUtil.loadHeader(holder.getView(R.id.iv_head), item.getAvatar());
                holder.setText(R.id.tv_name, item.getReal_name());
                holder.setText(R.id.tv_company, item.getCompany_name());
            }
        };
        // The tapped position is looked up in the adapter's current data. The agent goes into the
        // bundle as a Serializable under "agent_info" only when it is non-null, but
        // BrokerDetailsActivity is opened either way, so that screen may get an empty bundle.
        adapterHeadView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AgentInfoBean randomRecommendedBean = (AgentInfoBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                if(randomRecommendedBean!=null){
                    bundle.putSerializable("agent_info",randomRecommendedBean);
                }
                ActivityUtils.JumpTo(getActivity(), BrokerDetailsActivity.class,bundle);
            }
        });
        mRecyclerView.setAdapter(adapterHeadView);

        //新房推荐列表
        CustomGridLayoutManager ngl = new CustomGridLayoutManager(getContext());
        // Scrolling is turned off on both grid managers, so these lists do not scroll on their own
        // inside the page.
        ngl.setScrollEnabled(false);
        ryRecycleNew.setLayoutManager(ngl);
        //租房推荐列表
        CustomGridLayoutManager rgl = new CustomGridLayoutManager(getContext());
        rgl.setScrollEnabled(false);
        ryRecycleRent.setLayoutManager(rgl);
        //新房推荐适配器
        newAdapter = new SelectedAdapter<MainDateBean.RecommendNewHouseBean>(R.layout.house_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, MainDateBean.RecommendNewHouseBean item, int position) {
                ImageUtil.load(holder.getView(R.id.iv_image), item.getImg_url());
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_houseType, item.getSource_type_name());
                // The room count comes from getSection(), goes through Integer.valueOf, is turned
                // into a Chinese numeral by NumUtils and gets the 居室 suffix.
                holder.setText(R.id.tv_Type, NumUtils.toChineseLower(Integer.valueOf(item.getSection()))+"居室");
                holder.setText(R.id.tv_acreage, item.getSize()+"㎡");
                // The empty-string concatenation turns the numeric price into text for setText.
                // Here the view named tv_totalPrice shows the unit price with "/㎡", and
                // tv_unitPrice, made visible, shows the total price with "/套".
                holder.setText(R.id.tv_totalPrice, item.getUnit_price()+"");//单位
                holder.setText(R.id.tv_unit, "/㎡");
                holder.setVisible(R.id.tv_unitPrice,true);//总价
                holder.setText(R.id.tv_unitPrice, item.getTotal_price()+"/套");
            }
        };
        // A tap reads goods_id and ptype from the bean at that position and passes both as ints to
        // HouseDetailsActivity. The rental handler below sends the same keys, so the details
        // screen handles both list kinds.
        newAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                MainDateBean.RecommendNewHouseBean bean= (MainDateBean.RecommendNewHouseBean) adapter.getData().get(position);
                int  goods_id= bean.getGoods_id();

                int ptype=bean.getPtype();

                bundle.putInt("goods_id",goods_id);
                bundle.putInt("ptype",ptype);
                ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class,bundle);
            }
        });
        //租房推荐适配器
        rentAdapter = new SelectedAdapter<MainDateBean.RecommendRentHouseBean>(R.layout.house_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, MainDateBean.RecommendRentHouseBean item, int position) {
                ImageUtil.load(holder.getView(R.id.iv_image), item.getImg_url());
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_houseType, item.getSource_type_name());
                holder.setText(R.id.tv_Type, NumUtils.toChineseLower(Integer.valueOf(item.getSection()))+"居室");
                holder.setText(R.id.tv_acreage, item.getSize()+"㎡");
                // Rentals show one price, so the second price line and its unit label are hidden,
                // and tv_totalPrice holds the unit price followed by "/月".
                holder.setVisible(R.id.tv_unitPrice,false);
                holder.setVisible(R.id.tv_rent_unit,false);
                holder.setText(R.id.tv_totalPrice, item.getUnit_price());//单位
                holder.setText(R.id.tv_unit, "/月");
            }
        };
        rentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                MainDateBean.RecommendRentHouseBean bean= (MainDateBean.RecommendRentHouseBean) adapter.getData().get(position);
                int  goods_id= bean.getGoods_id();

                int ptype=bean.getPtype();

                bundle.putInt("goods_id",goods_id);
                bundle.putInt("ptype",ptype);
                ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class,bundle);
            }
        });
        // Adapters are attached last, after their layout managers and click listeners are set, so
        // each list is fully set up when it gets its adapter.
        ryRecycleNew.setAdapter(newAdapter);
        ryRecycleRent.setAdapter(rentAdapter);
    }


    @Override
    protected void lazyLoad() {
        if (!NetworkUtil.isConnected(getContext())) {
            String json = CacheManager.getInstance().getCache("maindata");
            MainDateBean bean = new Gson().fromJson(json, MainDateBean.class);
            if (json != null) {
                initMainDate(bean);
            }
        } else {
            // With a connection, the fetch goes to the presenter, with this fragment passed as its
            // view.
            getPresenter().getMainDate(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @OnClick({R.id.ll_map_findhouse, R.id.tv_search, R.id.ll_location_address, R.id.ll_recommend_newhouse1, R.id.ll_recommend_newhouse2, R.id.ll_recommend_newhouse3, R.id.ll_recommend_renthouse1, R.id.ll_recommend_renthouse2, R.id.ll_recommend_renthouse3,
            R.id.tv_1,R.id.tv_2,R.id.tv_3,R.id.tv_4,R.id.tv_5,R.id.tv_6,R.id.tv_7,R.id.tv_8,R.id.tv_more_new,R.id.tv_more_rent})
    public void onViewClicked(View view) {
        // Each tap gets a fresh bundle, so keys from one tap never carry over to the next. Cases
        // that send no extras just leave it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_map_findhouse:
                // The map screen always opens at this fixed coordinate pair, passed as doubles
                // under "lat" and "lng", not at a location taken from the device.
                LatLng latLng=new LatLng(11.5522431874,104.9244270352);
                bundle.putDouble("lat",latLng.latitude);
                bundle.putDouble("lng",latLng.longitude);
                ActivityUtils.JumpTo(getActivity(), MapActivity.class,bundle);
                break;
            case R.id.tv_search:
                ActivityUtils.JumpTo(getActivity(), SearchActivity.class);
                break;
            case R.id.ll_location_address:
                // Taps on the location row are caught and do nothing.
                break;
            //新房推荐
            case R.id.ll_recommend_newhouse1:
                // RecommendActivity gets the listing kind under "type" (1 here, 3 for the rental
                // tiles) and the tile number 1 to 3 under "recommend_type". The "more" links reuse
                // the same keys with recommend_type 4.
                bundle.putInt("type", 1);
                bundle.putInt("recommend_type", 1);
                ActivityUtils.JumpTo(getActivity(), RecommendActivity.class, bundle);
                break;
            case R.id.ll_recommend_newhouse2:
                bundle.putInt("type", 1);
                bundle.putInt("recommend_type", 2);
                ActivityUtils.JumpTo(getActivity(), RecommendActivity.class, bundle);
                break;
            case R.id.ll_recommend_newhouse3:
                bundle.putInt("type", 1);
                bundle.putInt("recommend_type", 3);
                ActivityUtils.JumpTo(getActivity(), RecommendActivity.class, bundle);
                break;
            //租房推荐
            case R.id.ll_recommend_renthouse1:
                bundle.putInt("type", 3);
                bundle.putInt("recommend_type", 1);
                ActivityUtils.JumpTo(getActivity(), RecommendActivity.class, bundle);
                break;
            case R.id.ll_recommend_renthouse2:
                bundle.putInt("type", 3);
                bundle.putInt("recommend_type", 2);
                ActivityUtils.JumpTo(getActivity(), RecommendActivity.class, bundle);
                break;
            case R.id.ll_recommend_renthouse3:
                bundle.putInt("type", 3);
                bundle.putInt("recommend_type", 3);
                ActivityUtils.JumpTo(getActivity(), RecommendActivity.class, bundle);
                break;
            //首页按钮
            case R.id.tv_1:
                //新房
                bundle.putInt("type",1);
                ActivityUtils.JumpTo(getActivity(), HouseItemActivity.class,bundle);
                break;
            case R.id.tv_2:
                //租房
                bundle.putInt("type",3);
                ActivityUtils.JumpTo(getActivity(), HouseItemActivity.class,bundle);
                break;
            case R.id.tv_3:
                //二手房
                bundle.putInt("type",0);
                ActivityUtils.JumpTo(getActivity(), HouseItemActivity.class,bundle);
                break;
            case R.id.tv_4:
                //地产
                ActivityUtils.JumpTo(getActivity(), GroundItemActivity.class,bundle);
                break;
            case R.id.tv_5:
                //找经纪人
                ActivityUtils.JumpTo(getActivity(), FindBrokersActivity.class);
                break;
            case R.id.tv_6:
                //海外房
                bundle.putInt("type",2);
                ActivityUtils.JumpTo(getActivity(), HouseItemActivity.class,bundle);
                break;
            case R.id.tv_7:
                //为我找房
                ActivityUtils.JumpTo(getActivity(), FindHouseForYouActivity.class);
                break;
            case R.id.tv_8:
                //二手房ItemActivity
                ActivityUtils.JumpTo(getActivity(), SecondHandItemActivity.class);
                break;
            case R.id.tv_more_new://更多新房推荐
                bundle.putInt("type", 1);
                bundle.putInt("recommend_type", 4);
                ActivityUtils.JumpTo(getActivity(), RecommendActivity.class, bundle);
                break;
            case R.id.tv_more_rent://更多租房推荐
                bundle.putInt("type", 3);
                bundle.putInt("recommend_type", 4);
                ActivityUtils.JumpTo(getActivity(), RecommendActivity.class, bundle);
                break;
        }
    }

    @Override
    public void setMainDateSucess(MainDateBean bean) {
        initMainDate(bean);
    }

    /**
     * Fills the whole screen from one bean. It needs initEventAndData to have run already, because
     * it writes into the three adapters that method creates.
     */
    private void initMainDate(MainDateBean bean) {
        //设置Banner
        final List<MainDateBean.AdBean> ads = bean.getAd();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            list.add(ads.get(i).getAd_code());
        }
        //设置图片加载器
        banner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(6)
                .start();
        // A banner tap opens WebViewActivity with that ad's link under "data" and its name under
        // "title".
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //轮播图点击事件
                Bundle bundle=new Bundle();
                bundle.putString("data",ads.get(position).getAd_link());
                bundle.putString("title",ads.get(position).getAd_name());
                ActivityUtils.JumpTo(getActivity(),WebViewActivity.class,bundle);
            }
        });
        // setNewData replaces each adapter's list outright, so a refresh shows only the latest
        // data and never appends to the old rows.
        adapterHeadView.setNewData(bean.getRecommend_agent());
        newAdapter.setNewData(bean.getRecommend_new_house());
        rentAdapter.setNewData(bean.getRecommend_rent_house());

        // Each recommendation title list must have at least three entries, and each entry must
        // contain a comma. For example, "A,B" splits into newhouse1[0]="A" for title 1 and
        // newhouse1[1]="B" for title 2. With fewer entries or no comma, get or the array index
        // throws.
        List<String> nhdlist = bean.getRecommend_new_house_zh();
        List<String> rhdlist = bean.getRecommend_rent_house_zh();
        String[] newhouse1 = nhdlist.get(0).split(",");
        String[] newhouse2 = nhdlist.get(1).split(",");
        String[] newhouse3 = nhdlist.get(2).split(",");

        // Titles are filled in pairs, so entry n (0 to 2) gives labels 2n+1 and 2n+2. Parts after
        // a second comma are ignored.
        tvNewhouseTitle1.setText(newhouse1[0]);
        tvNewhouseTitle2.setText(newhouse1[1]);
        tvNewhouseTitle3.setText(newhouse2[0]);
        tvNewhouseTitle4.setText(newhouse2[1]);
        tvNewhouseTitle5.setText(newhouse3[0]);
        tvNewhouseTitle6.setText(newhouse3[1]);

        // Rental titles follow the same pairing and the same three-entry, one-comma rule as the
        // new-house titles above, filling tvRenthouse1 to tvRenthouse6.
        String[] renthouse1 = rhdlist.get(0).split(",");
        String[] renthouse2 = rhdlist.get(1).split(",");
        String[] renthouse3 = rhdlist.get(2).split(",");

        tvRenthouse1.setText(renthouse1[0]);
        tvRenthouse2.setText(renthouse1[1]);
        tvRenthouse3.setText(renthouse2[0]);
        tvRenthouse4.setText(renthouse2[1]);
        tvRenthouse5.setText(renthouse3[0]);
        tvRenthouse6.setText(renthouse3[1]);
    }
}
