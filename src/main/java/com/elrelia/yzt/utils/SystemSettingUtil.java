/*
 * Sends an implicit intent through the caller's context to open the system location-source
 * settings screen.
 */
package com.elrelia.yzt.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class SystemSettingUtil {
    /**
     * 打开系统的定位服务设置页面
     *
     * @param context Context对象
     */
    public static void openLocation(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }
}
