/*
 * Binds LanguageActivity's three buttons, tvSystem, tvChinese and tvEnglish, to their fields. All
 * three send clicks to the same onViewClicked method through listeners that drop rapid repeat
 * clicks. The constructor looks up each view and fails if any id is missing. unbind clears the
 * fields and listeners once and throws on a second call.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View tvSystemView;

  private View tvChineseView;

  private View tvEnglishView;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given field description if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tvSystem, "field 'tvSystem' and method 'onViewClicked'");
    target.tvSystem = Utils.castView(view, R.id.tvSystem, "field 'tvSystem'", AppCompatButton.class);
    tvSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the one shared handler can tell which of the three buttons
        // was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChinese, "field 'tvChinese' and method 'onViewClicked'");
    target.tvChinese = Utils.castView(view, R.id.tvChinese, "field 'tvChinese'", AppCompatButton.class);
    tvChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnglish, "field 'tvEnglish' and method 'onViewClicked'");
    target.tvEnglish = Utils.castView(view, R.id.tvEnglish, "field 'tvEnglish'", AppCompatButton.class);
    tvEnglishView = view;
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
    LanguageActivity target = this.target;
    // target is cleared before the views are released, so a second call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystem = null;
    target.tvChinese = null;
    target.tvEnglish = null;

    // Clearing each listener drops the listener's reference back to the activity.
    tvSystemView.setOnClickListener(null);
    tvSystemView = null;
    tvChineseView.setOnClickListener(null);
    tvChineseView = null;
    tvEnglishView.setOnClickListener(null);
    tvEnglishView = null;
  }
}
