/*
 * Opens one edit form chosen by the "ptype" extra: 1 for property, 2 for land, 3 for second-hand
 * goods. setToolbar reads "ptype" and "goods_id" from the intent and picks the matching title.
 * initialize then builds the chosen fragment, passes goods_id to it and shows it as the only page
 * of a pager. initialize uses the fields setToolbar fills, so setToolbar has to run first.
 */
package com.cydarel.house.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;

import com.cydarel.house.R;
import com.cydarel.house.base.ToolbarActivity;
import com.cydarel.house.ui.fragment.GroundEditFragment;
import com.cydarel.house.ui.fragment.HousePropertyEditFragment;
import com.cydarel.house.ui.fragment.SecondHandEditFragment;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class EditActivity extends ToolbarActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    private String titleName;
    /**
     * The value comes from Bundle.getInt, so a missing extra gives 0. With 0 or any other value
     * outside 1–3, no page is set and the title stays null.
     */
    private int ptype;
    private int goods_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_edit_property;
    }

    @Override
    protected void initialize() {
        // The form receives its goods_id through fragment arguments, read from this Bundle.
        Bundle args = new Bundle();
        args.putInt("goods_id", goods_id);
        // One title for the one page, so the pager's titles line up with its single fragment.
        String[] title = new String[]{titleName};
        if (ptype == 1) {
            HousePropertyEditFragment houseContent = HousePropertyEditFragment.newInstance();
            FragmentBasePagerAdapter fragmentPagerAdapter = new FragmentBasePagerAdapter(getSupportFragmentManager(), houseContent);
            // Arguments are set before the pager attaches the fragment, since a Fragment cannot
            // take new arguments once it has been added and its state saved.
            houseContent.setArguments(args);
            fragmentPagerAdapter.setTitle(title);
            mViewPager.setAdapter(fragmentPagerAdapter);
            // getCount() is 1 here, which keeps the single form page retained by the pager.
            mViewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        } else if (ptype == 2) {
            GroundEditFragment groundEditFragment = GroundEditFragment.newInstance();
            FragmentBasePagerAdapter fragmentPagerAdapter = new FragmentBasePagerAdapter(getSupportFragmentManager(), groundEditFragment);
            groundEditFragment.setArguments(args);
            fragmentPagerAdapter.setTitle(title);
            mViewPager.setAdapter(fragmentPagerAdapter);
            mViewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        } else if (ptype == 3) {
            SecondHandEditFragment secondHandEditFragment = SecondHandEditFragment.newInstance();
            FragmentBasePagerAdapter fragmentPagerAdapter = new FragmentBasePagerAdapter(getSupportFragmentManager(), secondHandEditFragment);
            secondHandEditFragment.setArguments(args);
            fragmentPagerAdapter.setTitle(title);
            mViewPager.setAdapter(fragmentPagerAdapter);
            mViewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        }

        mTabLayout.setupWithViewPager(mViewPager);
        // The tab strip is linked to the pager and then hidden, because with one page the toolbar
        // title already names the form.
        mTabLayout.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // getExtras() must not be null. These reads fill the fields that initialize uses to build
        // the page.
        Bundle extras = getIntent().getExtras();
        ptype = extras.getInt("ptype");
        goods_id = extras.getInt("goods_id");
        if (ptype == 1) {
            titleName = "房产编辑";
        } else if (ptype == 2) {
            titleName = "土地编辑";
        } else if (ptype == 3) {
            titleName = "二手物品编辑";
        }
        return builder.setTitle(titleName);
    }
}
