/*
 * Checks the QR scanner screen with Robolectric's shadow camera. Without a registered camera, the
 * screen shows a toast and finishes. With one, the light button toggles both its icon and the
 * torch mode, and a built preview frame that holds a QR code makes the screen finish, returning
 * the decoded text as its result.
 */
package com.elrelia.yzt;

import android.hardware.Camera;
import android.os.Looper;
import android.widget.ImageView;

import com.elrelia.yzt.project.ebike.activity.ScanQRActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner decodes camera frames and hands the text back. */
public class ScanQRActivityTest extends AppTestCase {

    @Test
    public void withoutCameraToastsAndFinishes() {
        ShadowCamera.clearCameraInfo(); // static: another test may have added one
        ScanQRActivity a = Robolectric.buildActivity(ScanQRActivity.class).setup().get();
        assertEquals("打开相机失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void decodesQrFrameAndTogglesLight() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ScanQRActivity a = Robolectric.buildActivity(ScanQRActivity.class).setup().get();
        Camera camera = ((ZBarView) a.findViewById(R.id.zbarview)).getCamera();
        ImageView light = a.findViewById(R.id.iv_light);
        // Each tap flips both the icon and the camera's flash mode between torch and off.
        light.performClick();
        assertEquals(R.drawable.icon_splash_light_focus, shadowOf(light.getDrawable()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        // Idled between taps so that the click debouncer lets the second tap through.
        shadowOf(Looper.getMainLooper()).idle();
        light.performClick();
        assertEquals(R.drawable.icon_splash_light_normol, shadowOf(light.getDrawable()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        String text = "IMEI:860018001800018\nYZT";
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        // NV21 preview layout: 640×480 luminance bytes followed by half as many chroma bytes. Only
        // the luminance plane is written, so chroma stays 0.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // The 400 px code is centred, covering columns 120 to 519 and rows 40 to 439. Dark
                // modules are 0, and everything else is 255.
                boolean dark = x >= 120 && x < 520 && y >= 40 && y < 440 && qr.get(x - 120, y - 40);
                frame[y * 640 + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Passing the frame to the preview callback runs the decoding. The screen then finishes
        // with its resultCode and the text in TRANSMIT_STRING.
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(a.isFinishing());
        assertEquals(ScanQRActivity.resultCode, shadowOf(a).getResultCode());
        assertEquals(text, shadowOf(a).getResultIntent().getStringExtra("TRANSMIT_STRING"));
    }
}
