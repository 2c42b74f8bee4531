/*
 * Wraps the Logger library: init installs a pretty-format adapter tagged with the given tag, and
 * each static helper forwards its message at the matching level.
 */
package com.elrelia.yzt.utils;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {

    public static void init(String tag, boolean isLoggable) {

        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag(tag)
                .build();

        // Whether anything prints is fixed at init time by isLoggable, for every priority;
        // addLogAdapter adds to the adapters already registered, so each call to init adds one
        // more.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return isLoggable;
            }
        });
    }

    public static final void i(String msg) {
        Logger.i(msg);
    }

    public static final void e(String msg) {
        Logger.e(msg);
    }

    public static final void w(String msg) {
        Logger.w(msg);
    }

    public static final void v(String msg) {
        Logger.v(msg);
    }

    public static final void wtf(String msg) {
        Logger.wtf(msg);
    }

    public static final void d(String msg) {
        Logger.d(msg);
    }

    public static final void d(Object msg) {
        Logger.d(msg);
    }

    public static final void json(String json) {
        Logger.json(json);
    }
}
