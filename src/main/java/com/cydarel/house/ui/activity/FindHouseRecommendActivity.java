/*
 * Shows a paged list of recommended houses for search filters passed in through the launching
 * intent's extras. initialize copies the extras into string fields and builds the list. loadData
 * sends those fields with mPage in the getsearchForYou request and passes each page of results to
 * the inherited setLoadMore. The type filter also decides how prices appear in each row, and a tap
 * opens HouseDetailsActivity for the chosen house.
 */
package com.cydarel.house.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.house.R;
import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.base.RefreshActivity;
import com.cydarel.house.bean.SearchHouseBean;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.NumUtils;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

public class FindHouseRecommendActivity extends RefreshActivity {
    /**
     * 类型 1 - 新房；2 - 二手房；3 - 租房
     */
    String type;
    /**
     * These filter values are read from extras with the same names and sent unchanged in each
     * request. A missing extra leaves its field null.
     */
    String source_type;
    String province_id;
    String city_id;
    String country_id;
    String section;
    String hall;
    String toilet;
    String price_grade;
    String matching;
    String size_grade;

    private SelectedAdapter<SearchHouseBean.RetBean> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("推荐");
    }

    @Override
    protected void initialize() {
        // Without extras, every filter, type included, stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            type = extras.getString("type");
            source_type = extras.getString("source_type");
            province_id = extras.getString("province_id");
            city_id = extras.getString("city_id");
            country_id = extras.getString("country_id");
            section = extras.getString("section");
            hall = extras.getString("hall");
            toilet = extras.getString("toilet");
            price_grade = extras.getString("price_grade");
            matching = extras.getString("matching");
            size_grade = extras.getString("size_grade");
        }

        // Both run before mRecyclerView is used below.
        initRefreshLayout();
        initRecyclerView();

        mAdapter = new SelectedAdapter<SearchHouseBean.RetBean>(R.layout.house_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, SearchHouseBean.RetBean item, int position) {

                ImageUtil.load(holder.getView(R.id.iv_image), item.getImg_url()); //加载图片
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_houseType, item.getSource_type_name());

                // The room count goes through NumUtils.toChineseLower and gets the 居室 suffix. The
                // size gets a ㎡ suffix.
                holder.setText(R.id.tv_Type, NumUtils.toChineseLower(Integer.valueOf(item.getSection())) + "居室");
                holder.setText(R.id.tv_acreage, item.getSize() + "㎡");

                // type picks the price layout, so it must be non-null here. New homes (1) lead
                // with the unit price per ㎡ and show the total per home second. Second-hand (2)
                // swaps the two and leads with the total price. Rentals (3) show the unit price
                // per month and hide the second field and tv_rent_unit. Any other value leaves
                // these views unchanged.
                if (type.equals("1")) {
                    holder.setText(R.id.tv_totalPrice, "" + item.getUnit_price());
                    holder.setText(R.id.tv_unit, "/㎡");
                    holder.setVisible(R.id.tv_unitPrice, true);
                    holder.setText(R.id.tv_unitPrice, item.getTotal_price() + "/套");
                } else if (type.equals("2")) {
                    holder.setText(R.id.tv_totalPrice, "" + item.getTotal_price()); //总价
                    holder.setText(R.id.tv_unit, "/套");
                    holder.setVisible(R.id.tv_unitPrice, true);
                    holder.setText(R.id.tv_unitPrice, item.getUnit_price() + "/㎡"); //单价
                } else if (type.equals("3")) {
                    holder.setText(R.id.tv_unit, "/月");
                    holder.setText(R.id.tv_totalPrice, "" + item.getUnit_price()); //单价
                    holder.setVisible(R.id.tv_unitPrice, false);
                    holder.setVisible(R.id.tv_rent_unit, false);
                }


            }
        };

        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getContext());
        itemDecoration.setSpace(1);
        itemDecoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                SearchHouseBean.RetBean item = (SearchHouseBean.RetBean) adapter.getData().get(position);
                // goods_id and ptype are the only data passed to the detail screen.
                int goods_id = item.getGoods_id(); //楼盘id
                int ptype = item.getPtype();
                bundle.putInt("goods_id", goods_id);
                bundle.putInt("ptype", ptype);
                ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class, bundle);
            }
        });

    }

    @Override
    public void loadData() {
        // Sends the fixed module and action names with the filters, the current page as a string
        // and a page size of 10.
        RetrofitClient.getTestService()
                .getsearchForYou(
                        "goods_HouseGoods",
                        "search",
                        source_type,
                        province_id,
                        city_id,
                        country_id,
                        type,
                        section,
                        hall,
                        toilet,
                        price_grade,
                        mPage + "",
                        "10",
                        matching,
                        size_grade
                )
                .compose(new GankNetworkTransformer<>(this, true))
                .subscribe(new RxCallback<SearchHouseBean>() {
                    @Override
                    public void onSuccess(SearchHouseBean mBean) {

                        // Hands the result list to the inherited setLoadMore.
                        setLoadMore(mAdapter, mBean.getRet());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only the default RxCallback handling.
                        super.onError(e);
                    }
                });
    }
}
