// Stand-in for the Baidu OCR SDK (recognition service not served here): one recognised text field.
package com.baidu.ocr.sdk.model;

public class Word {

    private final String words;

    public Word(String words) {
        this.words = words;
    }

    /** The recognised text. */
    @Override
    public String toString() {
        return words;
    }
}
