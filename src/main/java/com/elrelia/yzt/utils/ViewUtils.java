package com.elrelia.yzt.utils;

import android.widget.TextView;

/**
 *    desc   : 控件工具类
 */
public final class ViewUtils {

    /**
     * 设置文字；控件已解绑（为 null，例如页面关闭后才到达的定位结果）时不做任何事
     */
    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
