/*
 * Opens the main screen as a stored user and checks the bottom navigation, the three pages it
 * switches between, and which screens their entries start. The user type passed to main sets the
 * role: type 1 gets the search entries, and type 2 gets the add icon instead. The helpers opened
 * and url are package-visible so that NoticeAndWebTest can use them too.
 */
package com.elrelia.yzt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elrelia.yzt.project.MainActivity;
import com.elrelia.yzt.project.ebike.activity.AddEbikeActivity;
import com.elrelia.yzt.project.ebike.activity.ScanQRActivity;
import com.elrelia.yzt.project.ebike.activity.SearchActivity;
import com.elrelia.yzt.project.entity.EventBusFinishMainActivityEntity;
import com.elrelia.yzt.project.extra.HtmlActivity;
import com.elrelia.yzt.project.person.activity.PlatformNoticeActivity;
import com.elrelia.yzt.project.person.activity.UserInfoActivity;
import com.elrelia.yzt.project.work.SignInActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main pager, e-bike tab, work tab, mine tab. */
public class MainActivityTest extends AppTestCase {

    /**
     * The type also serves as the user id. The user is stored before setup so that the screen can
     * read it when it is created.
     */
    private MainActivity main(int type) {
        storeUser(type, "张伟", "13800000001", type, "");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Assumes that the navigation bar's children are the tab items, in order.
     */
    private static void tab(Activity a, int index) {
        ((ViewGroup) a.findViewById(R.id.bv_home_navigation)).getChildAt(index).performClick();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next screen
     * started. Wrapping it in await lets background work that starts the screen finish first.
     */
    static Intent opened(Activity a, Class<?> cls) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Expected page address: server_url followed by a path such as news/3.
     */
    static String url(String path) {
        return RuntimeEnvironment.getApplication().getString(R.string.server_url) + path;
    }

    /**
     * Each tab shows its own page and hides the views of the others. Posting the finish event on
     * the default EventBus makes the activity finish.
     */
    @Test
    public void navigationSwitchesPagesAndFinishEventClosesMain() {
        MainActivity a = main(1);
        ViewPager pager = a.findViewById(R.id.vp_home_pager);
        tab(a, 1);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(a.findViewById(R.id.rvContent).isShown());
        tab(a, 2);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(a.findViewById(R.id.tvUserName).isShown());
        assertFalse(a.findViewById(R.id.rvContent).isShown());
        tab(a, 0);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(a.findViewById(R.id.llNoticeContainer).isShown());
        assertFalse(a.findViewById(R.id.rvContent).isShown());
        EventBus.getDefault().post(new EventBusFinishMainActivityEntity());
        assertTrue(a.isFinishing());
    }

    /**
     * Three notices come from the server, and clicking the third opens news/3 in the web screen. A
     * type 1 user has the search icon and no add icon.
     */
    @Test
    public void ebikeTabListsNoticesAndPoliceSearches() {
        MainActivity a = main(1);
        ViewGroup notices = a.findViewById(R.id.llNoticeContainer);
        await(() -> notices.getChildCount() == 3);
        View first = notices.getChildAt(0);
        assertEquals("电动车登记上牌服务点调整通知", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2024-05-20", ((TextView) first.findViewById(R.id.tvDate)).getText().toString());
        notices.getChildAt(2).performClick();
        assertEquals(url("news/3"), opened(a, HtmlActivity.class).getStringExtra("TRANSMIT_STRING"));
        assertEquals(View.GONE, a.findViewById(R.id.ivAdd).getVisibility());
        assertTrue(a.findViewById(R.id.ivSearch).isShown());
        a.findViewById(R.id.ivSearch).performClick();
        opened(a, SearchActivity.class);
    }

    /**
     * A type 2 user has the add icon, no search icon and no bike search entry on the mine tab.
     */
    @Test
    public void operatorGetsAddIconAndNoSearchEntries() {
        MainActivity a = main(2);
        assertEquals(View.GONE, a.findViewById(R.id.ivSearch).getVisibility());
        assertTrue(a.findViewById(R.id.ivAdd).isShown());
        a.findViewById(R.id.ivAdd).performClick();
        opened(a, AddEbikeActivity.class);
        tab(a, 2);
        assertEquals(View.GONE, a.findViewById(R.id.tvSearchBike).getVisibility());
    }

    /**
     * The work tab lists six modules. Clicking the first starts nothing, and the sixth opens
     * sign-in.
     */
    @Test
    public void workTabListsModulesAndOnlySignInOpens() {
        MainActivity a = main(1);
        tab(a, 1);
        ViewGroup list = a.findViewById(R.id.rvContent);
        assertEquals(6, list.getChildCount());
        assertEquals("每日签到", ((TextView) list.getChildAt(5).findViewById(R.id.tvName)).getText().toString());
        list.getChildAt(0).performClick();
        // Checked right after the click without waiting, so only a screen started at once would
        // show up here.
        assertNull(shadowOf(a).getNextStartedActivity());
        list.getChildAt(5).performClick();
        opened(a, SignInActivity.class);
    }

    /**
     * The mine tab shows the stored name and starts a screen for each entry. Its two info rows
     * open page/1 and page/2 in the web screen.
     */
    @Test
    public void mineTabShowsNameAndOpensEntriesAndPages() {
        MainActivity a = main(1);
        tab(a, 2);
        assertEquals("张伟", ((TextView) a.findViewById(R.id.tvUserName)).getText().toString());
        assertTrue(a.findViewById(R.id.tvSearchBike).isShown());
        a.findViewById(R.id.tvSearchBike).performClick();
        opened(a, SearchActivity.class);
        a.findViewById(R.id.tvScan).performClick();
        opened(a, ScanQRActivity.class);
        a.findViewById(R.id.llUserInfo).performClick();
        opened(a, UserInfoActivity.class);
        a.findViewById(R.id.tvPlatformNotice).performClick();
        opened(a, PlatformNoticeActivity.class);
        a.findViewById(R.id.tvUseExplain).performClick();
        assertEquals(url("page/1"), opened(a, HtmlActivity.class).getStringExtra("TRANSMIT_STRING"));
        a.findViewById(R.id.tvAboutUs).performClick();
        assertEquals(url("page/2"), opened(a, HtmlActivity.class).getStringExtra("TRANSMIT_STRING"));
    }
}
