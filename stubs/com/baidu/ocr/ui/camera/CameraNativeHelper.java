// Stand-in for Baidu OCR UI's native quality-control helper (its native library is not shipped
// here): init needs the granted token (license); without one it reports error 11. Nothing native is
// loaded, so there is nothing to release.
package com.baidu.ocr.ui.camera;

import android.content.Context;
import android.text.TextUtils;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        if (TextUtils.isEmpty(license)) {
            callback.onError(11, new IllegalStateException("no access token"));
        }
    }

    public static void release() {
    }
}
