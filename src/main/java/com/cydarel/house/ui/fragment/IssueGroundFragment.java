/*
 * Shows the user's own published land listings in a pull-to-refresh list and lets them act on each
 * one. initEventAndData builds a row adapter that fills in only rows whose ptype is 2, and a row
 * tap opens a bottom popup whose buttons are wired by handleLogic. Those buttons either open the
 * detail or edit screen or ask MyIssuePresenter to toggle or delete the listing. The presenter
 * answers through the IMyIssueView callbacks, which update itemAdapter in place. itemAdapter must
 * exist before any callback arrives, and mCustomPopWindow is shared between the tap handler and
 * the popup buttons.
 */
package com.cydarel.house.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.cydarel.house.R;
import com.cydarel.house.base.RefreshFragment;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.MyGoodsBean;
import com.cydarel.house.ui.activity.EditActivity;
import com.cydarel.house.ui.activity.HouseDetailsActivity;
import com.cydarel.house.ui.activity.MyIssueActivity;
import com.cydarel.house.ui.iview.IMyIssueView;
import com.cydarel.house.ui.presenter.MyIssuePresenter;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

public class IssueGroundFragment extends RefreshFragment<MyIssuePresenter> implements IMyIssueView {

    /**
     * Holds the listing rows; created in initEventAndData and filled by setGoodsInforSucess
     * through setLoadMore.
     */
    private SelectedAdapter<MyGoodsBean.RetBean> itemAdapter;

    /**
     * The popup shown for the last tapped row; each tap replaces it, and the popup buttons read it
     * so they can close it before acting.
     */
    private CustomPopWindow mCustomPopWindow;


    /**
     * Takes no parameters and attaches an empty argument bundle.
     */
    public static IssueGroundFragment newInstance() {
        Bundle args = new Bundle();

        IssueGroundFragment fragment = new IssueGroundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_list;
    }

    @Override
    protected void initEventAndData() {
        // Runs before the adapter is attached, because the code below uses mRecyclerView.
        initRefreshLayout();
        initRecyclerView();

        itemAdapter = new SelectedAdapter<MyGoodsBean.RetBean>(R.layout.ground_main) {

            @Override
            public void onBindVH(BaseRVHolder holder, MyGoodsBean.RetBean item, int position) {
                // ptype marks the listing kind (1 house, 2 land, 3 other); only land rows get
                // their views filled here, and any other row keeps whatever its layout or a reused
                // holder already shows.
                int ptype = item.getPtype();
                int status = item.getStatus();
                if (ptype == 2) {
                    //status-商品状态0失效 1有效
                    if (status == 1) {
                        // Status 1 means active and hides the invalid badge; 0 or any other value
                        // shows it.
                        holder.setVisible(R.id.iv_ground_invaild, false);
                    } else {
                        holder.setVisible(R.id.iv_ground_invaild, true);
                    }
                    //土地
                    ImageUtil.load(holder.getView(R.id.iv_ground_image), item.getImg_url());
                    holder.setText(R.id.tv_ground_title, item.getTitle());
                    holder.setText(R.id.tv_ground_name, item.getType_name());
                    holder.setText(R.id.tv_ground_property, item.getProperty_name());
                    holder.setText(R.id.tv_ground_acreage, item.getSize() + "㎡");
                    holder.setText(R.id.tv_ground_Price, item.getPrice() + "");
                    // Type 1 shows a price per square metre and type 2 a monthly price per square
                    // metre; any other type leaves the unit label unchanged.
                    if (item.getType() == 1) {
                        holder.setText(R.id.tv_ground_unit, "/㎡");
                    } else if (item.getType() == 2) {
                        holder.setText(R.id.tv_ground_unit, "/㎡(月)");
                    }

                }
            }

        };
        // Draws a 1-unit divider in the item_line colour between rows.
        SpaceItemDecoration decoration = new SpaceItemDecoration(getContext());
        decoration.setSpace(1);
        decoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Inflates a fresh popup view on every tap; the null parent is needed because the
                // view is handed to the popup window, not added to a layout.
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.my_issue_pop, null);
                handleLogic(contentView, adapter, position);
                // The popup spans the full width, wraps its height, dims the screen behind it and
                // is anchored to the bottom of the list.
                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                        .setView(contentView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                        .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                        .create()
                        .showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);


            }
        });

    }


    @Override
    protected void lazyLoad() {
        // Requests page mPage of PAGE_COUNT items, both sent as strings; the first value is this
        // fragment's position plus one, so position 0 sends 1.
        getPresenter().getMyGoods(this, getPosition() + 1, mPage + "", PAGE_COUNT + "");
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Repeats the same page request each time the fragment becomes visible again, so edits
        // made elsewhere show up.
        getPresenter().getMyGoods(this, this.getPosition() + 1, mPage + "", PAGE_COUNT + "");
    }


    /**
     * Builds one click listener shared by all five popup buttons; it reads the row bean only at
     * click time, using the position captured when the row was tapped.
     */
    private void handleLogic(View contentView, BaseQuickAdapter adapter, int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button closes the popup first; tv_cancle has no case in the switch, so for
                // it closing is the whole effect.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                Bundle bundle = new Bundle();
                MyGoodsBean.RetBean retBean = (MyGoodsBean.RetBean) adapter.getData().get(position);
                int goodsId = retBean.getGoods_id();
                int ptype = retBean.getPtype();
                switch (v.getId()) {
                    case R.id.tv_detail:
                        bundle.putInt("goods_id", goodsId);
                        bundle.putInt("ptype", ptype);
                        ActivityUtils.JumpTo(getActivity(), HouseDetailsActivity.class, bundle);
                        break;
                    case R.id.tv_edite:
                        bundle.putInt("goods_id", goodsId);
                        bundle.putInt("ptype", ptype);
                        ActivityUtils.JumpTo(getActivity(), EditActivity.class, bundle);
                        break;
                    case R.id.open_or_close:
                        //点击后改为的状态
                        int status = retBean.getStatus() == 1 ? 0 : 1;
                        //ptype: 1房屋 2土地 3其他
                        if (ptype == 2) {
                            // The new status is the opposite of the current one: 1 becomes 0, and
                            // 0 or any other value becomes 1. The position and adapter are sent
                            // along so setEditGoodsStatus can update the same row.
                            getPresenter().editGoodsStatus(IssueGroundFragment.this, "goods_landGoods", "editGoodsStatus", goodsId, status, position, adapter);
                        }
                        break;
                    case R.id.tv_delete:
                        //ptype: 1房屋 2土地 3其他
                        if (retBean.getPtype() == 2) {
                            // Only land rows (ptype 2) are deleted through this service, and the
                            // position is passed back to setDeleteGoodsStatus.
                            getPresenter().deleteGoods(IssueGroundFragment.this, "goods_landGoods", "deleteGoods", goodsId, position, adapter);
                        }
                        break;
                }
            }
        };
        contentView.findViewById(R.id.tv_detail).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_edite).setOnClickListener(listener);
        contentView.findViewById(R.id.open_or_close).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_delete).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(listener);
    }

    @Override
    public void setGoodsInforSucess(MyGoodsBean bean) {
        // Hands the returned list to the base class's paging helper together with this fragment's
        // adapter.
        setLoadMore(itemAdapter, bean.getRet());
    }

    /**
     * 上下架变更
     *
     * @param status
     */
    @Override
    public void setEditGoodsStatus(EmptyBean bean, int position, int status, BaseQuickAdapter adapter) {
        ((MyGoodsBean.RetBean) adapter.getData().get(position)).setStatus(status);//不一定可以全部刷新
        // Runs after the presenter reports success; the new status has already been written into
        // the bean, so rebinding this one row shows or hides the invalid badge.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setDeleteGoodsStatus(EmptyBean bean, int position, BaseQuickAdapter adapter) {
        adapter.getData().remove(position);
        // Refreshes the whole list because every row after the removed one moves up, then makes
        // the host reload; the cast requires the fragment to sit inside MyIssueActivity.
        itemAdapter.notifyDataSetChanged();
        ((MyIssueActivity) getActivity()).loadData();
    }
}
