/*
 * Drives the e-bike track screen against the backend replacement server. Each test opens it with a
 * device id and a plate in the extras and waits for the first position marker. Assertions read the
 * AMap of the screen's MapView through its screen markers, polylines and camera. The pick helper
 * works the time dialog through its view tree (month header, day grid, then three time wheels) and
 * returns the toast that confirming raised. Follow mode is moved forward by idling the main looper
 * for a set duration.
 */
package com.elrelia.yzt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.elrelia.yzt.project.ebike.activity.EbikeTrackActivity;
import com.elrelia.yzt.widget.HMSWheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Newest position, follow mode, the time dialog's checks and the track as line or points. */
public class EbikeTrackActivityTest extends AppTestCase {

    /**
     * Kept so that a test can run pause, stop and destroy after setup.
     */
    private ActivityController<EbikeTrackActivity> controller;
    private EbikeTrackActivity activity;
    private AMap map;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EbikeTrackActivity.class)
                .putExtra("TRANSMIT_ID", "868120201234561").putExtra("TRANSMIT_STRING", "洛A12345");
        controller = Robolectric.buildActivity(EbikeTrackActivity.class, intent).setup();
        activity = controller.get();
        // Every map assertion reads this AMap.
        map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        // The screen loads the newest position when it opens, so tests start only once that single
        // marker is on the map.
        await(() -> map.getMapScreenMarkers().size() == 1);
    }

    private void click(int id) {
        click(activity, id);
    }

    private String text(int id) {
        return text(activity, id);
    }

    /**
     * Formats the day that lies daysAgo days before now as yyyy-MM-dd, the form the screen uses in
     * snippets and time labels. A negative value gives a future day; for example, -1 is tomorrow.
     */
    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Opens the dialog of the label, picks the day on the date page, sets the time labels and
     * confirms; gives the toast shown (null when accepted).
     */
    private String pick(int label, int daysAgo, String time) {
        // Cleared so that the returned toast can only come from this confirm, and a null result
        // means no toast was shown.
        ShadowToast.reset();
        click(label);
        Dialog d = ShadowDialog.getLatestDialog();
        // The first child of the dialog's pager is the date page. Its child 0 is the header, whose
        // first and third children turn the month, and its child 2 is the day grid.
        ViewGroup picker = (ViewGroup) ((ViewGroup) d.findViewById(R.id.vp_content)).getChildAt(0);
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // When the wanted day falls in another month, the header is clicked once: child 0 for a
        // past day, child 2 for a future one. For example, on the 1st with daysAgo 1 the day falls
        // in the previous month, so child 0 is clicked. One click moves one month, which the
        // offsets of -1, 0 and 1 used here never exceed.
        if (c.get(Calendar.MONTH) != month) {
            ((ViewGroup) picker.getChildAt(0)).getChildAt(daysAgo > 0 ? 0 : 2).performClick();
        }
        ViewGroup grid = (ViewGroup) picker.getChildAt(2);
        // Clicks each cell whose text equals the day number written without a leading zero, for
        // example "5".
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                TextView cell = (TextView) row.getChildAt(i);
                if (cell.getText().toString().equals("" + c.get(Calendar.DAY_OF_MONTH))) cell.performClick();
            }
        }
        // Picking the day turned to the time page: turn its three wheels as a user would.
        ViewGroup pages = (ViewGroup) d.findViewById(R.id.vp_content);
        // The time page is the last child of the pager.
        ViewGroup wheels = (ViewGroup) pages.getChildAt(pages.getChildCount() - 1);
        assertTrue(wheels instanceof HMSWheelView);
        // The time is given as HH:mm:ss and each part sets one wheel. The change listener is
        // called by hand because NumberPicker.setValue does not notify it.
        String[] hms = time.split(":");
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            wheel.setValue(Integer.parseInt(hms[i]));
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, wheel.getValue());
        }
        d.findViewById(R.id.tv_confirm).performClick();
        // An accepted time closes the dialog, and a rejected one leaves it open and shows a toast,
        // so "a toast exists" and "the dialog is showing" must agree.
        assertEquals(ShadowToast.getTextOfLatestToast() != null, d.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The newest position is yesterday at 18:30:00, and the camera is centred on it. Starting
     * follow mode clears the map, the first fetch adds one marker, and ten idled seconds add a
     * second. After follow mode stops, 30 more seconds add nothing once no loading dialog is
     * showing.
     */
    @Test
    public void showsNewestPositionAndFollowsEveryTenSeconds() {
        assertEquals("洛A12345", text(R.id.tvCph));
        Marker car = map.getMapScreenMarkers().get(0);
        assertEquals(R.drawable.icon_car, car.getIcon().getResId());
        assertEquals(day(1) + " 18:30:00", car.getSnippet());
        CameraPosition camera = map.getCameraPosition();
        assertEquals(34.66306, camera.target.latitude, 1e-9);
        assertEquals(112.4345, camera.target.longitude, 1e-9);

        // Clicked without idling so that the cleared map can be checked before the first poll's
        // result is drawn.
        activity.findViewById(R.id.tvStart).performClick();
        assertEquals(0, map.getMapScreenMarkers().size());
        assertEquals("\u505c\u6b62\u8ffd\u8e2a", text(R.id.tvStart));
        await(() -> map.getMapScreenMarkers().size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> map.getMapScreenMarkers().size() == 2);

        click(R.id.tvStart);
        assertEquals("\u5f00\u59cb\u8ffd\u8e2a", text(R.id.tvStart));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, map.getMapScreenMarkers().size());
    }

    /**
     * Destroying the screen while it follows must stop polling. The map kept from before still
     * holds its one marker after ten idled seconds.
     */
    @Test
    public void leavingWhileFollowingStopsPolling() {
        activity.findViewById(R.id.tvStart).performClick();
        await(() -> map.getMapScreenMarkers().size() == 1);
        AMap left = map;
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // no poll is loading
        assertEquals(1, left.getMapScreenMarkers().size());
    }

    @Test
    public void checksTheTimesAndDrawsTheTrackAsLineOrPoints() {
        // Confirming before any time is picked is rejected with a toast.
        click(R.id.tvTrack);
        click(R.id.tvOK);
        assertEquals("\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4", ShadowToast.getTextOfLatestToast());
        click(R.id.tvTrack);
        // As a start time, tomorrow at midnight is rejected, and yesterday at 08:05:00 is accepted
        // and written into the label.
        assertEquals("\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u5f53\u524d\u65f6\u95f4",
                pick(R.id.tvStartTime, -1, "00:00:00"));
        assertNull(pick(R.id.tvStartTime, 1, "08:05:00"));
        assertEquals("\u5f00\u59cb\u65f6\u95f4\uff1a" + day(1) + " 08:05:00", text(R.id.tvStartTime));
        // As an end time, tomorrow is rejected. Yesterday at 08:00:00, which is before the start,
        // is rejected. Today at 00:00:01, on a different day from the start, is rejected.
        // Yesterday at 18:20:00 is accepted. A new start of 18:30:00, after that end, is then
        // rejected.
        assertEquals("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u5f53\u524d\u65f6\u95f4",
                pick(R.id.tvEndTime, -1, "00:00:00"));
        assertEquals("\u7ed3\u675f\u65f6\u95f4\u5fc5\u987b\u5927\u4e8e\u5f00\u59cb\u65f6\u95f4",
                pick(R.id.tvEndTime, 1, "08:00:00"));
        assertEquals("\u5f00\u59cb\u65f6\u95f4\u4e0e\u7ed3\u675f\u65f6\u95f4\u5fc5\u987b\u4e3a\u540c\u4e00\u5929",
                pick(R.id.tvEndTime, 0, "00:00:01"));
        assertNull(pick(R.id.tvEndTime, 1, "18:20:00"));
        assertEquals("\u5f00\u59cb\u65f6\u95f4\u5fc5\u987b\u5c0f\u4e8e\u7ed3\u675f\u65f6\u95f4",
                pick(R.id.tvStartTime, 1, "18:30:00"));

        // The span from 08:05 to 18:20 yesterday yields eight points. They are drawn as one line
        // with a start marker and an end marker, the camera moves to the track, and the start
        // label goes back to its resource text.
        click(R.id.tvOK);
        await(() -> map.getPolylines().size() == 1);
        assertEquals(8, map.getPolylines().get(0).getPoints().size());
        List<Marker> ends = map.getMapScreenMarkers();
        assertEquals(R.drawable.icon_map_start, ends.get(0).getIcon().getResId());
        assertEquals(R.drawable.icon_map_end, ends.get(1).getIcon().getResId());
        assertEquals(2, ends.size());
        assertEquals(34.66421, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(activity.getString(R.string.track_start_time), text(R.id.tvStartTime));

        // Each switch swaps the line and its two end markers for one marker per point, and back.
        click(R.id.llSwitchTrackModel);
        assertEquals(8, map.getMapScreenMarkers().size());
        assertEquals(0, map.getPolylines().size());
        click(R.id.llSwitchTrackModel);
        assertEquals(2, map.getMapScreenMarkers().size());
        assertEquals(1, map.getPolylines().size());

        // The span from 08:31 to 18:09 holds no movement. It only raises a toast and leaves the
        // earlier line on the map.
        click(R.id.tvTrack);
        pick(R.id.tvStartTime, 1, "08:31:00");
        pick(R.id.tvEndTime, 1, "18:09:00");
        click(R.id.tvOK);
        await(() -> "\u672c\u65f6\u95f4\u6bb5\uff0c\u60a8\u6ca1\u6709\u79fb\u52a8\u8f68\u8ff9".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, map.getPolylines().size());
    }
}
