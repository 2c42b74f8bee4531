/*
 * Keeps the running Application in a static field for code that has no context, and sets up the
 * toast and log helpers once at process start.
 */
package com.elrelia.yzt.common;

import android.app.Application;

import com.elrelia.yzt.other.AppConfig;
import com.elrelia.yzt.utils.LogUtils;
import com.hjq.toast.ToastUtils;

/**
 *    desc   : 项目中的 Application：初始化吐司和日志
 */
public final class EbikeApplication extends Application {

    private static EbikeApplication sInstance;

    /**
     * 正在运行的 Application（onCreate 之后可用）
     */
    public static EbikeApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From here on getInstance() returns this object; before this point it returns null.
        sInstance = this;
        ToastUtils.init(this);
        // 只有调试版本才打印日志
        LogUtils.init("Ebike", AppConfig.isDebug());
    }
}
