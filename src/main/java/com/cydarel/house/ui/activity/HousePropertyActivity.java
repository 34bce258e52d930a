/*
 * Shows three tabs with a page each, all driven by one adapter and a pager whose tab strip follows
 * it. The toolbar supplies a fixed title, and initialize wires the pager and tabs after the
 * layout's views are bound into mTabLayout and mViewPager.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.ui.fragment.HousePropertyFragment;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class HousePropertyActivity extends ToolbarActivity {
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
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder toolbar) {
        return toolbar.setTitle("发布");
    }

    @Override
    protected void initialize() {

        // Titles line up by index with the three fragments passed to the adapter below.
        String [] title = {"新房","二手房","租房"};

        // Three separate HousePropertyFragment instances are created with identical arguments. Any
        // difference between the pages has to come from elsewhere.
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                HousePropertyFragment.newInstance(),
                HousePropertyFragment.newInstance(),
                HousePropertyFragment.newInstance());
        adapter.setTitle(title);


        mViewPager.setAdapter(adapter);
        // The limit equals the page count, 3. From page 0, pages up to index 3 stay alive, which
        // covers pages 1 and 2, so no page is destroyed when switching tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        // This runs after setAdapter, so the tab strip can build its tabs from the adapter that is
        // already attached.
        mTabLayout.setupWithViewPager(mViewPager);

    }
}
