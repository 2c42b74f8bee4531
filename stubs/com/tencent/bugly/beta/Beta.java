// Stand-in for Bugly's upgrade service (Beta; the update server is not served here): with no update
// server to offer a newer version, checkUpgrade tells the user the app is up to date, as a platform
// Toast ("已是最新版本") through ToastUtils.
package com.tencent.bugly.beta;

import com.hjq.toast.ToastUtils;

public class Beta {

    public static void checkUpgrade() {
        ToastUtils.show("已是最新版本");
    }
}
