/*
 * Robolectric tests for the two owner-info screens. Each submits repeatedly, expects a toast
 * naming the next missing photo, and then supplies that photo. At the end it checks the result:
 * four paths in TRANSMIT_ARRAY, and for the ID card screen also the card details in
 * TRANSMIT_ENTITY after the confirm dialog. Camera permission is granted before each test.
 */
package com.elrelia.yzt;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.elrelia.yzt.project.ebike.activity.AddPersonInfo2Activity;
import com.elrelia.yzt.project.ebike.activity.AddPersonInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's photos (and ID card text) for a new e-bike. */
public class AddPersonInfoTest extends AppTestCase {

    /**
     * The screen under test. The helpers use it, so each test assigns it first.
     */
    private Activity a;

    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private void click(int id) {
        click(a, id);
    }

    private void submitExpect(int toast) {
        click(R.id.tvSubmit);
        assertEquals(a.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the tile; the device camera (Matisse stand-in) writes a photo; returns its path. */
    private String capture(int tile) throws Exception {
        click(tile);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen picks the output file and passes it as a Uri. The test writes three bytes
        // there as the photo.
        String path = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The result intent is empty, because the screen reads the photo from the path it chose.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        return path;
    }

    @Test
    public void fourPhotosCheckedInOrderThenReturned() throws Exception {
        a = Robolectric.buildActivity(AddPersonInfoActivity.class).setup().get();
        // Tiles and toasts line up by index. Each pass submits first, expects that tile's toast,
        // then fills the tile, so the checks run front, back, photo, licence.
        int[] tiles = {R.id.rlSfzZheng, R.id.rlSfzFan, R.id.rlXP, R.id.rlJsz};
        int[] toasts = {R.string.add_person_info_sfz_zheng, R.string.add_person_info_sfz_fan,
                R.string.add_person_info_xp, R.string.add_person_info_jsz};
        String[] paths = new String[4];
        for (int i = 0; i < 4; i++) {
            submitExpect(toasts[i]);
            paths[i] = capture(tiles[i]);
        }
        assertEquals(View.GONE, a.findViewById(R.id.llJsz).getVisibility());
        click(R.id.tvSubmit);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Paths come back in tile order.
        assertArrayEquals(paths, shadowOf(a).getResultIntent().getStringArrayExtra("TRANSMIT_ARRAY"));
    }

    /** Photographs one ID card side with the camera stand-in, the card's printed lines beside it. */
    private String shoot(int tile, String file, String lines) throws Exception {
        File photo = new File(a.getFilesDir(), file);
        // The card text goes in a file named after the photo with .txt added.
        Files.write(new File(photo.getPath() + ".txt").toPath(), lines.getBytes(StandardCharsets.UTF_8));
        click(tile);
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        // The intent is run through the camera screen class itself. Tapping the second child of
        // its root layout ends it with a result, which is then passed back.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick();
        shadowOf(a).receiveResult(intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Lets the screen's posted handling of the result run.
        shadowOf(Looper.getMainLooper()).idle();
        return photo.getPath();
    }

    @Test
    public void idCardScannedChipPhotographedThenConfirmed() throws Exception {
        // Registers one device camera so the camera screen can open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // The activity is only created, not started or resumed.
        a = Robolectric.buildActivity(AddPersonInfo2Activity.class).create().get();
        click(R.id.rlIDCardFront); // before the token's grant arrives
        assertEquals("身份证识别token尚未获取成功，请稍后", ShadowToast.getTextOfLatestToast());
        submitExpect(R.string.add_person_info_sfz_zheng);
        shoot(R.id.rlIDCardFront, "idCardFront.jpg", "20200101-20400101\n"); // the back side by mistake
        // The front tile now holds a photo, so the photo check moves on to the back even though
        // that photo's text is from a back side.
        submitExpect(R.string.add_person_info_sfz_fan);
        String back = shoot(R.id.rlIdCardBack, "idCardBack.jpg", "20200101-20400101\n");
        submitExpect(R.string.add_person_info_xp);
        String chip = capture(R.id.rlChip);
        click(R.id.tvSubmit);
        // With every photo present, submit checks the front's recognised text and asks for a new
        // front scan.
        assertEquals("请重新扫描身份证正面", ShadowToast.getTextOfLatestToast());
        // Shooting the same tile again with name, address and number lines replaces the earlier
        // front.
        String front = shoot(R.id.rlIDCardFront, "idCardFront.jpg", "张三\n河南省洛阳市西工区中州路1号\n410303199001010019\n");

        click(R.id.tvSubmit);
        // A full set of photos and card text opens the confirm dialog instead of finishing.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.dialog_idcard_number, "410303199001010019"),
                ((TextView) confirm.findViewById(R.id.tv_dialog_idcard_number)).getText().toString());
        confirm.findViewById(R.id.btn_dialog_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        // The chip photo fills the third slot and the fourth stays empty on this screen.
        assertArrayEquals(new String[]{front, back, chip, ""}, result.getStringArrayExtra("TRANSMIT_ARRAY"));
        AddPersonInfo2Activity.IDCardInfo info =
                (AddPersonInfo2Activity.IDCardInfo) result.getSerializableExtra("TRANSMIT_ENTITY");
        assertEquals("张三", info.getName());
        assertEquals("河南省洛阳市西工区中州路1号", info.getAddress());
        // The validity comes from the back side's line; the other fields come from the front.
        assertEquals("20200101-20400101", info.getValiDate());
    }
}
