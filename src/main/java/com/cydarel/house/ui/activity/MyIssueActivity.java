/*
 * Shows the user's own published listings in five tabs: new houses, second-hand houses, rentals,
 * land and second-hand goods. Each page is a fragment in a pager that is linked to a scrollable
 * tab strip. initialize builds the pager with plain titles. Every onResume calls loadData, which
 * fetches a total per category and relabels the tabs through the shared adapter. The callback
 * relies on the adapter that initialize created.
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
import com.cydarel.house.ui.fragment.IssueGroundFragment;
import com.cydarel.house.ui.fragment.IssueHouseFragment;
import com.cydarel.house.ui.fragment.IssueSecondHandFragment;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class MyIssueActivity extends RefreshActivity {

    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.vp)
    NoScrollViewPager mViewPager;


    /**
     * Bracketed count suffixes such as "(4)" or "(99+)". They are rebuilt on each successful load
     * and are null before the first one.
     */
    private String newHouseTitle, secondHouseTitle, rentHouseTitle, landTitle, otherTitle;
    /**
     * Built once in initialize. loadData only replaces its titles.
     */
    private FragmentBasePagerAdapter adapter;

    @Override
    protected void initialize() {
        String[] titles = new String[]{"新房", "二手房", "租房", "土地", "二手物品"};
        // Three separate IssueHouseFragment instances fill the new-house, second-hand-house and
        // rental slots, followed by land and second-hand goods. This order must match both title
        // arrays.
        adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                IssueHouseFragment.newInstance(), IssueHouseFragment.newInstance(),
                IssueHouseFragment.newInstance(), IssueGroundFragment.newInstance(),
                IssueSecondHandFragment.newInstance());
        mViewPager.setAdapter(adapter);                 //设置ViewPager填充类型
        adapter.setTitle(titles);
        // The limit equals the page count (five), so no page fragment is destroyed while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        adapter.setTitle(titles);
        // Tab labels come from the adapter's page titles, so later title changes must go through
        // the adapter to show up.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);      //可滑动

    }


    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("我的发布");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_issue;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The totals are requested again each time the screen becomes visible, so the counts shown
        // are the ones from the latest response.
        loadData();
    }

    @Override
    public void loadData() {
        // One request returns all five totals, and the two string arguments are sent as given.
        RetrofitClient.getTestService().getMyGoodsTotal("goods_goods", "getMyGoodsTotal")
                .compose(new GankNetworkTransformer<GoodsCountBean>(this, false))
                .subscribe(new RxCallback<GoodsCountBean>() {
                    @Override
                    public void onSuccess(@Nullable GoodsCountBean bean) {
                        int newHouseNum = bean.getNew_house_total();
                        int secondHouseNum = bean.getSecond_house_total();
                        int rentHouseNum = bean.getRent_house_total();
                        int landNum = bean.getLand_total();
                        int otherNum = bean.getOther_total();
                        // Counts above 99 show as "(99+)", while smaller ones show exactly. For
                        // example 250 gives "(99+)", 12 gives "(12)" and 0 gives "(0)". Each
                        // category repeats this rule.
                        if (newHouseNum > 99) {
                            MyIssueActivity.this.newHouseTitle = "(99+)";
                        } else {
                            MyIssueActivity.this.newHouseTitle = "(" + newHouseNum + ")";
                        }
                        if (secondHouseNum > 99) {
                            MyIssueActivity.this.secondHouseTitle = "(99+)";
                        } else {
                            MyIssueActivity.this.secondHouseTitle = "(" + secondHouseNum + ")";
                        }
                        if (rentHouseNum > 99) {
                            MyIssueActivity.this.rentHouseTitle = "(99+)";
                        } else {
                            MyIssueActivity.this.rentHouseTitle = "(" + rentHouseNum + ")";
                        }
                        if (landNum > 99) {
                            MyIssueActivity.this.landTitle = "(99+)";
                        } else {
                            MyIssueActivity.this.landTitle = "(" + landNum + ")";
                        }
                        if (otherNum > 99) {
                            MyIssueActivity.this.otherTitle = "(99+)";
                        } else {
                            MyIssueActivity.this.otherTitle = "(" + otherNum + ")";
                        }

                        // Label positions follow the fragment order from initialize, for example
                        // totals 1, 0, 5, 0 and 130 give "新房(1)", "二手房(0)", "租房(5)", "土地(0)" and
                        // "二手物品(99+)".
                        String[] titles = new String[]{"新房" + MyIssueActivity.this.newHouseTitle, "二手房" + MyIssueActivity.this.secondHouseTitle, "租房" + MyIssueActivity.this.rentHouseTitle, "土地" + MyIssueActivity.this.landTitle, "二手物品" + MyIssueActivity.this.otherTitle};
                        adapter.setTitle(titles);
                        // The linked TabLayout rebuilds its tabs when the adapter reports a
                        // change, and this is what puts the new labels on screen.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base RxCallback handling runs, so the tabs keep their last
                        // labels when a load fails.
                        super.onError(e);
                    }
                });
    }
}
