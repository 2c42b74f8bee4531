/*
 * Binds the notice screen's RecyclerView field from a view tree and clears it on unbind. The
 * one-argument constructor searches the activity window's decor view, so the layout must already
 * be set when it runs.
 */
package com.elrelia.yzt.project.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelia.yzt.R;

/**
 * Binds the notice list only; no click listeners, so unbind just nulls the field.
 */
public class PlatformNoticeActivity_ViewBinding implements Unbinder {
  private PlatformNoticeActivity target;

  @UiThread
  public PlatformNoticeActivity_ViewBinding(PlatformNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformNoticeActivity_ViewBinding(PlatformNoticeActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformNoticeActivity target = this.target;
    // Repeating unbind is an error rather than a no-op, since target became null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
