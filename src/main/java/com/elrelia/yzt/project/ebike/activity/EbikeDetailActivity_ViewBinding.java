/*
 * Looks up eight TextViews in the root view and stores each in the matching EbikeDetailActivity
 * field; unbind nulls them again and throws if run twice. No listeners are attached, so the fields
 * are all there is to release.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelia.yzt.R;

public class EbikeDetailActivity_ViewBinding implements Unbinder {
  private EbikeDetailActivity target;

  @UiThread
  public EbikeDetailActivity_ViewBinding(EbikeDetailActivity target) {
    // Uses the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EbikeDetailActivity_ViewBinding(EbikeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tvInsurance, "field 'tvInsurance'", TextView.class);
    target.tvWheelNum = Utils.findRequiredViewAsType(source, R.id.tvWheelNum, "field 'tvWheelNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbikeDetailActivity target = this.target;
    // Rejects a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvBrand = null;
    target.tvColor = null;
    target.tvInsurance = null;
    target.tvWheelNum = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvNum = null;
  }
}
