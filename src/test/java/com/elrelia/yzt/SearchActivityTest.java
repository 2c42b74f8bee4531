/*
 * Drives the search screen through Robolectric against a server whose answers the asserts rely on.
 * Before each test, open() stores user 1, builds the activity and keeps the result list and the
 * history chip container. search() types a key and fires the keyboard's search action. plates()
 * then waits for the request to end before reading the plate texts, so each search that hits the
 * server is read through plates() before the next step. The tab buttons llClickNum, llClickPhone
 * and llClickName switch the kind of key; a switch empties the results and shows the history
 * block.
 */
package com.elrelia.yzt;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elrelia.yzt.project.ebike.activity.EbikeDetailActivity;
import com.elrelia.yzt.project.ebike.activity.EbikeTrackActivity;
import com.elrelia.yzt.project.ebike.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Search tabs, results, their detail/track links and the per-tab history chips. */
public class SearchActivityTest extends AppTestCase {

    private SearchActivity activity;
    private ViewGroup results, chips;

    @Before
    public void open() {
        // The user is stored before building because setup() runs the whole start of the
        // lifecycle, onCreate included, at once.
        storeUser(1, "zhangwei", "13800000001", 1, "410301");
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        results = activity.findViewById(R.id.rvContent);
        chips = activity.findViewById(R.id.flexbox);
    }

    private void click(int id) {
        click(activity, id);
    }

    /** Types the key and presses the keyboard's search action. */
    private void search(String key) {
        EditText et = activity.findViewById(R.id.etSearch);
        et.setText(key);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * With id 0 each child is itself the TextView, as for the chips; otherwise the TextView with
     * that id is looked up inside each row. For example, the chips give the list [洛Z, 洛A1], which
     * prints as "[洛Z, 洛A1]".
     */
    private List<String> texts(ViewGroup group, int id) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            list.add(((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString());
        }
        return list;
    }

    /** The plates listed once the search request has ended (its loading dialog hidden). */
    private String plates() {
        // This needs a search to have shown a loading dialog first, since getLatestDialog gives
        // null when no dialog was ever shown.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return texts(results, R.id.tvEbikeNum).toString();
    }

    @Test
    public void searchesEachTabAndOpensDetailOrTrack() {
        // A plate key gives one row and hides the history block while results are shown.
        search("洛A12345");
        assertEquals("[洛A12345]", plates());
        assertEquals(View.GONE, activity.findViewById(R.id.llSearchRecord).getVisibility());
        results.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(EbikeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("TRANSMIT_ID", 0));
        // The track link sends the device id and the plate as strings, while a tap on the row
        // sends the numeric id 1 to the detail screen.
        results.getChildAt(0).findViewById(R.id.tvTrack).performClick();
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals(EbikeTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("868120201234561", track.getStringExtra("TRANSMIT_ID"));
        assertEquals("洛A12345", track.getStringExtra("TRANSMIT_STRING"));

        click(R.id.llClickPhone);
        assertEquals(0, results.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSearchRecord).getVisibility());
        search("13912340001");
        assertEquals("[洛A12345, 洛B34567]", plates());
        // For the second row of the phone search the track tap starts nothing and shows the
        // expected toast instead.
        results.getChildAt(1).findViewById(R.id.tvTrack).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("\u8be5\u8f66\u8f86\u8bbe\u5907id\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());

        click(R.id.llClickName);
        search("钱芳");
        assertEquals("[洛A23456]", plates());
    }

    @Test
    public void keepsHistoryPerTab() {
        // A key of only spaces counts as empty: it gives the empty-key toast and does not enter
        // the history.
        search("  ");
        assertEquals(activity.getString(R.string.search_empty_key), ShadowToast.getTextOfLatestToast());
        search("洛A1");
        plates();
        // A key with no hits keeps the previous list on screen, still the result of "洛A1", and
        // still enters the history.
        search("洛Z");
        assertEquals("[洛A12345]", plates());
        assertEquals(activity.getString(R.string.search_empty_result), ShadowToast.getTextOfLatestToast());
        // The repeated key shows once among the chips checked below.
        search("洛A1");
        plates();
        click(R.id.llClickPhone);
        search("13912340002");
        plates();
        // Going back to the plate tab shows that tab's own history, not the phone key, and no
        // results.
        click(R.id.llClickNum);
        assertEquals("[洛Z, 洛A1]", texts(chips, 0).toString());
        assertEquals(0, results.getChildCount());

        // Chip 1 holds "洛A1", so tapping it runs that search again.
        chips.getChildAt(1).performClick();
        assertEquals("[洛A12345]", plates());
        // Deleting clears only the current tab's chips; the phone tab still lists its key.
        click(R.id.ivDelete);
        assertEquals(0, chips.getChildCount());
        click(R.id.llClickPhone);
        assertEquals("[13912340002]", texts(chips, 0).toString());
        click(R.id.llClickNum);
        assertEquals(0, chips.getChildCount());
    }
}
