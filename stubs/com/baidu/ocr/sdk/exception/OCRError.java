// Stand-in for the Baidu OCR SDK (recognition service not served here): a failed request.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
