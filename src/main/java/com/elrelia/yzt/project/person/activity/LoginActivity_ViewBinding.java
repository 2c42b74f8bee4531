/*
 * Wires LoginActivity's views to its fields and its click handler, and later undoes that. The
 * constructor looks up two ClearEditText inputs and two TextViews in a source view and stores them
 * on the activity. It also attaches debounced click listeners to the two TextViews, both
 * forwarding to onViewClicked(View). unbind nulls those fields and detaches the listeners, so it
 * must follow the constructor and may run only once.
 */
package com.elrelia.yzt.project.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelia.widget.view.ClearEditText;
import com.elrelia.yzt.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener from the forgot-password view; tvLogin's view is
   * held the same way below.
   */
  private View view2131231298;

  private View view2131231300;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    view2131231298 = view;
    // The listener ignores clicks that come too soon after a previous one. Both views share
    // onViewClicked, so the handler tells them apart only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view2131231300 = view;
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
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.tvForgetPwd = null;
    target.tvLogin = null;

    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
  }
}
