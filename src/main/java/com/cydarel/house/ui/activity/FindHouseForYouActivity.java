/*
 * Hosts three tabs (new homes, second-hand homes and rentals), each backed by its own
 * FindHouseForYouFragment in a pager that the TabLayout follows.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.ui.fragment.FindHouseForYouFragment;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

/**
 * // 推荐找房
 */
public class FindHouseForYouActivity extends ToolbarActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_property;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("为你找房");
    }


    @Override
    protected void initialize() {
        // Titles match the three fragments passed to the adapter below by position.
        String[] titles = new String[]{"新房", "二手房", "租房"};

        FragmentBasePagerAdapter mAdapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                FindHouseForYouFragment.newInstance(),
                FindHouseForYouFragment.newInstance(),
                FindHouseForYouFragment.newInstance()
                );
        mAdapter.setTitle(titles);
        mViewPager.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so all three pages stay alive once created.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());

        // Tabs are built from the pager's adapter and its titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }


}
