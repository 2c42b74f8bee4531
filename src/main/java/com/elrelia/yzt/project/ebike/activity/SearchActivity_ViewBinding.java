/*
 * Connects SearchActivity's layout to the activity's view fields and routes taps on four views
 * (the phone, name and number rows and the delete icon) to its onViewClicked(View). The
 * constructor finds each view by id, assigns it to the activity and attaches a click listener
 * where needed. It also keeps its own references to the clickable views so that unbind can detach
 * their listeners. Call unbind exactly once per binding, because a second call throws.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.elrelia.yzt.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
   * listeners; llClickNum and ivDelete exist only here.
   */
  private View llClickPhoneView;

  private View llClickNameView;

  private View llClickNumView;

  private View ivDeleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws, quoting the given field description, when the id is absent from
    // source or the view has the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.viewNum = Utils.findRequiredView(source, R.id.viewNum, "field 'viewNum'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.viewPhone = Utils.findRequiredView(source, R.id.viewPhone, "field 'viewPhone'");
    View view;
    // One lookup serves both needs: castView checks the view is a LinearLayout for the field, and
    // the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.llClickPhone, "field 'llClickPhone' and method 'onViewClicked'");
    target.llClickPhone = Utils.castView(view, R.id.llClickPhone, "field 'llClickPhone'", LinearLayout.class);
    llClickPhoneView = view;
    // ButterKnife's debouncing listener ignores a tap that comes right after one it has already
    // handled, until the next frame, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners pass the tapped view to the same onViewClicked, so the activity tells
        // them apart by the view it receives.
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.viewName = Utils.findRequiredView(source, R.id.viewName, "field 'viewName'");
    view = Utils.findRequiredView(source, R.id.llClickName, "field 'llClickName' and method 'onViewClicked'");
    target.llClickName = Utils.castView(view, R.id.llClickName, "field 'llClickName'", LinearLayout.class);
    llClickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTags = Utils.findRequiredViewAsType(source, R.id.llTags, "field 'llTags'", LinearLayout.class);
    target.flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexbox'", FlexboxLayout.class);
    target.llSearchRecord = Utils.findRequiredViewAsType(source, R.id.llSearchRecord, "field 'llSearchRecord'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    // Bound for clicks only; the activity keeps no field for this row or for the delete icon
    // below.
    view = Utils.findRequiredView(source, R.id.llClickNum, "method 'onViewClicked'");
    llClickNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onViewClicked'");
    ivDeleteView = view;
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
    SearchActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvNum = null;
    target.viewNum = null;
    target.tvPhone = null;
    target.viewPhone = null;
    target.llClickPhone = null;
    target.tvName = null;
    target.viewName = null;
    target.llClickName = null;
    target.llTags = null;
    target.flexbox = null;
    target.llSearchRecord = null;
    target.rvContent = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    llClickPhoneView.setOnClickListener(null);
    llClickPhoneView = null;
    llClickNameView.setOnClickListener(null);
    llClickNameView = null;
    llClickNumView.setOnClickListener(null);
    llClickNumView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
