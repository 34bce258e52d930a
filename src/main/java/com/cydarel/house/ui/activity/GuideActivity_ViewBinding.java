/*
 * Binds GuideActivity's pager and two text views by resource id with ButterKnife's lookup helpers,
 * and sends clicks on both text views to the activity's one onViewClicked method. The constructor
 * must run on the UI thread after the content view exists. unbind then clears the activity's
 * fields and detaches both listeners, and can succeed only once per binding.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    /**
     * Kept only so unbind can detach the listener. The anonymous listener captures target, so a
     * listener left attached would keep the activity reachable from the view.
     */
    private View tvStartClickView;
    private View tvJumpClickView;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // The window's decor view is the search root, so every id is looked up across the whole
        // window. setContentView must already have run, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        // The description string only feeds the exception message if the id is missing or the view
        // has the wrong class.
        view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", AppCompatTextView.class);
        tvStartClickView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
        // runs. Both views share onViewClicked, so that method has to tell them apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        tvJumpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws rather than
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tvStart = null;
        target.tvJump = null;

        tvStartClickView.setOnClickListener(null);
        tvStartClickView = null;
        tvJumpClickView.setOnClickListener(null);
        tvJumpClickView = null;
    }
}
