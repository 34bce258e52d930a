/*
 * Binds an InformationWebViewActivity's view fields to views looked up by id under a root view,
 * and clears them again in unbind. The constructor fills every field from the source view, and
 * unbind nulls the same set. Each instance can be unbound only once, because a second call finds
 * no target and throws.
 */
package com.cydarel.house.ui.webView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.house.R;
import com.cydarel.house.widget.LeftDrawableCenterTextView;

public class InformationWebViewActivity_ViewBinding implements Unbinder {
  private InformationWebViewActivity target;

  @UiThread
  public InformationWebViewActivity_ViewBinding(InformationWebViewActivity target) {
    // With no source given, lookups run against the activity window's decor view, so the content
    // view must already be set when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationWebViewActivity_ViewBinding(InformationWebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error message.
    target.mProgressBar = Utils
        .findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    // The mWebView field is bound to the id webView, not to an id with the field's own name.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mFrameLayout = Utils
        .findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", LinearLayout.class);
    target.tvLike = Utils
        .findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", LeftDrawableCenterTextView.class);
    target.tvRead = Utils
        .findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", LeftDrawableCenterTextView.class);
    target.llBottom = Utils
        .findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields makes any repeated unbind fail the null check
    // above.
    this.target = null;

    target.mProgressBar = null;
    target.mWebView = null;
    target.mFrameLayout = null;
    target.tvLike = null;
    target.tvRead = null;
    target.llBottom = null;
  }
}
