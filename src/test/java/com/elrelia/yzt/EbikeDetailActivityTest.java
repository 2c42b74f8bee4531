/*
 * Opens the e-bike detail screen with bike id 3 in the TRANSMIT_ID extra. It waits until the
 * background request has filled the number label, then joins the text of eight labels in screen
 * order, each followed by a space, and compares the result with the record that the backend
 * replacement server serves for that id.
 */
package com.elrelia.yzt;

import android.content.Intent;
import android.widget.TextView;

import com.elrelia.yzt.project.ebike.activity.EbikeDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The detail screen shows the bike that TRANSMIT_ID names (carIotCls/getCinfoById). */
public class EbikeDetailActivityTest extends AppTestCase {

    @Test
    public void showsTheBikeOfTheGivenId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EbikeDetailActivity.class)
                .putExtra("TRANSMIT_ID", 3);
        EbikeDetailActivity activity = Robolectric.buildActivity(EbikeDetailActivity.class, intent).setup().get();
        int[] ids = {R.id.tvNum, R.id.tvType, R.id.tvBrand, R.id.tvColor, R.id.tvInsurance,
                R.id.tvWheelNum, R.id.tvDate, R.id.tvStatus};
        StringBuilder shown = new StringBuilder();
        // Polls until the number label has text. The other labels are read only after that, so
        // they are expected to be filled from the same response.
        await(() -> ((TextView) activity.findViewById(R.id.tvNum)).length() > 0);
        for (int id : ids) shown.append(((TextView) activity.findViewById(id)).getText()).append(' ');
        assertEquals("洛B34567 电动三轮车 台铃 蓝色 人保财险 3 2024-05-20 待审核 ", shown.toString());
    }
}
