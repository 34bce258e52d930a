/*
 * Connects PersonalInforActivity to its layout. It fills the six view fields from the given root
 * and gives the avatar row and the sex, birthday and address rows a debouncing click listener that
 * calls the activity's onViewClicked with the tapped view. unbind clears the fields, detaches
 * those four listeners and can run only once.
 */
package com.cydarel.house.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.house.R;
import com.cydarel.house.widget.MenuOptionsView;

public class PersonalInforActivity_ViewBinding implements Unbinder {
  private PersonalInforActivity target;

  /**
   * The four clickable views are kept here because unbind nulls the activity's fields before it
   * detaches the listeners.
   */
  private View llHeadClickedView;

  private View sexClickedView;

  private View birthdayClickedView;

  private View addressClickedView;

  @UiThread
  public PersonalInforActivity_ViewBinding(PersonalInforActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInforActivity_ViewBinding(final PersonalInforActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The view is looked up once and used both as the llHead field and as the click source. A
    // missing or wrongly typed view fails here with the quoted field name.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadClickedView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_nickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onViewClicked'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", MenuOptionsView.class);
    sexClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", MenuOptionsView.class);
    birthdayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", MenuOptionsView.class);
    addressClickedView = view;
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
    PersonalInforActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.llHead = null;
    target.et_nickName = null;
    target.sex = null;
    target.birthday = null;
    target.address = null;

    llHeadClickedView.setOnClickListener(null);
    llHeadClickedView = null;
    sexClickedView.setOnClickListener(null);
    sexClickedView = null;
    birthdayClickedView.setOnClickListener(null);
    birthdayClickedView = null;
    addressClickedView.setOnClickListener(null);
    addressClickedView = null;
  }
}
