/*
 * Binds SignInActivity's views and click handling. The constructor looks up each required view by
 * id, assigns the activity's four view fields, and routes clicks on the sign-in row and on the two
 * calendar arrows to onViewClicked. The three clickable views are kept in fields so unbind can
 * detach their listeners. unbind clears the target and every field it set, and it can succeed only
 * once.
 */
package com.elrelia.yzt.project.work;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelia.yzt.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View rlSigninView;

  private View calendarPreView;

  private View calendarNextView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.tvSignin = Utils.findRequiredViewAsType(source, R.id.tv_signin, "field 'tvSignin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_signin, "field 'rlSignin' and method 'onViewClicked'");
    target.rlSignin = Utils.castView(view, R.id.rl_signin, "field 'rlSignin'", RelativeLayout.class);
    rlSigninView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so quick repeated taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.calendarTitle = Utils.findRequiredViewAsType(source, R.id.calendar_title, "field 'calendarTitle'", TextView.class);
    // The arrows have no field in the activity, only a click handler, so only the listener is set.
    view = Utils.findRequiredView(source, R.id.calendar_pre, "method 'onViewClicked'");
    calendarPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_next, "method 'onViewClicked'");
    calendarNextView = view;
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
    SignInActivity target = this.target;
    // A second call fails fast because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignin = null;
    target.rlSignin = null;
    target.calendarView = null;
    target.calendarTitle = null;

    rlSigninView.setOnClickListener(null);
    rlSigninView = null;
    calendarPreView.setOnClickListener(null);
    calendarPreView = null;
    calendarNextView.setOnClickListener(null);
    calendarNextView = null;
  }
}
