/*
 * Shows a paged list of collected ground listings. initEventAndData sets up the refresh layout and
 * list, then attaches an adapter that fills in only items whose ptype is 2 and opens
 * HouseDetailsActivity when a row is tapped. lazyLoad asks MyCollectPresenter for the current
 * page, and the presenter answers through getCollectListSucess, which hands the returned items to
 * the base class's setLoadMore together with the same adapter. The category sent with the request
 * comes from getPosition, so the results depend on where the fragment sits.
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

public class CollectGroundFragment extends RefreshFragment<MyCollectPresenter> implements IMyCollectView {

    private SelectedAdapter<MyGoodsBean.RetBean> itemAdapter;
    private CustomPopWindow mCustomPopWindow;

    public static CollectGroundFragment newInstance() {
        Bundle bundle = new Bundle();
        CollectGroundFragment fragment = new CollectGroundFragment();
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

        // Each row inflates ground_main, but onBindVH sets values only when ptype is 2. Rows of
        // any other ptype get no image, text or marker set here, so their views keep whatever they
        // already hold.
        itemAdapter = new SelectedAdapter<MyGoodsBean.RetBean>(R.layout.ground_main) {
            @Override
            public void onBindVH(BaseRVHolder holder, MyGoodsBean.RetBean bean, int i) {
                int ptype = bean.getPtype();
                int status = bean.getStatus();
                if (ptype == 2) {
                    // A status of 1 hides the invalid marker, and every other status value shows
                    // it, including 0 and negatives.
                    if (status == 1) {
                        holder.setVisible(R.id.iv_ground_invaild, false);
                    } else {
                        holder.setVisible(R.id.iv_ground_invaild, true);
                    }
                    ImageUtil.load(holder.getView(R.id.iv_ground_image), bean.getImg_url());
                    holder.setText(R.id.tv_ground_title, bean.getTitle());
                    holder.setText(R.id.tv_ground_name, bean.getType_name());
                    holder.setText(R.id.tv_ground_property, bean.getProperty_name());
                    // Size and price are joined to strings before setText. For example, a size of
                    // 120 becomes "120㎡".
                    holder.setText(R.id.tv_ground_acreage, bean.getSize() + "㎡");
                    holder.setText(R.id.tv_ground_Price, bean.getPrice() + "");
                    // The unit label depends on type: 1 gives "/㎡" and 2 gives "/㎡(月)" (per
                    // month). Any other type sets no unit text in this call.
                    if (bean.getType() == 1) {
                        holder.setText(R.id.tv_ground_unit, "/㎡");
                    } else if (bean.getType() == 2) {
                        holder.setText(R.id.tv_ground_unit, "/㎡(月)");
                    }
                }
            }
        };
        // Puts a one-unit gap coloured item_line between rows, so items read as separated lines.
        SpaceItemDecoration decoration = new SpaceItemDecoration(getContext());
        decoration.setSpace(1);
        decoration.setSpaceColor(getResources().getColor(R.color.item_line));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(itemAdapter);
        // The tapped item is read from the adapter's own data by position. Its goods_id and ptype
        // travel in the Bundle, so the details screen can tell which kind of listing to load.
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
        // Request for the collection list with module "goods_goodsCollect" and action "myCollect".
        // The category is getPosition() + 1, so position 0 sends 1. The current page and
        // PAGE_COUNT are sent as strings.
        getPresenter().myCollect(this, "goods_goodsCollect", "myCollect", getPosition() + 1, mPage + "", PAGE_COUNT + "");
    }

    //获取收藏的列表
    @Override
    public void getCollectListSucess(MyGoodsBean bean) {
        // Every successful response goes through setLoadMore with this fragment's adapter, which
        // leaves refresh and append handling to the base class.
        setLoadMore(itemAdapter, bean.getRet());
    }
}
