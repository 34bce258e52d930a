/*
 * Shows the user's own published listings of other goods (ptype 3) in a pull-to-refresh list. Each
 * row shows a badge for inactive goods, an image, a title, a type name, a condition grade and a
 * price. Tapping a row opens a bottom popup wired by handleLogic, whose buttons open the detail or
 * edit screen or ask MyIssuePresenter to toggle or delete the item. The presenter's replies reach
 * the IMyIssueView callbacks, which change itemAdapter directly, and mCustomPopWindow is shared
 * between the tap handler and the popup buttons.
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

public class IssueSecondHandFragment extends RefreshFragment<MyIssuePresenter> implements IMyIssueView {

    /**
     * Rows of the list; built in initEventAndData and filled through setGoodsInforSucess.
     */
    private SelectedAdapter<MyGoodsBean.RetBean> itemAdapter;

    /**
     * The popup for the last tapped row; each new tap replaces it, and the popup buttons close it.
     */
    private CustomPopWindow mCustomPopWindow;


    /**
     * Takes no parameters and sets an empty argument bundle.
     */
    public static IssueSecondHandFragment newInstance() {
        Bundle args = new Bundle();

        IssueSecondHandFragment fragment = new IssueSecondHandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_list;
    }

    @Override
    protected void initEventAndData() {
        // Prepares mRecyclerView before the adapter and divider are attached to it.
        initRefreshLayout();
        initRecyclerView();

        itemAdapter = new SelectedAdapter<MyGoodsBean.RetBean>(R.layout.second_hand_main) {


            @Override
            public void onBindVH(BaseRVHolder holder, MyGoodsBean.RetBean item, int position) {
                int ptype = item.getPtype();
                int status = item.getStatus();
                // Only ptype 3 rows are filled; other rows keep the values already in their views.
                if (ptype == 3) {
                    //status-商品状态0失效 1有效
                    if (status == 1) {
                        // Status 1 (active) hides the invalid badge; 0 or any other value shows
                        // it.
                        holder.setVisible(R.id.iv_other_invaild, false);
                    } else {
                        holder.setVisible(R.id.iv_other_invaild, true);
                    }
                    //其他
                    ImageUtil.load(holder.getView(R.id.iv_other_image), item.getImg_url());
                    holder.setText(R.id.tv_other_title, item.getTitle());
                    holder.setText(R.id.tv_other_name, item.getType_name());
                    // The condition grade is followed by a suffix meaning how new the item is.
                    holder.setText(R.id.tv_other_newold, item.getNew_grade() + "成新");
                    holder.setText(R.id.tv_other_price, item.getPrice() + "");
                }
            }

        };
        // Adds a 1-unit divider coloured item_line between rows.
        SpaceItemDecoration decoration = new SpaceItemDecoration(getContext());
        decoration.setSpace(1);
        decoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.my_issue_pop, null);
                handleLogic(contentView, adapter, position);
                // Full width, wraps its height, darkens the background and sits at the bottom of
                // the list.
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
        // Loads page mPage of size PAGE_COUNT; the first value is the position plus one, for
        // example 0 becomes 1.
        getPresenter().getMyGoods(this, getPosition() + 1, mPage + "", PAGE_COUNT + "");
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads the same page whenever the fragment becomes visible again.
        getPresenter().getMyGoods(this, this.getPosition() + 1, mPage + "", PAGE_COUNT + "");
    }


    /**
     * One listener is shared by five buttons; the bean is read at click time, using the position
     * captured when the row was tapped.
     */
    private void handleLogic(View contentView, BaseQuickAdapter adapter, int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button closes the popup; tv_cancle has no case, so it only closes.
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
                        if (ptype == 3) {
                            // 1 becomes 0, and 0 or any other value becomes 1; only ptype 3 items
                            // are sent to the other-goods service.
                            getPresenter().editGoodsStatus(IssueSecondHandFragment.this, "goods_otherGoods", "editGoodsStatus", goodsId, status, position, adapter);
                        }
                        break;
                    case R.id.tv_delete:
                        //ptype: 1房屋 2土地 3其他
                        if (retBean.getPtype() == 3) {
                            // Passes the position so setDeleteGoodsStatus can remove the same row.
                            getPresenter().deleteGoods(IssueSecondHandFragment.this, "goods_otherGoods", "deleteGoods", goodsId, position, adapter);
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
        // Hands the returned list to the base class's paging helper.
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
        // Called after success; the status is already stored in the bean, so rebinding this row
        // toggles the badge.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setDeleteGoodsStatus(EmptyBean bean, int position, BaseQuickAdapter adapter) {
        adapter.getData().remove(position);
        // The full refresh covers rows that moved up; then the host MyIssueActivity reloads, and
        // the cast fails in any other host.
        itemAdapter.notifyDataSetChanged();
        ((MyIssueActivity) getActivity()).loadData();
    }
}
