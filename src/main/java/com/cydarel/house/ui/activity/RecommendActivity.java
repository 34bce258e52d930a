/*
 * Lists recommended houses of one kind in a refreshable, paged list. setToolbar reads the int
 * extras type and recommend_type into strings and picks the title. The adapter uses type to choose
 * how prices are labelled, and loadData sends both strings with each page's getRecommendList
 * request and hands the rows to setLoadMore. Tapping a row opens HouseDetailsActivity for that
 * house.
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

import java.util.List;

/**
 * 推荐新房 推荐租房
 */
public class RecommendActivity extends RefreshActivity {
    private SelectedAdapter<SearchHouseBean.RetBean> mAdapter;
    /**
     * Both hold the intent's int extras as decimal strings, so 1 becomes "1". They are set in
     * setToolbar and read by the adapter and by loadData.
     */
    String type, recommend_type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = "" + extras.getInt("type");
            recommend_type = "" + extras.getInt("recommend_type");
        }
        // Type "1" gets the new-home title and "3" the rental title; any other type returns null
        // instead of a builder.
        if (type.equals("1")) {
            return builder
                    .setTitle("推荐新房");
        } else if (type.equals("3")) {
            return builder
                    .setTitle("推荐租房");
        }
        return null;
    }

    @Override
    protected void initialize() {
        initRefreshLayout();
        initRecyclerView();
        mAdapter = new SelectedAdapter<SearchHouseBean.RetBean>(R.layout.house_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, final SearchHouseBean.RetBean item, int position) {
                ImageUtil.load(holder.getView(R.id.iv_image), item.getImg_url());
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_houseType, item.getSource_type_name());
                // Section is parsed as an integer and passed to NumUtils.toChineseLower, and the
                // room suffix is appended.
                holder.setText(R.id.tv_Type, NumUtils.toChineseLower(Integer.valueOf(item.getSection())) + "居室");
                holder.setText(R.id.tv_acreage, item.getSize() + "㎡");
                // For type "1" the large figure is the unit price per square metre and the small
                // one the total per unit, and type "2" swaps them. Type "3" shows the unit price
                // per month and hides both secondary views.
                if (type.equals("1")) {
                    //新房
                    holder.setText(R.id.tv_totalPrice, item.getUnit_price() + "");
                    holder.setText(R.id.tv_unit, "/㎡");
                    holder.setVisible(R.id.tv_unitPrice, true);
                    holder.setText(R.id.tv_unitPrice, item.getTotal_price() + "/套");
                } else if (type.equals("2")) {
                    holder.setText(R.id.tv_totalPrice, item.getTotal_price() + "");
                    holder.setText(R.id.tv_unit, "/套");
                    holder.setVisible(R.id.tv_unitPrice, true);
                    holder.setText(R.id.tv_unitPrice, item.getUnit_price() + "/㎡");
                } else if (type.equals("3")) {
                    //租房
                    holder.setText(R.id.tv_unit, "/月");
                    holder.setText(R.id.tv_totalPrice, item.getUnit_price() + "");
                    holder.setVisible(R.id.tv_unitPrice, false);
                    holder.setVisible(R.id.tv_rent_unit, false);
                }
            }
        };
        // A space of 1 in the item_line colour separates the rows.
        SpaceItemDecoration line = new SpaceItemDecoration(getContext());
        line.setSpace(1);
        line.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(line);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row's goods_id and ptype are passed to the details screen under
                // those keys.
                SearchHouseBean.RetBean retBean = (SearchHouseBean.RetBean) adapter.getData().get(position);
                int house_id = retBean.getGoods_id();
                int ptype = retBean.getPtype();
                bundle.putInt("goods_id", house_id);
                bundle.putInt("ptype",ptype);
                ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData() {
        // The request carries the service and method names, the two type strings, the current page
        // mPage and PAGE_COUNT rows per page, all as strings.
        RetrofitClient.getTestService().getRecommendList("goods_houseGoods",
                "getRecommendList",type,recommend_type, mPage+"", PAGE_COUNT+"")
                .compose(new GankNetworkTransformer<SearchHouseBean>(this, true)).subscribe(new RxCallback<SearchHouseBean>() {
            @Override
            public void onSuccess(SearchHouseBean bean) {
                List<SearchHouseBean.RetBean> data = bean.getRet();
                // Hands this page's rows, together with the adapter, to setLoadMore from
                // RefreshActivity.
                setLoadMore(mAdapter, data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
