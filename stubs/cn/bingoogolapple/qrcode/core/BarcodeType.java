// Stand-in for BGAQRCode's barcode types (scanner library not served here): which formats the
// scanner decodes.
package cn.bingoogolapple.qrcode.core;

import com.google.zxing.BarcodeFormat;

public enum BarcodeType {

    ONLY_QR_CODE(BarcodeFormat.QR_CODE);

    final BarcodeFormat[] formats;

    BarcodeType(BarcodeFormat... formats) {
        this.formats = formats;
    }
}
