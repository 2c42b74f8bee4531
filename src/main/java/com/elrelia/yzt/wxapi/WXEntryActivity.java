package com.elrelia.yzt.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调 Activity，回调处理由 WXCallbackActivity 完成
 */

public class WXEntryActivity extends WXCallbackActivity {
}
