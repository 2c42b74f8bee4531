// Stand-in for the Baidu OCR SDK (sign-in and recognition services not served here):
//  - initAccessToken: the token request is granted; a new random token is handed back.
//  - recognizeIDCard: no OCR engine exists here, so the card's text is not recognised from the
//    image but read as it is printed on the photographed card: the UTF-8 text file
//    "<image file path>.txt" beside the photo, one field per line, blank lines skipped -
//    front side: name, address, ID number; back side: expiry date. A field with no line, or not on
//    the side asked for, is missing (null), as is every field when there is no text file; a
//    missing photo is an OCRError.
// Answers come on the main thread, after the call returns.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OCR {

    private static OCR sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AccessToken accessToken;

    public static synchronized OCR getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                accessToken = new AccessToken(UUID.randomUUID().toString());
                listener.onResult(accessToken);
            }
        });
    }

    /** The granted token, or null before it is granted. */
    public String getLicense() {
        return accessToken == null ? null : accessToken.getAccessToken();
    }

    public void recognizeIDCard(final IDCardParams params, final OnResultListener<IDCardResult> listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                File image = params.getImageFile();
                if (image == null || !image.isFile()) {
                    listener.onError(new OCRError("image file does not exist: " + image));
                    return;
                }
                List<String> lines = readLines(new File(image.getPath() + ".txt"));
                if (IDCardParams.ID_CARD_SIDE_BACK.equals(params.getIdCardSide())) {
                    listener.onResult(new IDCardResult(null, null, null, word(lines, 0)));
                } else {
                    listener.onResult(new IDCardResult(word(lines, 0), word(lines, 1), word(lines, 2), null));
                }
            }
        });
    }

    private static List<String> readLines(File text) {
        List<String> lines = new ArrayList<>();
        if (!text.isFile()) {
            return lines;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(text), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException e) {
            lines.clear();
        }
        return lines;
    }

    /** Line {@code index} as a Word; null when there is no such line. */
    private static Word word(List<String> lines, int index) {
        return index < lines.size() ? new Word(lines.get(index)) : null;
    }
}
