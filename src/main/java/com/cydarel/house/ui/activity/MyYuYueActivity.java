/*
 * Shows the user's reservations in a pager with three tabs: new houses, second-hand houses and
 * rentals. The adapter is given the YuYueHouseFragment class and the three titles instead of
 * ready-made fragments. loadData fetches reservation totals, builds count-suffixed labels for five
 * categories and hands them to the adapter. It then notifies the adapter so that the linked tab
 * strip takes the new labels.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.cydarel.house.R;
import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.base.RefreshActivity;
import com.cydarel.house.bean.GoodsCountBean;
import com.cydarel.house.ui.fragment.YuYueHouseFragment;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class MyYuYueActivity extends RefreshActivity {
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.vp)
    NoScrollViewPager mViewPager;

    /**
     * Bracketed count suffixes filled by loadData, such as "(2)" or "(99+)". They are null until
     * the first successful response.
     */
    private String newHouseTitle, secondHouseTitle, rentHouseTitle, landTitle, otherTitle;
    /**
     * Created in initialize and reused by loadData to swap titles.
     */
    private FragmentBasePagerAdapter adapter;

    @Override
    protected void initialize() {
        String[] titles;

        titles = new String[]{"新房", "二手房", "租房"};

        // The page count comes from this adapter, which receives the fragment class and the titles
        // rather than instances. The off-screen limit below uses that count.
        adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(), YuYueHouseFragment.class, titles);
        mViewPager.setAdapter(adapter);                 //设置ViewPager填充类型
        // Sets the limit to the adapter's page count, so all pages stay loaded while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        adapter.setTitle(titles);
        // No tab mode is set here, so the strip keeps TabLayout's default fixed mode, unlike the
        // two other screens, which make it scrollable.
        mTabLayout.setupWithViewPager(mViewPager);


    }


    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("我的预约");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_yu_yue;
    }

    @Override
    public void loadData() {
        // A single reservation-total request returns the totals for every category, and the two
        // string arguments are passed through unchanged.
        RetrofitClient.getTestService().myReserveTotal("goods_goodsReserve", "myReserveTotal")
                .compose(new GankNetworkTransformer<GoodsCountBean>(this, false))
                .subscribe(new RxCallback<GoodsCountBean>() {
                    @Override
                    public void onSuccess(@Nullable GoodsCountBean bean) {
                        int newHouseNum = bean.getNew_house_total();
                        int secondHouseNum = bean.getSecond_house_total();
                        int rentHouseNum = bean.getRent_house_total();
                        int landNum = bean.getLand_total();
                        int otherNum = bean.getOther_total();
                        // Counts above 99 are capped, so 101 shows "(99+)", while 99 shows "(99)"
                        // and 0 shows "(0)". The same rule holds for each category.
                        if (newHouseNum > 99) {
                            MyYuYueActivity.this.newHouseTitle = "(99+)";
                        } else {
                            MyYuYueActivity.this.newHouseTitle = "(" + newHouseNum + ")";
                        }
                        if (secondHouseNum > 99) {
                            MyYuYueActivity.this.secondHouseTitle = "(99+)";
                        } else {
                            MyYuYueActivity.this.secondHouseTitle = "(" + secondHouseNum + ")";
                        }
                        if (rentHouseNum > 99) {
                            MyYuYueActivity.this.rentHouseTitle = "(99+)";
                        } else {
                            MyYuYueActivity.this.rentHouseTitle = "(" + rentHouseNum + ")";
                        }
                        if (landNum > 99) {
                            MyYuYueActivity.this.landTitle = "(99+)";
                        } else {
                            MyYuYueActivity.this.landTitle = "(" + landNum + ")";
                        }
                        if (otherNum > 99) {
                            MyYuYueActivity.this.otherTitle = "(99+)";
                        } else {
                            MyYuYueActivity.this.otherTitle = "(" + otherNum + ")";
                        }

                        // The first three labels line up with the three tabs built in initialize,
                        // for example totals 2, 0 and 140 give "新房(2)", "二手房(0)" and "租房(99+)".
                        String[] titles = new String[]{"新房" + MyYuYueActivity.this.newHouseTitle, "二手房" + MyYuYueActivity.this.secondHouseTitle, "租房" + MyYuYueActivity.this.rentHouseTitle, "土地" + MyYuYueActivity.this.landTitle, "二手物品" + MyYuYueActivity.this.otherTitle};
                        adapter.setTitle(titles);
                        // The change notification is what makes the linked TabLayout reread the
                        // adapter's titles.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegates to RxCallback's default handling and leaves the current labels
                        // in place.
                        super.onError(e);
                    }
                });
    }
}
