/*
 * Screen size helper with one static method that reads the height from the display metrics.
 */
package com.elrelia.yzt;

import android.content.Context;

/**
 *    desc   : 屏幕尺寸工具类
 */
public final class DisplayUtil {

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
