/*
 * Binds the views of AddEbikeActivity's layout to its fields and sends every click on the tappable
 * views to its single onViewClicked handler. Construction finds each view by id, checks its type
 * and stores it into the activity, and attaches a debouncing click listener where a handler is
 * needed. The views that carry listeners are also kept here, so that unbind can detach them later.
 * unbind reverses all of this, and it may run only once per binding.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelia.yzt.R;

public class AddEbikeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AddEbikeActivity target;

  /**
   * Each view that carries a click listener is kept in a field like this so that unbind can remove
   * the listener. Some of them, such as submitView and scanView, have no matching field in the
   * activity, so this is their only reference.
   */
  private View personCardView;
  private View addressView;//所在地
  private View typeView;
  private View brandView;
  private View colorView;
  private View wheelNumView;
  private View dateView;
  private View submitView;
  private View scanView;
  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set,
   * or every required lookup will fail.
   */
  @UiThread
  public AddEbikeActivity_ViewBinding(AddEbikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEbikeActivity_ViewBinding(final AddEbikeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPersonCard, "field 'tvPersonCard' and method 'onViewClicked'");
    target.tvPersonCard = Utils.castView(view, R.id.tvPersonCard, "field 'tvPersonCard'", TextView.class);
    personCardView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call this same method, so onViewClicked must tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    // Text inputs need no click handling, so they are only found, type-checked and assigned, with
    // nothing kept here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etChipNum = Utils.findRequiredViewAsType(source, R.id.etChipNum, "field 'etChipNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBrand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvColor, "field 'tvColor' and method 'onViewClicked'");
    target.tvColor = Utils.castView(view, R.id.tvColor, "field 'tvColor'", TextView.class);
    colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWheelNum, "field 'tvWheelNum' and method 'onViewClicked'");
    target.tvWheelNum = Utils.castView(view, R.id.tvWheelNum, "field 'tvWheelNum'", TextView.class);
    wheelNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.etFrameNum = Utils.findRequiredViewAsType(source, R.id.etFrameNum, "field 'etFrameNum'", EditText.class);
    target.etBatteryNum = Utils.findRequiredViewAsType(source, R.id.etBatteryNum, "field 'etBatteryNum'", EditText.class);
    target.etEngineNum = Utils.findRequiredViewAsType(source, R.id.etEngineNum, "field 'etEngineNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button and the scan icon get a listener but no field in the activity, which is
    // why only "method" appears in their descriptions.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once. A second call throws IllegalStateException, because target is
   * already null.
   */
  @CallSuper
  @Override
  public void unbind() {
    AddEbikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy, so the views can
    // be freed once the layout goes away.
    target.tvPersonCard = null;
    target.etPhone = null;
    target.etChipNum = null;
    target.tvAddress = null;
    target.tvType = null;
    target.tvBrand = null;
    target.tvColor = null;
    target.tvWheelNum = null;
    target.etNum = null;
    target.etFrameNum = null;
    target.etBatteryNum = null;
    target.etEngineNum = null;
    target.tvDate = null;

    // Listeners are cleared before the held views are dropped, because each anonymous listener
    // captures target. Leaving them attached would keep the activity reachable from the views.
    personCardView.setOnClickListener(null);
    personCardView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    brandView.setOnClickListener(null);
    brandView = null;
    colorView.setOnClickListener(null);
    colorView = null;
    wheelNumView.setOnClickListener(null);
    wheelNumView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
