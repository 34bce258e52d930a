/*
 * Shows a paged list of collected second-hand goods, in the same way as the other collection
 * fragments. initEventAndData prepares the refresh layout and list, then binds second_hand_main
 * rows for items whose ptype is 3 and routes taps to HouseDetailsActivity. lazyLoad fetches a page
 * through MyCollectPresenter using a category derived from getPosition. getCollectListSucess hands
 * each result to setLoadMore along with the adapter.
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
import com.softgarden.baselibrary.widget.SpaceItemDecoration;

public class CollectSecondHandFragment extends RefreshFragment<MyCollectPresenter> implements IMyCollectView {

    private SelectedAdapter<MyGoodsBean.RetBean> itemAdapter;
    private CustomPopWindow mCustomPopWindow;
    public static CollectSecondHandFragment newInstance() {
        Bundle bundle = new Bundle();
        CollectSecondHandFragment fragment = new CollectSecondHandFragment();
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

        // Binding happens only for ptype 3, so rows holding other kinds of item are inflated but
        // left unfilled by this method.
        itemAdapter = new SelectedAdapter<MyGoodsBean.RetBean>(R.layout.second_hand_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, MyGoodsBean.RetBean bean, int i) {
                int ptype = bean.getPtype();
                int status = bean.getStatus();
                if (ptype == 3) {
                    // Only status 1 hides the invalid marker. Any other value marks the item as no
                    // longer valid.
                    if (status == 1) {
                        holder.setVisible(R.id.iv_other_invaild, false);
                    } else {
                        holder.setVisible(R.id.iv_other_invaild, true);
                    }
                    ImageUtil.load(holder.getView(R.id.iv_other_image), bean.getImg_url());
                    holder.setText(R.id.tv_other_title, bean.getTitle());
                    holder.setText(R.id.tv_other_name, bean.getType_name());
                    // new_grade is followed by "成新" (condition grade), so a grade of 9 is shown as
                    // "9成新". The price is converted with + "" to pass a string.
                    holder.setText(R.id.tv_other_newold, bean.getNew_grade() + "成新");
                    holder.setText(R.id.tv_other_price, bean.getPrice() + "");
                }
            }
        };
        // Draws a one-unit divider coloured item_line between rows.
        SpaceItemDecoration decoration = new SpaceItemDecoration(getContext());
        decoration.setSpace(1);
        decoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(itemAdapter);
        // Takes the clicked item from the adapter's data list by index and passes its goods_id and
        // ptype under those keys. HouseDetailsActivity receives both values through
        // ActivityUtils.JumpTo.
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
        // Asks the presenter for one page of "myCollect" under "goods_goodsCollect". getPosition()
        // + 1 is the category, so position 2 sends 3, and the paging values mPage and PAGE_COUNT
        // travel as strings.
        getPresenter().myCollect(this, "goods_goodsCollect", "myCollect", getPosition() + 1, mPage + "", PAGE_COUNT + "");
    }

    //获取收藏的列表
    @Override
    public void getCollectListSucess(MyGoodsBean bean) {
        // Passes the returned item list to setLoadMore with the adapter, so paging state stays
        // with the base class rather than this fragment.
        setLoadMore(itemAdapter, bean.getRet());
    }
}
