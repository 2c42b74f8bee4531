/*
 * Butter Knife binding for a fragment. The constructor finds the RecyclerView with id rvContent in
 * the given root view and stores it in the fragment's field, and unbind clears that field again.
 */
package com.elrelia.yzt.project;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrelia.yzt.R;

/**
 * Binds the module list only; no click listeners, so unbind just nulls the field.
 */
public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  @UiThread
  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    // Throws at once if the layout has no rvContent view of type RecyclerView, so the field is
    // never left null after binding.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
