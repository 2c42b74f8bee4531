/*
 * Checks the sign-in calendar against sign-in records held by the server for users 2 and 3. open()
 * stores the user, builds the activity and waits for the server's answer; days() reads the
 * numbered cells of the calendar grid, and marked() lists those that have a background. Each user
 * is signed in by only one test, and a second activity opened later must show the same state, so
 * the sign-in has to reach the server.
 */
package com.elrelia.yzt;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelia.yzt.project.work.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signed days marked, one-tap sign-in stored by the server, month title and paging. */
public class SignInActivityTest extends AppTestCase {

    /**
     * The grid is the second child of calendarView and holds rows of day cells. Cells with empty
     * text are skipped, so the list holds only numbered days.
     */
    private static List<TextView> days(Activity a) {
        ViewGroup grid = (ViewGroup) ((ViewGroup) a.findViewById(R.id.calendarView)).getChildAt(1);
        List<TextView> days = new ArrayList<>();
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView day = (TextView) row.getChildAt(c);
                if (day.getText().length() > 0) days.add(day);
            }
        }
        return days;
    }

    /** Days of the shown month with the signed-in background, e.g. "3,6,". */
    private static String marked(Activity a) {
        StringBuilder s = new StringBuilder();
        // A cell counts as signed if it has any background at all; a null background means
        // unmarked.
        for (TextView day : days(a)) if (day.getBackground() != null) s.append(day.getText()).append(',');
        return s.toString();
    }

    private static SignInActivity open(int uid) {
        storeUser(uid, "u", "", 2, "");
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The answer disables every day of the calendar.
        await(() -> !days(a).get(0).isEnabled());
        return a;
    }

    /**
     * Calendar months start at 0, hence the +1. For example, in January with monthsAhead -1 the
     * month becomes December, get gives 11, and the title starts with "12".
     */
    private static String title(int monthsAhead) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, monthsAhead);
        return (c.get(Calendar.MONTH) + 1) + "月签到日历";
    }

    @Test
    public void marksSignedDaysAndSignsInOnce() {
        // lina (uid 2) signed in 4 and 1 days ago; only this test signs her in.
        String expected = "";
        // Only past sign-ins that fall in the current month are shown. For example, on the 3rd the
        // day 4 days ago lies in the previous month and is dropped, leaving "2,".
        for (int ago : new int[]{4, 1}) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -ago);
            if (c.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) expected += c.get(Calendar.DAY_OF_MONTH) + ",";
        }
        // Today is always in the shown month, so after a sign-in it is simply appended.
        String today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + ",";
        SignInActivity a = open(2);
        assertEquals(expected, marked(a));
        assertEquals("一键签到", text(a, R.id.tv_signin));
        assertTrue(a.findViewById(R.id.rl_signin).isEnabled());

        click(a, R.id.rl_signin);
        await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("签到成功", text(a, R.id.tv_signin));
        assertFalse(a.findViewById(R.id.rl_signin).isEnabled());
        assertEquals(expected + today, marked(a));

        // A fresh activity reads the state from the server again, so it proves the sign-in was
        // stored, not just drawn.
        SignInActivity again = open(2);
        assertEquals("签到成功", text(again, R.id.tv_signin));
        assertFalse(again.findViewById(R.id.rl_signin).isEnabled());
        assertEquals(expected + today, marked(again));
    }

    @Test
    public void leavingBeforeTheAnswerIsSafe() throws InterruptedException {
        storeUser(3, "u", "", 2, "");
        // The activity is created and destroyed before its request returns. The sleep lets the
        // reply arrive, and idling the main looper delivers it to the destroyed activity; the test
        // passes if handling it throws nothing.
        Robolectric.buildActivity(SignInActivity.class).create().destroy();
        Thread.sleep(500); // the answer comes
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noRecordMarksNothingUntilFirstSignInAndMonthButtonsChangeTitle() {
        // wangqiang (uid 3) has no sign-ins; only this test signs him in.
        SignInActivity a = open(3);
        assertEquals("", marked(a));
        assertEquals("一键签到", text(a, R.id.tv_signin));
        click(a, R.id.rl_signin);
        await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // With no earlier record, only today is marked after the sign-in.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + ",", marked(a));
        assertEquals(title(0), text(a, R.id.calendar_title));
        click(a, R.id.calendar_pre);
        assertEquals(title(-1), text(a, R.id.calendar_title));
        // One step back and two forward end one month ahead of the current one.
        click(a, R.id.calendar_next);
        click(a, R.id.calendar_next);
        assertEquals(title(1), text(a, R.id.calendar_title));
    }
}
