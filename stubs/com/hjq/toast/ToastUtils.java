// Stand-in for hjq ToastUtils (library not served here): shows texts as platform Toasts from the
// application context.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int stringId) {
        show(sApplication.getText(stringId));
    }
}
