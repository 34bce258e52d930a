/*
 * Shows the user's saved listings in six tabs: new houses, second-hand houses, rentals, land,
 * second-hand goods and agents. Each tab is its own fragment in a pager that the tab strip
 * mirrors. initialize builds the pager with plain titles and opens the tab named by the optional
 * "index" extra. loadData asks the server for a total per category and relabels every tab with a
 * bracketed count. Both methods use the adapter field, so initialize must have run before
 * loadData's success callback uses it.
 */
package com.cydarel.house.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.cydarel.house.R;
import com.cydarel.house.api.GankNetworkTransformer;
import com.cydarel.house.api.RetrofitClient;
import com.cydarel.house.base.RefreshActivity;
import com.cydarel.house.bean.GoodsCountBean;
import com.cydarel.house.ui.fragment.CollectBrokersFragment;
import com.cydarel.house.ui.fragment.CollectGroundFragment;
import com.cydarel.house.ui.fragment.CollectSecondHandFragment;
import com.cydarel.house.ui.fragment.CollecteHouseFragment;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class MyCollectActivity extends RefreshActivity {

    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.vp)
    NoScrollViewPager mViewPager;

    /**
     * Position of the tab shown first. It stays 0, the first tab, when the intent has no extras or
     * no "index" key. It is passed straight to the pager, so it should lie in 0..5.
     */
    private int index = 0;
    /**
     * Bracketed count suffixes such as "(7)" or "(99+)". They are filled by loadData and stay null
     * until the first successful response.
     */
    private String newHouseTitle, secondHouseTitle, rentHouseTitle, landTitle, otherTitle, agentTitle;
    /**
     * Created once in initialize. loadData only replaces its titles, so the fragments are never
     * rebuilt.
     */
    private FragmentBasePagerAdapter adapter;

    @Override
    protected void initialize() {
        // getExtras returns null when the activity was started without extras, and the default
        // index of 0 is then kept.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            index = extras.getInt("index");
        }

        String[] titles;
        titles = new String[]{"新房", "二手房", "租房", "土地", "二手物品", "经纪人"};
        // This order fixes the tab positions. Three separate CollecteHouseFragment instances fill
        // the new-house, second-hand-house and rental slots, followed by land, second-hand goods
        // and agents. It must match the order of titles here and of the counts in loadData.
        adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(), CollecteHouseFragment.newInstance(), CollecteHouseFragment.newInstance(), CollecteHouseFragment.newInstance(), CollectGroundFragment.newInstance(), CollectSecondHandFragment.newInstance(), CollectBrokersFragment.newInstance());
        mViewPager.setAdapter(adapter);
        // The limit equals the page count (six), so switching tabs never destroys and recreates a
        // page fragment.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        adapter.setTitle(titles);
        // The tab strip takes its labels from the adapter's page titles. That is why titles are
        // set on the adapter first, and why loadData relabels tabs through the adapter rather than
        // the tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);      //可滑动
        // Runs last, after the tabs are linked, so the highlighted tab matches the page shown.
        mViewPager.setCurrentItem(index);
    }


    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("我的收藏");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void loadData() {
        // Fetches all six totals in one request, and the two string arguments are passed to the
        // service unchanged.
        RetrofitClient.getTestService().getMyCollectTotal("goods_goodsCollect", "getMyCollectTotal")
                .compose(new GankNetworkTransformer<GoodsCountBean>(this, false))
                .subscribe(new RxCallback<GoodsCountBean>() {
                    @Override
                    public void onSuccess(@Nullable GoodsCountBean bean) {
                        int newHouseNum = bean.getNew_house_total();
                        int secondHouseNum = bean.getSecond_house_total();
                        int rentHouseNum = bean.getRent_house_total();
                        int landNum = bean.getLand_total();
                        int otherNum = bean.getOther_total();
                        int brokerNum = bean.getAgent_total();
                        // Counts above 99 are capped for display, for example 150 becomes "(99+)",
                        // while 99 gives "(99)" and 0 gives "(0)". The same rule is applied to
                        // each category below.
                        if (newHouseNum > 99) {
                            MyCollectActivity.this.newHouseTitle = "(99+)";
                        } else {
                            MyCollectActivity.this.newHouseTitle = "(" + newHouseNum + ")";
                        }
                        if (secondHouseNum > 99) {
                            MyCollectActivity.this.secondHouseTitle = "(99+)";
                        } else {
                            MyCollectActivity.this.secondHouseTitle = "(" + secondHouseNum + ")";
                        }
                        if (rentHouseNum > 99) {
                            MyCollectActivity.this.rentHouseTitle = "(99+)";
                        } else {
                            MyCollectActivity.this.rentHouseTitle = "(" + rentHouseNum + ")";
                        }
                        if (landNum > 99) {
                            MyCollectActivity.this.landTitle = "(99+)";
                        } else {
                            MyCollectActivity.this.landTitle = "(" + landNum + ")";
                        }
                        if (otherNum > 99) {
                            MyCollectActivity.this.otherTitle = "(99+)";
                        } else {
                            MyCollectActivity.this.otherTitle = "(" + otherNum + ")";
                        }
                        if (brokerNum > 99) {
                            MyCollectActivity.this.agentTitle = "(99+)";
                        } else {
                            MyCollectActivity.this.agentTitle = "(" + brokerNum + ")";
                        }

                        // Positions must follow the fragment order from initialize, or a count
                        // would label the wrong page. For totals 3, 120 and 0 the first three
                        // labels read "新房(3)", "二手房(99+)" and "租房(0)".
                        String[] titles = new String[]{"新房" + MyCollectActivity.this.newHouseTitle, "二手房" + MyCollectActivity.this.secondHouseTitle, "租房" + MyCollectActivity.this.rentHouseTitle, "土地" + MyCollectActivity.this.landTitle, "二手物品" + MyCollectActivity.this.otherTitle, "经纪人" + agentTitle};
                        adapter.setTitle(titles);
                        // A linked TabLayout repopulates its tabs when the adapter reports a
                        // change, and this is how the new titles reach the screen.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base RxCallback handling runs, so on failure the tabs keep
                        // their previous labels.
                        super.onError(e);
                    }
                });
    }
}
