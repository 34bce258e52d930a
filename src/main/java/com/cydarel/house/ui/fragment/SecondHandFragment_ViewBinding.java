/*
 * Connects a SecondHandFragment to the views inside its layout and later disconnects it. The
 * constructor looks up each view by resource id under the given root and stores it in the matching
 * fragment field. For seven clickable views it also installs a debounced click listener that
 * forwards the clicked view to the fragment's onViewClicked. Those seven views are kept in this
 * object's own fields so that unbind can detach their listeners. unbind is meant to run once,
 * after binding, when the fragment's views go away.
 */
package com.cydarel.house.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;

public class SecondHandFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SecondHandFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other six ...View fields below
   * serve the same purpose.
   */
  private View llDistrictView;

  private View ivIssueView;

  private View llNewOldView;

  private View llLocationView;

  private View cbInforView;

  private View cbIntrodeceView;

  private View cbHouseImageView;

  /**
   * Must run on the main thread. If an id is missing or a view has the wrong class, the
   * ButterKnife lookup throws with the quoted field text in its message, so binding stops at the
   * first view that fails.
   */
  @UiThread
  public SecondHandFragment_ViewBinding(final SecondHandFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped so the same object can be cast into
    // the fragment field and also given a listener.
    View view;
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_district, "field 'llDistrict' and method 'onViewClicked'");
    target.llDistrict = Utils.castView(view, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
    llDistrictView = view;
    // DebouncingOnClickListener shares one enabled flag across all instances and re-enables it
    // with a post to the main thread. Quick taps on several of these views therefore reach
    // onViewClicked only once until that post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the fragment has to
        // tell them apart from the view argument.
        target.onViewClicked(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_issue, "field 'ivIssue' and method 'onViewClicked'");
    target.ivIssue = Utils.castView(view, R.id.iv_issue, "field 'ivIssue'", ImageView.class);
    ivIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_new_old, "field 'llNewOld' and method 'onViewClicked'");
    target.llNewOld = Utils.castView(view, R.id.ll_new_old, "field 'llNewOld'", LinearLayout.class);
    llNewOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewOld = Utils.findRequiredViewAsType(source, R.id.tv_new_old, "field 'tvNewOld'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check boxes get the same forwarding listener as the layouts. A CompoundButton toggles
    // its checked state before it calls the click listener, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_infor, "field 'cbInfor' and method 'onViewClicked'");
    target.cbInfor = Utils.castView(view, R.id.cb_infor, "field 'cbInfor'", CheckBox.class);
    cbInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHouseInfor = Utils.findRequiredViewAsType(source, R.id.ll_house_infor, "field 'llHouseInfor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_introdece, "field 'cbIntrodece' and method 'onViewClicked'");
    target.cbIntrodece = Utils.castView(view, R.id.cb_introdece, "field 'cbIntrodece'", CheckBox.class);
    cbIntrodeceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHouseIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_house_introduce, "field 'llHouseIntroduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_house_image, "field 'cbHouseImage' and method 'onViewClicked'");
    target.cbHouseImage = Utils.castView(view, R.id.cb_house_image, "field 'cbHouseImage'", CheckBox.class);
    cbHouseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContentDescribe = Utils.findRequiredViewAsType(source, R.id.et_content_describe, "field 'etContentDescribe'", EditText.class);
    target.tvEtContentCount = Utils.findRequiredViewAsType(source, R.id.tv_et_content_count, "field 'tvEtContentCount'", TextView.class);
    target.recyclerImage = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'recyclerImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHandFragment target = this.target;
    // Guards against a second call: target is cleared right after, so calling unbind twice throws
    // instead of working on a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released even while the
    // fragment instance lives on, for example on a back stack.
    target.tvPriceUnit = null;
    target.etPrice = null;
    target.llDistrict = null;
    target.tvArea = null;
    target.etAddress = null;
    target.ivIssue = null;
    target.etTitle = null;
    target.llNewOld = null;
    target.tvNewOld = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.cbInfor = null;
    target.llHouseInfor = null;
    target.cbIntrodece = null;
    target.llHouseIntroduce = null;
    target.cbHouseImage = null;
    target.etContentDescribe = null;
    target.tvEtContentCount = null;
    target.recyclerImage = null;

    // Each listener holds the fragment, so a view that outlived this call would otherwise keep
    // calling onViewClicked on it. The view references are dropped afterwards.
    llDistrictView.setOnClickListener(null);
    llDistrictView = null;
    ivIssueView.setOnClickListener(null);
    ivIssueView = null;
    llNewOldView.setOnClickListener(null);
    llNewOldView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    cbInforView.setOnClickListener(null);
    cbInforView = null;
    cbIntrodeceView.setOnClickListener(null);
    cbIntrodeceView = null;
    cbHouseImageView.setOnClickListener(null);
    cbHouseImageView = null;
  }
}
