/*
 * Binds ForgetPwdActivity's phone and code inputs, its countdown view and its Next button. Taps on
 * the countdown view and on Next go to the same onViewClicked(View), which tells them apart by id.
 * The two clickable views are also kept here so that unbind can detach their listeners after
 * clearing the activity's fields, and a second unbind throws.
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
import com.elrelia.widget.view.CountdownView;
import com.elrelia.yzt.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Held apart from the activity's fields so unbind can reach the views whose listeners it must
   * remove.
   */
  private View cvCountdownView;

  private View tvNextView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The window decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", ClearEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", ClearEditText.class);
    View view;
    // castView checks that the view is a CountdownView; a different type in the layout throws,
    // naming cvCountdown.
    view = Utils.findRequiredView(source, R.id.cvCountdown, "field 'cvCountdown' and method 'onViewClicked'");
    target.cvCountdown = Utils.castView(view, R.id.cvCountdown, "field 'cvCountdown'", CountdownView.class);
    cvCountdownView = view;
    // Taps on either bound view are debounced together, so a second quick tap on the other view is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is forwarded so the activity's switch on its id picks the action.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Nulling target right after this check makes any repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.cvCountdown = null;
    target.tvNext = null;

    // Listeners are detached, because the anonymous classes capture the activity.
    cvCountdownView.setOnClickListener(null);
    cvCountdownView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
