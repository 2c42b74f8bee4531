/*
 * Checks the launcher's delayed routing on Robolectric's main looper, whose clock only moves when
 * the test idles it. open() grants the two storage permissions and then runs setup();
 * startSplash() advances 2.9 s, checks that nothing has started, advances 0.2 s more, checks that
 * the splash is finishing and returns the intent it started. A stored user leads to MainActivity,
 * none to LoginActivity.
 */
package com.elrelia.yzt;

import android.content.Intent;
import android.os.Looper;

import com.elrelia.yzt.project.MainActivity;
import com.elrelia.yzt.project.SplashActivity;
import com.elrelia.yzt.project.person.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher waits 3 s and routes by the stored user id. */
public class SplashActivityTest extends AppTestCase {

    private static ActivityController<SplashActivity> open() {
        // The permissions are granted before setup(), which runs onCreate and the rest of the
        // start at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private Intent startSplash() {
        SplashActivity splash = open().get();
        // 2900 ms plus 200 ms bracket the 3 s delay: nothing may start before it, and the route
        // must follow just after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void routesToLoginWithoutStoredUser() {
        assertEquals(LoginActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheDelayOpensNothing() {
        ActivityController<SplashActivity> c = open();
        // The lifecycle runs down to destroy before the delay ends; idling the full 3 s afterwards
        // must start no screen.
        c.pause().stop().destroy(); // back pressed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void routesToMainWithStoredUser() {
        storeUser(1, "zhangwei", "13800000001", 1, "410301");
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }
}
