/*
 * Puts a string into a TextView. A null text shows as empty.
 */
package com.elrelia.yzt.utils;

import android.widget.TextView;

/**
 *    desc   : 控件工具类
 */
public final class ViewUtils {

    /**
     * 设置文字
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }
}
