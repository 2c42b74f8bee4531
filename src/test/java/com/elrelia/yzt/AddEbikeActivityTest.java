/*
 * Robolectric tests for the add-e-bike screen. The first test submits again and again, filling one
 * field after each rejection, so each toast reveals the next check in order. It then submits for
 * real and verifies the server record and the uploaded photos. The second test drives the location
 * flow: the position-off dialog, the settings shortcut, the address from the geocoder, a
 * hand-picked address surviving resume, and silence after the screen is destroyed. Both call
 * storeUser before building the activity.
 */
package com.elrelia.yzt;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elrelia.yzt.project.ebike.activity.AddEbikeActivity;
import com.elrelia.yzt.project.ebike.activity.AddPersonInfo2Activity;
import com.elrelia.yzt.project.ebike.activity.ScanQRActivity;
import com.google.common.io.ByteStreams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adds an e-bike as an operator. */
public class AddEbikeActivityTest extends AppTestCase {

    /**
     * The screen under test. The helpers below act on it, so each test assigns it first.
     */
    private AddEbikeActivity a;

    private void grant(String... permissions) {
        // Granted on the application before the activity is built, so its startup sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private String text(int id) {
        return text(a, id);
    }

    private void click(int id) {
        click(a, id);
    }

    private void submitExpect(String toast) {
        click(R.id.tvSubmit);
        // Each step expects a different message, so the latest toast shows which check stopped the
        // submit.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the field, waits for its menu and picks one row; returns the menu's rows. */
    private ListView pick(int id, int row) {
        // The previous dialog is saved so the wait ends only when a new dialog, the field's menu,
        // is showing.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(id).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list);
        // Row and id are both the position. The dialogs' handlers use only the position, so no
        // view is passed.
        list.performItemClick(null, row, row);
        return list;
    }

    private void pickDate(int month, int day) {
        click(R.id.tvDate);
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.np_dialog_month)).setValue(month);
        ((NumberPicker) d.findViewById(R.id.np_dialog_day)).setValue(day);
        d.findViewById(R.id.btn_dialog_confirm).performClick();
    }

    private String image(int color) throws Exception {
        // The colour in the name gives each image its own file. Each is a 200x100 solid colour
        // saved as a JPEG at quality 90.
        File f = new File(a.getFilesDir(), "p" + color + ".jpg");
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    private static byte[] get(String url) throws Exception {
        // Reads a whole URL into memory. Used for the server search result and for the uploaded
        // images.
        try (InputStream in = new URL(url).openStream()) {
            return ByteStreams.toByteArray(in);
        }
    }

    @Test
    public void walksFieldChecksInOrderThenSubmits() throws Exception {
        storeUser(2, "lina", "13800000002", 2, "");
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        a = Robolectric.buildActivity(AddEbikeActivity.class).setup().get(); // no position: address stays empty
        // With nothing filled in, the first check to fail is the owner's info.
        submitExpect(a.getString(R.string.add_ebike_empty_personinfo));

        click(R.id.tvPersonCard);
        // The owner tile starts AddPersonInfo2Activity for a result. The test answers with its own
        // result rather than running that screen.
        Intent person = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddPersonInfo2Activity.class.getName(), person.getComponent().getClassName());
        AddPersonInfo2Activity.IDCardInfo info = new AddPersonInfo2Activity.IDCardInfo();
        info.setName("孙十七");
        info.setAddress("北京市东城区");
        info.setNumber("110101199001010017");
        info.setValiDate("2035.01.01");
        // Same order as AddPersonInfo2Activity returns: front and back of the ID card, the chip
        // photo, then the licence slot.
        String[] paths = {image(Color.RED), image(Color.GREEN), image(Color.BLUE), ""}; // no licence photo
        shadowOf(a).receiveResult(person, Activity.RESULT_OK,
                new Intent().putExtra("TRANSMIT_ARRAY", paths).putExtra("TRANSMIT_ENTITY", info));
        assertEquals("已选", text(R.id.tvPersonCard));
        click(R.id.tvPersonCard); // reopened: the earlier photos and card info come back
        Intent again = shadowOf(a).getNextStartedActivityForResult().intent;
        // Submit on the reopened screen goes straight to the confirm dialog, which needs the
        // photos and card fields it was given through the intent.
        Robolectric.buildActivity(AddPersonInfo2Activity.class, again).setup().get().findViewById(R.id.tvSubmit).performClick();
        // Idling runs the posted work, such as showing the dialog, before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.dialog_idcard_number, "110101199001010017"), ((TextView)
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_idcard_number)).getText().toString());

        submitExpect(a.getString(R.string.add_ebike_empty_phone));
        ((EditText) a.findViewById(R.id.etPhone)).setText("1390000");
        // "1390000" has only seven digits, so the format check rejects it. The eleven-digit number
        // below passes.
        submitExpect(a.getString(R.string.forgetpwd_phone_error));
        ((EditText) a.findViewById(R.id.etPhone)).setText("13900000017");
        submitExpect(a.getString(R.string.add_ebike_empty_chip_num));

        click(R.id.ivScan);
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        // The scanned text has a label and a second line; the chip field ends up with just the
        // number.
        shadowOf(a).receiveResult(scan, ScanQRActivity.resultCode, new Intent().putExtra("TRANSMIT_STRING", "IMEI: 860017001700017\nV2"));
        assertEquals("860017001700017", text(R.id.etChipNum));
        submitExpect(a.getString(R.string.add_ebike_empty_address));

        // The tap inside pick chooses the first province. The two taps on the same list then
        // choose its first city and first district, since the address dialog reuses one list for
        // all three levels.
        ListView places = pick(R.id.tvAddress, 0);
        places.performItemClick(null, 0, 0);
        places.performItemClick(null, 0, 0);
        assertEquals("北京市北京市东城区", text(R.id.tvAddress));
        submitExpect(a.getString(R.string.add_ebike_empty_ebike_type));
        pick(R.id.tvType, 1);
        assertEquals("电动摩托车", text(R.id.tvType));
        submitExpect(a.getString(R.string.add_ebike_empty_ebike_brand));
        pick(R.id.tvBrand, 2);
        assertEquals("台铃", text(R.id.tvBrand));
        submitExpect(a.getString(R.string.add_ebike_empty_ebike_color));
        pick(R.id.tvColor, 0);
        assertEquals("黑色", text(R.id.tvColor));
        submitExpect(a.getString(R.string.add_ebike_empty_ebike_wheelnum));
        ListView wheels = pick(R.id.tvWheelNum, 1);
        assertEquals(3, wheels.getCount());
        assertEquals("4", wheels.getItemAtPosition(2));
        assertEquals("3", text(R.id.tvWheelNum));
        submitExpect(a.getString(R.string.add_ebike_empty_ebike_num));
        ((EditText) a.findViewById(R.id.etNum)).setText("豫C·J17017");
        // This one message is a literal, not a resource.
        submitExpect("请选择购车日期");

        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH) + 1, day = now.get(Calendar.DAY_OF_MONTH);
        // A date in a later month is rejected. December is skipped, because month 13 is outside
        // the picker's 1 to 12 range and the year is not changed.
        if (month < 12) {
            pickDate(month + 1, 1);
            assertEquals(a.getString(R.string.add_ebike_more_month), ShadowToast.getTextOfLatestToast());
        }
        // Tomorrow is likewise rejected. This is skipped on the month's last day; on the 15th of a
        // 30-day month it tries the 16th.
        if (day < now.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            pickDate(month, day + 1);
            assertEquals(a.getString(R.string.add_ebike_more_date), ShadowToast.getTextOfLatestToast());
        }
        // The rejected dates left the field empty.
        assertEquals("", text(R.id.tvDate));
        pickDate(month, day);
        // Today is accepted and shown without zero padding, so month 3, day 5 appears as -3-5.
        assertEquals(now.get(Calendar.YEAR) + "-" + month + "-" + day, text(R.id.tvDate));

        click(R.id.tvSubmit);
        // The screen closes itself after a successful submit, possibly later, so the test polls
        // for it.
        await(() -> a.isFinishing());
        // Searches the server by the plate's tail J17017 and expects the record to hold the
        // scanned chip number and the owner's name.
        String found = new String(get(a.getString(R.string.server_url) + "carIotCls/searchCar?params="
                + URLEncoder.encode("{\"type\":1,\"key\":\"J17017\"}", "UTF-8")), "UTF-8");
        assertTrue(found, found.contains("\"deviceid\":\"860017001700017\"") && found.contains("孙十七"));
        // Uploads are expected in a folder named with today's date in %tF form under the storage
        // endpoint.
        String dir = a.getString(R.string.oss_endpoint) + String.format(Locale.ROOT, "/ossguanlin/images/%tF/", now);
        // Only three JPEGs appear in the cache dir, because the empty licence path adds none. Each
        // must match, byte for byte, the file fetched from the server under the same name.
        File[] sent = a.getCacheDir().listFiles((d, name) -> name.endsWith(".jpg"));
        assertEquals(3, sent.length);
        for (File f : sent) {
            assertArrayEquals(Files.readAllBytes(f.toPath()), get(dir + f.getName()));
        }
    }

    /**
     * Returns the latest dialog after checking that it is showing and has the position-off title.
     */
    private Dialog locationDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("位置信息关闭", ((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString());
        return d;
    }

    @Test
    public void locationFillsAddressElseOpensLocationDialog() {
        storeUser(2, "lina", "13800000002", 2, "");
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        grant(location);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ActivityController<AddEbikeActivity> c = Robolectric.buildActivity(AddEbikeActivity.class).setup();
        a = c.get();
        // Runs the location work queued during startup.
        shadowOf(Looper.getMainLooper()).idle();
        locationDialog().dismiss(); // error 13: no position

        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        c.pause().resume(); // the geocoder has no address: error 4, retried every 2 s
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        // Permissions are denied before the two-second retry runs, so the retry fails for lack of
        // permission and shows the dialog again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        locationDialog().findViewById(R.id.btn_dialog_confirm).performClick(); // error 12: no permission
        // Confirming the dialog opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());

        grant(location);
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("河南省");
        place.setLocality("洛阳市");
        place.setSubLocality("西工区");
        // The geocoder now returns one address. The screen joins its province, city and district
        // into 河南省洛阳市西工区.
        shadowOf(a.mlocationClient.getGeocoder()).setFromLocation(Collections.singletonList(place));
        // Resuming starts a fresh location request.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("河南省洛阳市西工区", text(R.id.tvAddress));

        ListView places = pick(R.id.tvAddress, 0);
        places.performItemClick(null, 0, 0);
        places.performItemClick(null, 0, 0);
        c.pause().resume(); // back from another screen: the chosen address stays
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市北京市东城区", text(R.id.tvAddress));

        // A new screen's geocoder has no address: error 4, retrying.
        ActivityController<AddEbikeActivity> left = Robolectric.buildActivity(AddEbikeActivity.class).setup();
        // This screen is destroyed while its retry is still pending.
        left.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // no report reaches the left screen
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
