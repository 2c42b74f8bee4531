/*
 * Binds UserInfoActivity's three TextView fields from a source view. It attaches debounced click
 * listeners to rlModifyPwd, rlCheckUpdate and tvLogout, and each forwards the clicked view to
 * onViewClicked(View), which switches on its id. The clickable views have no activity fields. They
 * are kept here only so unbind, which may run once, can detach their listeners.
 */
package com.elrelia.yzt.project.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelia.yzt.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * One of the three clickable views held only so unbind can remove its listener.
   */
  private View view2131231148;

  private View view2131231154;

  private View view2131231301;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvVerisonName = Utils.findRequiredViewAsType(source, R.id.tvVerisonName, "field 'tvVerisonName'", TextView.class);
    // The lookup still fails if the layout lacks this id, even though no field receives the view.
    view = Utils.findRequiredView(source, R.id.rlModifyPwd, "method 'onViewClicked'");
    view2131231154 = view;
    // The clicked view is passed on because the single handler needs its id to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCheckUpdate, "method 'onViewClicked'");
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onViewClicked'");
    view2131231301 = view;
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
    UserInfoActivity target = this.target;
    // A repeated unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvPhone = null;
    target.tvVerisonName = null;

    // Removing the listeners drops the views' references to the activity held through the click
    // handlers.
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
  }
}
