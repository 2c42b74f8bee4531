/*
 * Wires MineFragment's annotated fields to views found under a root view, forwards clicks from six
 * views to onViewClicked, and reverses both in unbind. Two of the clickable views, the user-info
 * row and the search entry, are also stored in fragment fields. The scan, notice, usage and about
 * entries are held only here, so their listeners can still be removed later. Every lookup is
 * required, so a layout missing any of these ids fails during construction.
 */
package com.elrelia.yzt.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelia.yzt.R;
import com.hjq.bar.TitleBar;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * References to each clickable view, kept so unbind can clear listeners even on views the
   * fragment has no field for.
   */
  private View llUserInfoView;
  private View tvSearchBikeView;
  private View tvScanView;
  private View tvPlatformNoticeView;
  private View tvUseExplainView;
  private View tvAboutUsView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Finds the view and checks its class in one step; the quoted text names the field in the
    // error raised when either check fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llUserInfo, "field 'llUserInfo' and method 'onViewClicked'");
    target.llUserInfo = Utils.castView(view, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
    llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSearchBike, "field 'tvSearchBike' and method 'onViewClicked'");
    target.tvSearchBike = Utils.castView(view, R.id.tvSearchBike, "field 'tvSearchBike'", TextView.class);
    tvSearchBikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id has a click target but no fragment field, so the view is found but never cast.
    view = Utils.findRequiredView(source, R.id.tvScan, "method 'onViewClicked'");
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPlatformNotice, "method 'onViewClicked'");
    tvPlatformNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseExplain, "method 'onViewClicked'");
    tvUseExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAboutUs, "method 'onViewClicked'");
    tvAboutUsView = view;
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
    MineFragment target = this.target;
    // Target is cleared first, so a repeated unbind throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivAvatar = null;
    target.llUserInfo = null;
    target.tvUserName = null;
    target.tvSearchBike = null;

    // Each listener captures the fragment, so removing them stops these views from holding a
    // reference to it.
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    tvSearchBikeView.setOnClickListener(null);
    tvSearchBikeView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvPlatformNoticeView.setOnClickListener(null);
    tvPlatformNoticeView = null;
    tvUseExplainView.setOnClickListener(null);
    tvUseExplainView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
  }
}
