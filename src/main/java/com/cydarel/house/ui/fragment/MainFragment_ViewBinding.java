/*
 * Connects MainFragment's layout to its fields. The constructor finds every view by id in source,
 * checks its type and stores it on the fragment. For the nineteen clickable views it also keeps a
 * private reference and installs a listener that forwards the click to target.onViewClicked.
 * unbind undoes all of this once: it clears the fragment's forty view fields, then removes the
 * listeners through the private references. A second unbind throws.
 */
package com.cydarel.house.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;
import com.cydarel.house.widget.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the fragment only between construction and unbind; the target field also serves as the
 * "still bound" flag that unbind checks.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; the first unbind sets it to null, which is how a second call is
   * detected.
   */
  private MainFragment target;

  /**
   * These nineteen references exist only for unbind. The fragment's own fields are nulled first,
   * so these are what let the click listeners be removed afterwards.
   */
  private View llMapFindhouseView;
  private View tvSearchView;
  private View llLocationAddressView;
  private View llRecommendNewhouse1View;
  private View llRecommendNewhouse2View;
  private View llRecommendNewhouse3View;
  private View llRecommendRenthouse1View;
  private View llRecommendRenthouse2View;
  private View llRecommendRenthouse3View;
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;
  private View tv5View;
  private View tv6View;
  private View tv7View;
  private View tv8View;
  private View tvMoreNewView;
  private View tvMoreRentView;

  /**
   * source is the root view to search. Every lookup below is required, so the layout must contain
   * each id with a compatible view type, or construction fails with an exception whose message
   * uses the description string given with that id.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view: it is looked up untyped, cast into
    // the target field, saved in its private field, then given a listener.
    View view;
    // findRequiredViewAsType does the lookup and cast in one call. It is used for views that take
    // no clicks, so no private reference is kept for them.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The description names both the field and onViewClicked, so an error message points at
    // whichever binding needed this id.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so one burst of
    // taps does not enter onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method with itself as the argument, so
        // onViewClicked has to tell the views apart by their view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_address, "field 'llLocationAddress' and method 'onViewClicked'");
    target.llLocationAddress = Utils.castView(view, R.id.ll_location_address, "field 'llLocationAddress'", LinearLayout.class);
    llLocationAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // glButton is bound only as a field; it gets no listener and no private reference, so unbind
    // just nulls it.
    target.glButton = Utils.findRequiredViewAsType(source, R.id.gl_button, "field 'glButton'", GridLayout.class);
    // Six rent-house text views, tv_renthouse1 through tv_renthouse6, are bound as fields only,
    // and each one is required.
    target.tvRenthouse1 = Utils.findRequiredViewAsType(source, R.id.tv_renthouse1, "field 'tvRenthouse1'", TextView.class);
    target.tvRenthouse2 = Utils.findRequiredViewAsType(source, R.id.tv_renthouse2, "field 'tvRenthouse2'", TextView.class);
    target.tvRenthouse3 = Utils.findRequiredViewAsType(source, R.id.tv_renthouse3, "field 'tvRenthouse3'", TextView.class);
    target.tvRenthouse4 = Utils.findRequiredViewAsType(source, R.id.tv_renthouse4, "field 'tvRenthouse4'", TextView.class);
    target.tvRenthouse5 = Utils.findRequiredViewAsType(source, R.id.tv_renthouse5, "field 'tvRenthouse5'", TextView.class);
    target.tvRenthouse6 = Utils.findRequiredViewAsType(source, R.id.tv_renthouse6, "field 'tvRenthouse6'", TextView.class);
    // The three rent-house recommendation blocks are clickable LinearLayouts; all of their clicks
    // reach onViewClicked and are told apart by the ids ll_recommend_renthouse1 to 3.
    view = Utils.findRequiredView(source, R.id.ll_recommend_renthouse1, "field 'llRecommendRenthouse1' and method 'onViewClicked'");
    target.llRecommendRenthouse1 = Utils.castView(view, R.id.ll_recommend_renthouse1, "field 'llRecommendRenthouse1'", LinearLayout.class);
    llRecommendRenthouse1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_renthouse2, "field 'llRecommendRenthouse2' and method 'onViewClicked'");
    target.llRecommendRenthouse2 = Utils.castView(view, R.id.ll_recommend_renthouse2, "field 'llRecommendRenthouse2'", LinearLayout.class);
    llRecommendRenthouse2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_renthouse3, "field 'llRecommendRenthouse3' and method 'onViewClicked'");
    target.llRecommendRenthouse3 = Utils.castView(view, R.id.ll_recommend_renthouse3, "field 'llRecommendRenthouse3'", LinearLayout.class);
    llRecommendRenthouse3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRecyclerView and mRefreshLayout are assigned onto the fragment like any other view; a
    // layout without these exact ids fails here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvNewhouseTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_newhouse_title1, "field 'tvNewhouseTitle1'", TextView.class);
    target.tvNewhouseTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_newhouse_title2, "field 'tvNewhouseTitle2'", TextView.class);
    target.tvNewhouseTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_newhouse_title3, "field 'tvNewhouseTitle3'", TextView.class);
    target.tvNewhouseTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_newhouse_title4, "field 'tvNewhouseTitle4'", TextView.class);
    target.tvNewhouseTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_newhouse_title5, "field 'tvNewhouseTitle5'", TextView.class);
    target.tvNewhouseTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_newhouse_title6, "field 'tvNewhouseTitle6'", TextView.class);
    target.ivBanner1 = Utils.findRequiredViewAsType(source, R.id.iv_banner1, "field 'ivBanner1'", ImageView.class);
    target.ivBanner2 = Utils.findRequiredViewAsType(source, R.id.iv_banner2, "field 'ivBanner2'", ImageView.class);
    target.ivBanner3 = Utils.findRequiredViewAsType(source, R.id.iv_banner3, "field 'ivBanner3'", ImageView.class);
    // Binding order does not matter here because each lookup is independent of the others; the map
    // entry is simply bound at this point.
    view = Utils.findRequiredView(source, R.id.ll_map_findhouse, "field 'llMapFindhouse' and method 'onViewClicked'");
    target.llMapFindhouse = Utils.castView(view, R.id.ll_map_findhouse, "field 'llMapFindhouse'", LinearLayout.class);
    llMapFindhouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists are cast to the project's MaxRecyclerView, so the layout must use that class or a
    // subclass for these ids, not a plain RecyclerView.
    target.ryRecycleNew = Utils.findRequiredViewAsType(source, R.id.ry_recycle_new, "field 'ryRecycleNew'", MaxRecyclerView.class);
    target.ryRecycleRent = Utils.findRequiredViewAsType(source, R.id.ry_recycle_rent, "field 'ryRecycleRent'", MaxRecyclerView.class);
    // tv_more_new and tv_more_rent forward to onViewClicked in the same way as the recommendation
    // blocks.
    view = Utils.findRequiredView(source, R.id.tv_more_new, "field 'tvMoreNew' and method 'onViewClicked'");
    target.tvMoreNew = Utils.castView(view, R.id.tv_more_new, "field 'tvMoreNew'", TextView.class);
    tvMoreNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_rent, "field 'tvMoreRent' and method 'onViewClicked'");
    target.tvMoreRent = Utils.castView(view, R.id.tv_more_rent, "field 'tvMoreRent'", TextView.class);
    tvMoreRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three clickable new-house recommendation blocks, mirroring the rent-house ones above.
    view = Utils.findRequiredView(source, R.id.ll_recommend_newhouse1, "field 'llRecommendNewhouse1' and method 'onViewClicked'");
    target.llRecommendNewhouse1 = Utils.castView(view, R.id.ll_recommend_newhouse1, "field 'llRecommendNewhouse1'", LinearLayout.class);
    llRecommendNewhouse1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_newhouse2, "field 'llRecommendNewhouse2' and method 'onViewClicked'");
    target.llRecommendNewhouse2 = Utils.castView(view, R.id.ll_recommend_newhouse2, "field 'llRecommendNewhouse2'", LinearLayout.class);
    llRecommendNewhouse2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_newhouse3, "field 'llRecommendNewhouse3' and method 'onViewClicked'");
    target.llRecommendNewhouse3 = Utils.castView(view, R.id.ll_recommend_newhouse3, "field 'llRecommendNewhouse3'", LinearLayout.class);
    llRecommendNewhouse3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_1 to tv_8 are eight clickable TextViews handled identically. For example, a tap on tv_3
    // calls onViewClicked with the view whose id is R.id.tv_3.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = Utils.castView(view, R.id.tv_6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. Once the constructor returns, all forty fragment fields are
    // non-null and all nineteen listeners are installed.
    view = Utils.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = Utils.castView(view, R.id.tv_8, "field 'tv8'", TextView.class);
    tv8View = view;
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
    // The field is copied to a local so it can be cleared before the work begins; the null check
    // makes a second unbind throw instead of touching views that are already released.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views; any fragment code that
    // reads them after this point sees null.
    target.banner = null;
    target.tvSearch = null;
    target.llLocationAddress = null;
    target.glButton = null;
    target.tvRenthouse1 = null;
    target.tvRenthouse2 = null;
    target.tvRenthouse3 = null;
    target.tvRenthouse4 = null;
    target.tvRenthouse5 = null;
    target.tvRenthouse6 = null;
    target.llRecommendRenthouse1 = null;
    target.llRecommendRenthouse2 = null;
    target.llRecommendRenthouse3 = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvNewhouseTitle1 = null;
    target.tvNewhouseTitle2 = null;
    target.tvNewhouseTitle3 = null;
    target.tvNewhouseTitle4 = null;
    target.tvNewhouseTitle5 = null;
    target.tvNewhouseTitle6 = null;
    target.ivBanner1 = null;
    target.ivBanner2 = null;
    target.ivBanner3 = null;
    target.llMapFindhouse = null;
    target.ryRecycleNew = null;
    target.ryRecycleRent = null;
    target.tvMoreNew = null;
    target.tvMoreRent = null;
    target.llRecommendNewhouse1 = null;
    target.llRecommendNewhouse2 = null;
    target.llRecommendNewhouse3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;

    // Listeners are removed through the private references because the target fields were already
    // nulled above. Each listener captures the fragment, so leaving one on its view would keep the
    // fragment reachable and let later clicks reach a fragment whose fields are null.
    llMapFindhouseView.setOnClickListener(null);
    // Each private reference is cleared right after its listener is removed, so the binding ends
    // up holding no views.
    llMapFindhouseView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llLocationAddressView.setOnClickListener(null);
    llLocationAddressView = null;
    llRecommendNewhouse1View.setOnClickListener(null);
    llRecommendNewhouse1View = null;
    llRecommendNewhouse2View.setOnClickListener(null);
    llRecommendNewhouse2View = null;
    llRecommendNewhouse3View.setOnClickListener(null);
    llRecommendNewhouse3View = null;
    llRecommendRenthouse1View.setOnClickListener(null);
    llRecommendRenthouse1View = null;
    llRecommendRenthouse2View.setOnClickListener(null);
    llRecommendRenthouse2View = null;
    llRecommendRenthouse3View.setOnClickListener(null);
    llRecommendRenthouse3View = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    tvMoreNewView.setOnClickListener(null);
    tvMoreNewView = null;
    tvMoreRentView.setOnClickListener(null);
    tvMoreRentView = null;
  }
}
