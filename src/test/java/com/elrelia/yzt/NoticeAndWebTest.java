/*
 * Checks three small screens: the platform notice list filled from the server, the web page screen
 * given a URL in TRANSMIT_STRING, and the WeChat callback entry. List clicks are checked by the
 * intent they start, using opened and url from MainActivityTest.
 */
package com.elrelia.yzt;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrelia.yzt.project.extra.HtmlActivity;
import com.elrelia.yzt.project.person.activity.PlatformNoticeActivity;
import com.elrelia.yzt.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Platform notices list, web page screen, WeChat callback entry. */
public class NoticeAndWebTest extends AppTestCase {

    @Test
    public void noticeListRowsOpenTheirPage() {
        PlatformNoticeActivity a = Robolectric.buildActivity(PlatformNoticeActivity.class).setup().get();
        ViewGroup list = a.findViewById(R.id.rvContent);
        // Rows appear only after the request finishes. The second row's click opens news/2.
        await(() -> list.getChildCount() == 3);
        assertEquals("防盗芯片安装须知", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2024-05-12", ((TextView) list.getChildAt(1).findViewById(R.id.tvDate)).getText().toString());
        list.getChildAt(1).performClick();
        Intent html = MainActivityTest.opened(a, HtmlActivity.class);
        assertEquals(MainActivityTest.url("news/2"), html.getStringExtra("TRANSMIT_STRING"));
    }

    @Test
    public void htmlLoadsGivenUrlAndProgressBarFollowsLoading() {
        String url = MainActivityTest.url("page/2");
        HtmlActivity a = Robolectric.buildActivity(HtmlActivity.class,
                new Intent().putExtra("TRANSMIT_STRING", url)).setup().get();
        WebView web = a.findViewById(R.id.wv_web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        ProgressBar bar = a.findViewById(R.id.pb_web_progress);
        // Progress is fed by calling the chrome client directly. Below 100 the bar shows the value
        // and stays visible; at 100 it is hidden.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void weChatEntryIsRegisteredAndClosesItself() throws Exception {
        // The entry must be exported in the merged manifest, and it finishes as soon as it is
        // created.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), WXEntryActivity.class), 0).exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
