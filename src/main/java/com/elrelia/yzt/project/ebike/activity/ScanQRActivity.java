/*
 * Scans a QR code with the camera and hands the decoded text back to the caller. onStart opens the
 * camera and starts QR-only scanning, onStop releases the camera, and the scanner reports back to
 * this class as its delegate. On success the text is returned under "TRANSMIT_STRING" with result
 * code 2002 and the screen closes. A camera failure shows a message and closes without setting a
 * result.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;

public class ScanQRActivity extends MyActivity implements QRCodeView.Delegate {


    /**
     * Request code a caller can use when starting this screen for a result; nothing in this class
     * reads it.
     */
    public static final int requestCode = 2001;

    /**
     * Result code set on success, so callers must compare against it rather than RESULT_OK.
     */
    public static final int resultCode = 2002;

    @BindView(R.id.zbarview)
    ZBarView zxingview;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    /**
     * Torch state that lets the light button toggle; onStop resets it to false.
     */
    boolean isOpenLight =false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_chip;
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){

            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is started before the scan style and barcode type are chosen, and only then
        // does spotting begin. Because this runs in onStart, scanning resumes each time the screen
        // returns to the foreground.
        zxingview.startCamera();
        zxingview.changeToScanQRCodeStyle();
        zxingview.setType(BarcodeType.ONLY_QR_CODE, null);
        zxingview.startSpotAndShowRect();
    }

    @Override
    protected void initView() {
        zxingview.setDelegate(this);
        handler.sendEmptyMessageDelayed(1001,1000*4);
    }


    @OnClick({R.id.iv_light})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_light) {
            // Each tap flips the flag first, then sets both the icon and the torch to match the
            // new value.
            isOpenLight = !isOpenLight;
            if(isOpenLight){
                ivLight.setImageResource(R.drawable.icon_splash_light_focus);
                zxingview.openFlashlight();
            }else{
                ivLight.setImageResource(R.drawable.icon_splash_light_normol);
                zxingview.closeFlashlight();
            }
        }
    }


    @Override
    protected void onStop() {
        handler.removeMessages(1001);
        // Pending messages are removed before the camera is stopped. Stopping the camera turns the
        // torch off, so its state and icon go back to off.
        zxingview.stopCamera();
        isOpenLight = false;
        ivLight.setImageResource(R.drawable.icon_splash_light_normol);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(1001);
        zxingview.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibrates as feedback, stops spotting, then returns the text and closes.
        vibrate();
        zxingview.stopSpot();
        Intent intent = new Intent();
        intent.putExtra("TRANSMIT_STRING",result);
        setResult(resultCode,intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        toast("打开相机失败，请稍后重试");
        finish();
    }
}
