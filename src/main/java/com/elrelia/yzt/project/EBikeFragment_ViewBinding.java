/*
 * Connects EBikeFragment's fields to views found under a given root view, routes clicks on the
 * search and add icons to onViewClicked, and undoes all of it in unbind. The constructor needs the
 * layout to exist already, since every lookup is required and fails on a missing id, and unbind
 * can succeed only once.
 */
package com.elrelia.yzt.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelia.yzt.R;

public class EBikeFragment_ViewBinding implements Unbinder {
  private EBikeFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's own fields are cleared.
   */
  private View ivSearchView;
  private View ivAddView;

  @UiThread
  public EBikeFragment_ViewBinding(final EBikeFragment target, View source) {
    this.target = target;

    target.llNoticeContainer = Utils.findRequiredViewAsType(source, R.id.llNoticeContainer, "field 'llNoticeContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards the clicked view
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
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
    EBikeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoticeContainer = null;
    target.ivSearch = null;
    target.ivAdd = null;

    // The listeners capture the fragment, so removing them stops the views from holding a
    // reference to it.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
