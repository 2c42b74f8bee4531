/*
 * Binds ModifyPwdActivity's three EditText fields and the tvFinish TextView from a source view. It
 * routes debounced tvFinish clicks to the parameterless onViewClicked. unbind, valid once after
 * construction, clears those fields and removes the listener.
 */
package com.elrelia.yzt.project.person.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelia.yzt.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Held only so unbind can detach the tvFinish listener.
   */
  private View view2131231297;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.etPwdAgain, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because this onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Guards against a double unbind; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etPwdAgain = null;
    target.tvFinish = null;

    view2131231297.setOnClickListener(null);
    view2131231297 = null;
  }
}
