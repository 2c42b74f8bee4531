/*
 * Exposes build settings as static methods that return fixed literals, so each value is set here
 * and not read from the build at runtime.
 */
package com.elrelia.yzt.other;

/**
 *    desc   : app 配置类
 */
public final class AppConfig {

    public static String getPackageName() {
        return "com.elrelia.yzt";
    }

    public static String getProductFlavors() {
        return "";
    }

    public static int getVersionCode() {
        return 2;
    }

    public static String getVersionName() {
        return "1.0.1";
    }

    public static boolean isDebug() {
        return false;
    }

}
