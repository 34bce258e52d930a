/*
 * Shows the user's own published house listings in a pull-to-refresh list and lets them act on
 * each one. The row adapter fills in only ptype 1 rows and picks its price layout from this
 * fragment's position: sale by square metre, sale per unit, or monthly rent. A row tap opens a
 * bottom popup wired by handleLogic, whose buttons open the detail or edit screen or ask
 * MyIssuePresenter to toggle or delete the listing. The presenter's results come back through the
 * IMyIssueView callbacks, which change itemAdapter in place, and mCustomPopWindow is shared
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
import com.softgarden.baselibrary.utils.NumUtils;
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

public class IssueHouseFragment extends RefreshFragment<MyIssuePresenter> implements IMyIssueView {

    /**
     * Listing rows, created in initEventAndData and filled by setGoodsInforSucess.
     */
    private SelectedAdapter<MyGoodsBean.RetBean> itemAdapter;

    /**
     * The most recently shown popup; it is replaced on every row tap so the popup buttons can
     * close it.
     */
    private CustomPopWindow mCustomPopWindow;


    /**
     * Takes no parameters; the tab position comes from getPosition, not from these arguments.
     */
    public static IssueHouseFragment newInstance() {
        Bundle args = new Bundle();

        IssueHouseFragment fragment = new IssueHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_list;
    }


    @Override
    protected void initEventAndData() {
        // Must run before the adapter is attached, since mRecyclerView is used below.
        initRefreshLayout();
        initRecyclerView();

        itemAdapter = new SelectedAdapter<MyGoodsBean.RetBean>(R.layout.house_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, MyGoodsBean.RetBean item, int position) {
                int ptype = item.getPtype();
                int status = item.getStatus();
                // Only house rows (ptype 1) are filled; other rows keep whatever their layout or a
                // reused holder already shows.
                if (ptype == 1) {
                    //房屋
                    ImageUtil.load(holder.getView(R.id.iv_image), item.getImg_url());
                    holder.setText(R.id.tv_title, item.getTitle());
                    holder.setText(R.id.tv_houseType, item.getSource_type_name());
                    // The section count becomes a number, is spelled out by
                    // NumUtils.toChineseLower and is followed by a room suffix.
                    holder.setText(R.id.tv_Type, NumUtils.toChineseLower(Integer.valueOf(item.getSection())) + "居室");
                    holder.setText(R.id.tv_acreage, item.getSize() + "㎡");
                    // Position 0 shows the unit price as the main figure per square metre and the
                    // total per unit beside it.
                    if (IssueHouseFragment.this.getPosition() == 0) {
                        holder.setText(R.id.tv_totalPrice, item.getUnit_price() + "");
                        holder.setText(R.id.tv_unit, "/㎡");
                        holder.setVisible(R.id.tv_unitPrice, true);
                        holder.setText(R.id.tv_unitPrice, item.getTotal_price() + "/套");
                    } else if (IssueHouseFragment.this.getPosition() == 1) {
                        // Position 1 swaps these: the total per unit is the main figure and the
                        // unit price is secondary.
                        holder.setText(R.id.tv_totalPrice, item.getTotal_price());
                        holder.setText(R.id.tv_unit, "/套");
                        holder.setVisible(R.id.tv_unitPrice, true);
                        holder.setText(R.id.tv_unitPrice, item.getUnit_price() + "/㎡");
                    } else if (IssueHouseFragment.this.getPosition() == 2) {
                        // Position 2 treats unit_price as a monthly rent and hides both the
                        // secondary price and the rent unit label. Any other position leaves all
                        // price views untouched.
                        holder.setVisible(R.id.tv_unitPrice, false);
                        holder.setText(R.id.tv_totalPrice, item.getUnit_price());
                        holder.setText(R.id.tv_unit, "/月");
                        holder.setVisible(R.id.tv_rent_unit, false);
                    }
                    // Status 1 means active and hides the invalid badge; any other value shows it.
                    if(status == 1){
                        holder.setVisible(R.id.iv_invaild , false);
                    }else{
                        holder.setVisible(R.id.iv_invaild , true);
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
                // A new popup view is inflated on every tap; the null parent is needed because the
                // popup window, not a layout, hosts it.
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.my_issue_pop, null);
                handleLogic(contentView, adapter, position);
                // The popup is full width, as tall as its content, dims the background and is
                // anchored to the bottom of the list.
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
        // Loads page mPage of PAGE_COUNT items; the type value is the position plus one, so tabs
        // 0, 1 and 2 send 1, 2 and 3.
        getPresenter().getMyGoods(this, this.getPosition() + 1, mPage + "", PAGE_COUNT + "");

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Sends the same request again whenever the fragment becomes visible, so changes made on
        // other screens appear.
        getPresenter().getMyGoods(this, this.getPosition() + 1, mPage + "", PAGE_COUNT + "");
    }


    /**
     * One listener serves all five popup buttons and reads the row bean only when a button is
     * clicked, at the position captured when the row was tapped.
     */
    private void handleLogic(View contentView, BaseQuickAdapter adapter, int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes on every button; tv_cancle matches no case, so closing is all
                // it does.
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
                        if (ptype == 1) {
                            // The new status is the opposite of the current one: 1 becomes 0, and
                            // 0 or any other value becomes 1. Only ptype 1 rows are sent to the
                            // house service, with the position and adapter so the callback can
                            // update that row.
                            getPresenter().editGoodsStatus(IssueHouseFragment.this, "goods_HouseGoods", "editGoodsStatus", goodsId, status, position, adapter);
                        }
                        break;
                    case R.id.tv_delete:
                        //ptype: 1房屋 2土地 3其他
                        if (retBean.getPtype() == 1) {
                            // Deletion also applies only to house rows; the position is returned
                            // in setDeleteGoodsStatus.
                            getPresenter().deleteGoods(IssueHouseFragment.this, "goods_HouseGoods", "deleteGoods", goodsId, position, adapter);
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
        // Passes the returned list to the base class's paging helper along with this adapter.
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
        // Runs once the presenter reports success; the new status is already in the bean, so
        // redrawing just this row updates the invalid badge.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setDeleteGoodsStatus(EmptyBean bean, int position, BaseQuickAdapter adapter) {
        adapter.getData().remove(position);
        // A full refresh is needed because rows after the removed one shift position; the host is
        // then reloaded, which requires it to be a MyIssueActivity.
        itemAdapter.notifyDataSetChanged();
        ((MyIssueActivity) getActivity()).loadData();
    }
}
