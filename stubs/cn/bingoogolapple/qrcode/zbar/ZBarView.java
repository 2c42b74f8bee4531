// Stand-in for BGAQRCode's ZBar scanner view (ZBar native decoder not served here): the QRCodeView
// stand-in, whose frames are decoded with zxing core instead of ZBar.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
