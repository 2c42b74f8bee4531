/*
 * Connects a ScanQRActivity to its layout. The scanner view goes into the activity's zxingview
 * field. The light button is stored in ivLight, and its debounced clicks are routed to the
 * activity's onClick. unbind clears both fields, removes the listener, and throws if it is called
 * a second time.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.elrelia.yzt.R;

public class ScanQRActivity_ViewBinding implements Unbinder {
  private ScanQRActivity target;

  /**
   * Kept only so unbind can remove the light button's click listener.
   */
  private View ivLightView;

  @UiThread
  public ScanQRActivity_ViewBinding(ScanQRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRActivity_ViewBinding(final ScanQRActivity target, View source) {
    this.target = target;

    View view;
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zxingview'", ZBarView.class);
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onClick'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    ivLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRActivity target = this.target;
    // target is set to null right after this check, so repeated unbind calls are caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
    target.ivLight = null;

    ivLightView.setOnClickListener(null);
    ivLightView = null;
  }
}
