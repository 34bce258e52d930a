/*
 * Shows two tabs, each holding a new GroundFragment, under a toolbar with a fixed title.
 * initialize puts both fragments in one pager adapter, labels them with two strings in order, and
 * links the tab strip to the pager so those labels become the tab titles.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.ui.fragment.GroundFragment;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class GroundActivity extends ToolbarActivity {
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @Override
    protected void initialize() {
        String[] labels = {"土地出售", "土地出租"};
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),GroundFragment.newInstance(),GroundFragment.newInstance());
        adapter.setTitle(labels);
        mViewPager.setAdapter(adapter);
        // The offscreen limit equals the page count (2), so neither fragment is dropped when the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ground;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("发布");
    }
}
