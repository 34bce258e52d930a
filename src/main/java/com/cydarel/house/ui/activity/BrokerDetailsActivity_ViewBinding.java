/*
 * Binds the activity's views by id and routes clicks on the back, favourite, share, chat and phone
 * views to onViewClicked; unbind undoes both. The constructor must run after the activity's layout
 * is set, because each lookup is required and fails when a view is missing. unbind may be called
 * once, and it clears every field and click listener this class set.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class BrokerDetailsActivity_ViewBinding implements Unbinder {
  private BrokerDetailsActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target fields
   * have been cleared.
   */
  private View ivBackView;
  private View ivShoucangView;
  private View ivShareView;
  private View llOnLineView;
  private View llPhoneView;

  @UiThread
  public BrokerDetailsActivity_ViewBinding(BrokerDetailsActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerDetailsActivity_ViewBinding(final BrokerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or, for the typed ones, if the view is of another
    // class. The quoted text names the field in that error.
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'mViewPager'", NoScrollViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.rlWhite = Utils.findRequiredViewAsType(source, R.id.rl_white, "field 'rlWhite'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run a re-enable
    // step posted by the first one, so a fast double tap calls onViewClicked once. All five
    // listeners share this path and pass the clicked view through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onViewClicked'");
    target.ivShoucang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    ivShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onLine, "field 'llOnLine' and method 'onViewClicked'");
    target.llOnLine = Utils.castView(view, R.id.ll_onLine, "field 'llOnLine'", LinearLayout.class);
    llOnLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerDetailsActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backdrop = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.appBarLayout = null;
    target.rlWhite = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShoucang = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.tvRealname = null;
    target.tvCompany = null;
    target.llOnLine = null;
    target.llPhone = null;

    // Listeners are removed so the views no longer hold the activity through the click callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShoucangView.setOnClickListener(null);
    ivShoucangView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llOnLineView.setOnClickListener(null);
    llOnLineView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
