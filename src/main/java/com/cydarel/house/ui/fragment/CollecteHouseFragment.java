/*
 * Shows a paged list of collected houses whose price layout changes with the fragment's position.
 * initEventAndData builds the refresh layout, the list and a house_main adapter that binds only
 * ptype 1 items. It then opens HouseDetailsActivity with the item's goods_id and ptype on tap.
 * getPosition is used twice: lazyLoad sends it plus one as the request category, and the binder
 * uses it to pick which price goes in the main slot and which unit label to show. Results come
 * back through getCollectListSucess into setLoadMore. onLoadMoreRequested simply defers to the
 * base class.
 */
package com.cydarel.house.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.cydarel.house.R;
import com.cydarel.house.base.RefreshFragment;
import com.cydarel.house.bean.MyGoodsBean;
import com.cydarel.house.ui.activity.HouseDetailsActivity;
import com.cydarel.house.ui.iview.IMyCollectView;
import com.cydarel.house.ui.presenter.MyCollectPresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.utils.NumUtils;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

public class CollecteHouseFragment extends RefreshFragment<MyCollectPresenter> implements IMyCollectView {

    private SelectedAdapter<MyGoodsBean.RetBean> itemAdapter;
    private CustomPopWindow mCustomPopWindow;

    public static CollecteHouseFragment newInstance() {
        Bundle bundle = new Bundle();
        CollecteHouseFragment fragment = new CollecteHouseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_list;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();

        itemAdapter = new SelectedAdapter<MyGoodsBean.RetBean>(R.layout.house_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, MyGoodsBean.RetBean bean, int i) {
                int ptype = bean.getPtype();
                int status = bean.getStatus();
                // Only ptype 1 items are filled in. Other items leave the row's views as they
                // were.
                if (ptype == 1) {
                    ImageUtil.load(holder.getView(R.id.iv_image), bean.getImg_url());
                    holder.setText(R.id.tv_title, bean.getTitle());
                    holder.setText(R.id.tv_houseType, bean.getSource_type_name());
                    // section goes through Integer.valueOf and NumUtils.toChineseLower, then gets
                    // "居室" (rooms) appended, so a section of 3 becomes its Chinese numeral
                    // followed by 居室.
                    holder.setText(R.id.tv_Type, NumUtils.toChineseLower(Integer.valueOf(bean.getSection())) + "居室");
                    holder.setText(R.id.tv_acreage, bean.getSize() + "㎡");
                    // Position 0 puts the unit price in the main slot with "/㎡" and shows the
                    // total price below with "/套" (per unit). For example, 8000 and 200 display as
                    // "8000/㎡" and "200/套".
                    if (CollecteHouseFragment.this.getPosition() == 0) {
                        holder.setText(R.id.tv_totalPrice, bean.getUnit_price() + "");
                        holder.setText(R.id.tv_unit, "/㎡");
                        holder.setVisible(R.id.tv_unitPrice, true);
                        holder.setText(R.id.tv_unitPrice, bean.getTotal_price() + "/套");
                    } else if (CollecteHouseFragment.this.getPosition() == 1) {
                        holder.setText(R.id.tv_totalPrice, bean.getTotal_price());
                        holder.setText(R.id.tv_unit, "/套");
                        holder.setVisible(R.id.tv_unitPrice, true);
                        holder.setText(R.id.tv_unitPrice, bean.getUnit_price() + "/㎡");
                    } else if (CollecteHouseFragment.this.getPosition() == 2) {
                        holder.setVisible(R.id.tv_unitPrice, false);
                        holder.setText(R.id.tv_totalPrice, bean.getUnit_price());
                        holder.setText(R.id.tv_unit, "/月");
                        holder.setVisible(R.id.tv_rent_unit, false);
                    }
                    // The invalid marker is hidden only for status 1 and shown for every other
                    // status.
                    if (status == 1) {
                        holder.setVisible(R.id.iv_invaild, false);
                    } else {
                        holder.setVisible(R.id.iv_invaild, true);
                    }

                }
            }
        };
        // Adds a one-unit divider between rows in the item_line colour.
        SpaceItemDecoration decoration = new SpaceItemDecoration(getContext());
        decoration.setSpace(1);
        decoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(itemAdapter);
        // The clicked row's item is taken from the adapter data by index. Its goods_id and ptype
        // are put in the Bundle for HouseDetailsActivity.
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                MyGoodsBean.RetBean retBean = (MyGoodsBean.RetBean) adapter.getData().get(i);
                int goods_id = retBean.getGoods_id();
                int ptype = retBean.getPtype();
                bundle.putInt("goods_id", goods_id);
                bundle.putInt("ptype", ptype);
                ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class, bundle);
            }
        });
    }


    @Override
    protected void lazyLoad() {
        // getPosition() + 1 becomes the request category, so the position that picks the price
        // layout also chooses which collection is fetched: position 0 sends 1, and position 2
        // sends 3.
        getPresenter().myCollect(this, "goods_goodsCollect", "myCollect", getPosition() + 1, mPage + "", PAGE_COUNT + "");
    }

    //获取收藏的列表
    @Override
    public void getCollectListSucess(MyGoodsBean bean) {
        // Each page of results is passed to setLoadMore with the adapter, which relies on the base
        // class to decide between replacing and appending.
        setLoadMore(itemAdapter, bean.getRet());
    }

    /**
     * Adds no behaviour of its own: load-more handling is left entirely to RefreshFragment.
     */
    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
    }
}
