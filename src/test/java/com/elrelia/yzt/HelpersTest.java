/*
 * Checks the static helpers on their own: timestamp parsing of yyyy-MM-dd HH:mm:ss strings, the
 * date comparisons, string-to-number conversion, the SPHelper preference store and the spacing of
 * the photo grid decoration. Only the SPHelper test touches stored state, and it uses a preference
 * file with a name of its own.
 */
package com.elrelia.yzt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelia.yzt.other.PhotoSpaceDecoration;
import com.elrelia.yzt.utils.DateUtils;
import com.elrelia.yzt.utils.NumberUtils;
import com.elrelia.yzt.utils.SPHelper;
import com.elrelia.yzt.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The helpers' rules. */
public class HelpersTest extends AppTestCase {

    /**
     * Base moment for the parsing and comparison tests.
     */
    private static final String DATE_TIME = "2024-05-20 08:00:00";

    @Test
    public void timestampsParseTheAppFormatOrGiveZero() {
        // GregorianCalendar uses the default time zone, so the expected value matches local
        // parsing.
        long expected = new GregorianCalendar(2024, Calendar.MAY, 20, 8, 0).getTimeInMillis();
        assertEquals(expected, DateUtils.date2TimeStamp(DATE_TIME));
        assertEquals(expected, TimeUtils.getTimeStamp(DATE_TIME));
        // A date with an explicit pattern parses to midnight, eight hours before the 08:00 of
        // DATE_TIME.
        assertEquals(expected - 8 * 3600000L, TimeUtils.getTimeStamp("2024-05-20", "yyyy-MM-dd"));
        // A string without the time part, or an unreadable one, gives 0 instead of throwing.
        assertEquals(0, DateUtils.date2TimeStamp("2024-05-20"));
        assertEquals(0, TimeUtils.getTimeStamp("bad"));
    }

    @Test
    public void dateComparisons() {
        // A far-future date-time counts as later than today, and a string with only a date gives
        // false.
        assertTrue(DateUtils.isThanToday("2999-01-01 00:00:00"));
        assertFalse(DateUtils.isThanToday("2000-01-01 00:00:00"));
        assertFalse(DateUtils.isThanToday("2999-01-01"));

        // isThan(a, b) is true only when b is strictly later than a. An unreadable second argument
        // gives false, and an unreadable first argument gives true.
        assertTrue(DateUtils.isThan(DATE_TIME, "2024-05-20 08:00:01"));
        assertFalse(DateUtils.isThan(DATE_TIME, DATE_TIME));
        assertFalse(DateUtils.isThan(DATE_TIME, "bad"));
        assertTrue(DateUtils.isThan("bad", DATE_TIME));

        // Exactly 24 hours apart is not more than one day; one second more is.
        assertFalse(DateUtils.isThanOneDay(DATE_TIME, "2024-05-21 08:00:00"));
        assertTrue(DateUtils.isThanOneDay(DATE_TIME, "2024-05-21 08:00:01"));

        // Any two times on the same calendar day match, and strings with only a date give false.
        assertTrue(DateUtils.isSameDay("2024-05-20 00:00:00", "2024-05-20 23:59:59"));
        assertFalse(DateUtils.isSameDay("2024-05-20 23:59:59", "2024-05-21 00:00:01"));
        assertFalse(DateUtils.isSameDay("2024-05-20", "2024-05-20"));
    }

    @Test
    public void numbersFallBackToZero() {
        // Unparsable, null and empty input all come back as 0.
        assertEquals(34.663041, NumberUtils.S2D("34.663041"), 0);
        assertEquals(0, NumberUtils.S2D("abc"), 0);
        assertEquals(0, NumberUtils.S2D(null), 0);
        assertEquals(18.5f, NumberUtils.S2F("18.5"), 0);
        assertEquals(0f, NumberUtils.S2F(""), 0);
    }

    @Test
    public void spHelperRoundTripsDefaultsAndClears() {
        // The clears in AppTestCase do not reach this file, so the test empties it itself at the
        // end.
        SPHelper sp = SPHelper.getInstance("SP_HELPERS_TEST");
        // Defaults for absent keys: an empty string, 0 for int, -1 for long and float, and false
        // for boolean.
        assertEquals("", sp.getString("s"));
        assertEquals("dv", sp.getString("s", "dv"));
        assertEquals(0, sp.getInt("i"));
        assertEquals(-1L, sp.getLong("l"));
        assertEquals(-1f, sp.getFloat("f"), 0);
        assertFalse(sp.getBoolean("b"));

        sp.put("s", "x");
        sp.put("i", 7);
        sp.put("l", 9L);
        sp.put("f", 1.5f);
        sp.put("b", true);
        // A double is stored in a form that getString reads back as "2.5".
        sp.put("d", 2.5);
        assertEquals("x", sp.getString("s"));
        assertEquals(7, sp.getInt("i"));
        assertEquals(9L, sp.getLong("l"));
        assertEquals(1.5f, sp.getFloat("f"), 0);
        assertTrue(sp.getBoolean("b"));
        assertEquals("2.5", sp.getString("d"));
        // Values land in the platform SharedPreferences file of the same name, opened in private
        // mode.
        assertEquals(7, RuntimeEnvironment.getApplication()
                .getSharedPreferences("SP_HELPERS_TEST", Context.MODE_PRIVATE).getInt("i", 0));

        sp.clear();
        assertEquals("", sp.getString("s"));
        assertEquals(0, sp.getInt("i"));
    }

    @Test
    public void photoSpaceGivesRowEndsRightGapAndFirstRowTopGap() {
        Context context = RuntimeEnvironment.getApplication();
        // Three columns over 300 px give each span 100 px. Five items make one full row and a
        // second row of two.
        RecyclerView list = new RecyclerView(context, null);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.addItemDecoration(new PhotoSpaceDecoration(10));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // A height spec of 0 means UNSPECIFIED, so the list takes the height its rows need.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 300, list.getMeasuredHeight());
        StringBuilder bounds = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            bounds.append(item.getLeft()).append(',').append(item.getTop()).append(',').append(item.getWidth()).append(' ');
        }
        // columns 100 wide: 10 left gap each, 10 right gap at the row end; top gap only in row one
        assertEquals("10,10,90 110,10,90 210,10,80 10,70,90 110,70,90 ", bounds.toString());
        // 130 is row one (10 top + 50 + 10 bottom) plus row two (50 + 10 bottom), so each item
        // also gets a 10 px bottom gap.
        assertEquals(130, list.getMeasuredHeight());
    }
}
