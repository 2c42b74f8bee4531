// Stand-in for gyf ImmersionBar (library not served here): colours an activity's status bar.
package com.gyf.immersionbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersionBar {

    private final Activity mActivity;
    private int mColor;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mColor = activity.getWindow().getStatusBarColor();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Sets the status bar colour from a colour resource; {@link #init()} applies it. */
    public ImmersionBar barColor(int colorRes) {
        mColor = mActivity.getResources().getColor(colorRes, mActivity.getTheme());
        return this;
    }

    /** Applies the colour (the window's own until barColor is called) to its status bar. */
    public void init() {
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mColor);
    }
}
