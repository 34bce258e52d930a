/*
 * Fills the pager with one full-screen text page per entry of PAGES, built in code instead of
 * inflated, and shows tvStart only while the last page is selected. onViewClicked does the same
 * thing for any view it receives: it records through SPManager that the first launch is over and
 * moves on to MainActivity.
 */
package com.cydarel.house.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydarel.house.R;
import com.cydarel.house.utils.ActivityUtils;
import com.cydarel.house.utils.SPManager;
import com.softgarden.baselibrary.base.BaseActivity;

/**
 * Guide pages shown on the first launch. Start (on the last page) or skip marks the first launch
 * done and opens the main screen.
 */
public class GuideActivity extends BaseActivity {
    /**
     * Both the page count and the texts come from this array, and the last-page check reads its
     * length too.
     */
    private static final String[] PAGES = {"找房子，看这里", "发布房源，一步到位", "经纪人，随时联系"};

    ViewPager mViewPager;
    AppCompatTextView tvStart;
    TextView tvJump;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initialize() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the TextViews that instantiateItem returns, so an identity comparison
                // is enough to match view and key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(PAGES[position]);
                page.setTextSize(24);
                page.setTextColor(Color.WHITE);
                page.setGravity(Gravity.CENTER);
                page.setBackgroundColor(getResources().getColor(R.color.tab_color));
                // The pager expects instantiateItem to add the page to the container itself;
                // destroyItem removes the same view.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, only position 2 shows the start button; any other page hides
                // it again.
                tvStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // Hidden at first because the pager opens on page 0, which is not the last page.
        tvStart.setVisibility(View.GONE);
    }

    /**
     * Ignores which view was clicked: every call marks the first launch done and opens
     * MainActivity.
     */
    public void onViewClicked(View view) {
        SPManager.setFirstLaunch(false);
        ActivityUtils.JumpToWithfinsh(this, MainActivity.class);
    }
}
