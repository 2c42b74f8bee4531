/*
 * Connects an EbikeTrackActivity to the views of its layout. The constructor looks up each view by
 * id, stores most of them in the activity's fields, and routes clicks on eight views to the
 * activity's one onViewClicked handler. The one-argument constructor searches the whole window, so
 * it must run after the activity's content view is set. The clickable views are also kept here so
 * unbind can detach their listeners later. unbind clears both the fields and the listeners, and
 * may be called only once per binding.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elrelia.yzt.R;

public class EbikeTrackActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EbikeTrackActivity target;

  /**
   * Clickable views are held here only so unbind can remove their click listeners; the activity
   * keeps its own typed references.
   */
  private View tvCphView;

  private View tvStartView;

  private View tvTrackView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvOKView;

  private View llSwitchTrackModelView;

  private View tvNewestPositionView;

  @UiThread
  public EbikeTrackActivity_ViewBinding(EbikeTrackActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EbikeTrackActivity_ViewBinding(final EbikeTrackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description if the id is absent, instead of
    // leaving a null field that would fail later.
    view = Utils.findRequiredView(source, R.id.tvCph, "field 'tvCph' and method 'onViewClicked'");
    target.tvCph = Utils.castView(view, R.id.tvCph, "field 'tvCph'", TextView.class);
    tvCphView = view;
    // Each listener is a debounced ButterKnife listener, and all of them call the same
    // onViewClicked, which must tell the views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrack, "field 'tvTrack' and method 'onViewClicked'");
    target.tvTrack = Utils.castView(view, R.id.tvTrack, "field 'tvTrack'", TextView.class);
    tvTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so they are not kept for unbind.
    target.llFilterTime = Utils.findRequiredViewAsType(source, R.id.llFilterTime, "field 'llFilterTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOK, "field 'tvOK' and method 'onViewClicked'");
    target.tvOK = Utils.castView(view, R.id.tvOK, "field 'tvOK'", TextView.class);
    tvOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSwitchTrackModel, "field 'llSwitchTrackModel' and method 'onViewClicked'");
    target.llSwitchTrackModel = Utils.castView(view, R.id.llSwitchTrackModel, "field 'llSwitchTrackModel'", LinearLayout.class);
    llSwitchTrackModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTrackModelIcon = Utils.findRequiredViewAsType(source, R.id.ivTrackModelIcon, "field 'ivTrackModelIcon'", ImageView.class);
    target.tvTrackModelName = Utils.findRequiredViewAsType(source, R.id.tvTrackModelName, "field 'tvTrackModelName'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // This view is only wired for clicks; the activity has no field for it, so nothing is assigned
    // to the target.
    view = Utils.findRequiredView(source, R.id.tvNewestPosition, "method 'onViewClicked'");
    tvNewestPositionView = view;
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
    EbikeTrackActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields, the map view included, drops its references to the views
    // once the binding is released.
    target.tvCph = null;
    target.tvStart = null;
    target.tvTrack = null;
    target.llFilterTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvOK = null;
    target.llSwitchTrackModel = null;
    target.ivTrackModelIcon = null;
    target.tvTrackModelName = null;
    target.mapView = null;

    // Every view stored by the constructor had a listener holding the activity; removing them lets
    // the activity be released even if a view outlives it.
    tvCphView.setOnClickListener(null);
    tvCphView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvTrackView.setOnClickListener(null);
    tvTrackView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvOKView.setOnClickListener(null);
    tvOKView = null;
    llSwitchTrackModelView.setOnClickListener(null);
    llSwitchTrackModelView = null;
    tvNewestPositionView.setOnClickListener(null);
    tvNewestPositionView = null;
  }
}
