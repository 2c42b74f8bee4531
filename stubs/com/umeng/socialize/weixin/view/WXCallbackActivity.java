// Stand-in for Umeng's WeChat callback activity (the WeChat sign-in/share service is not served
// here): WeChat opens this entry to hand back its answer, which the real one passes to Umeng's
// WeChat handler before closing. With no WeChat service there is no answer and no handler, so it
// closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
