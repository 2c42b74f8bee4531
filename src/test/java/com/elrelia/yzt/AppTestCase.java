package com.elrelia.yzt;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.elrelia.yzt.server.BackendServer;
import com.elrelia.yzt.utils.SPHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.BindException;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend replacement server runs on the port that the
 * {@code server_url} setting names, and every test starts with no stored user or search history.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static BackendServer server;

    @Before
    public void startServerAndClearPrefs() throws IOException {
        if (server == null) {
            int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
            try {
                server = BackendServer.start(port);
            } catch (BindException alreadyStarted) {
                // An earlier Robolectric sandbox of this run started it already.
            }
        }
        SPHelper.getInstance("SP_NAME_USER").clear();
        SPHelper.getInstance("SP_NAME_APP").clear();
    }

    /**
     * ButterKnife re-enables clicks from a main looper task, which is dropped when a test ends
     * without idling: run it so the next test's clicks are not ignored.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores a user as LoginActivity does after a successful login.
     */
    protected static void storeUser(int uid, String userName, String phone, int userType, String policeId) {
        SPHelper user = SPHelper.getInstance("SP_NAME_USER");
        user.put("SP_USERID", uid);
        user.put("SP_NICKNAME", userName);
        user.put("SP_PHONE", phone);
        user.put("SP_USERTYPE", userType);
        user.put("SP_POLICEID", policeId);
        user.put("SP_OPERATORCATEGORY", "");
    }

    /** Clicks, then lets the click debouncer enable clicks again. */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds, letting background requests finish.
     */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in 10 s");
    }
}
