/*
 * Runs each POST on a new thread and hands its result back through a main-thread Handler, with
 * every request tracked in a shared list under its cancel tag. Callbacks are posted in order,
 * onStart, then onSucceed or onFailed, then onEnd, and the call's canceled flag is checked when
 * each one runs, so cancel() silences even callbacks already queued. A request leaves the list
 * either in its onEnd step or in cancel().
 */
package com.elrelia.yzt.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * POST requests run on a background thread; the callbacks run on the main thread.
 * Requests are grouped by a cancel tag: after {@link #cancel(String)} they give no more callbacks.
 */
public final class KalleRequest {

    /**
     * 未结束的请求
     */
    private static final List<Call> CALLS = new ArrayList<>();

    private KalleRequest() {
    }

    public static void post(final String url, String cancelTag, final ResponseCallBack callBack) {
        final Call call = new Call(cancelTag);
        synchronized (CALLS) {
            // Registered before the thread starts, so cancel() can reach it right away.
            CALLS.add(call);
        }
        // Posted rather than run directly, so onStart arrives after post() returns even when
        // called on the main thread.
        call.deliver(callBack::onStart);
        new Thread(() -> {
            try {
                String body = execute(url);
                call.deliver(() -> callBack.onSucceed(body));
            } catch (Exception e) {
                call.deliver(() -> callBack.onFailed(e));
            }
            // Removal and onEnd run together on the main thread, under the same lock that cancel()
            // takes.
            call.deliver(() -> {
                synchronized (CALLS) {
                    CALLS.remove(call);
                }
                callBack.onEnd();
            });
        }).start();
    }

    /**
     * 取消该 tag 下所有未结束的请求
     */
    public static void cancel(String cancelTag) {
        synchronized (CALLS) {
            Iterator<Call> iterator = CALLS.iterator();
            while (iterator.hasNext()) {
                Call call = iterator.next();
                if (call.tag.equals(cancelTag)) {
                    // Setting the flag drops every callback of this call still to run, onEnd
                    // included, so its list entry is removed here instead.
                    call.canceled = true;
                    iterator.remove();
                }
            }
        }
    }

    private static String execute(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Closing the empty output stream sends a POST with no body; any parameters travel in
            // the URL.
            connection.getOutputStream().close();
            int code = connection.getResponseCode();
            // Any status other than 200 becomes an IOException and so reaches onFailed.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the body in 8 KB chunks until read returns -1, then decodes it all as UTF-8.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static final class Call {
        final String tag;
        /**
         * Bound to the main looper, so every delivered runnable runs on the main thread in the
         * order it was posted.
         */
        final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * volatile so a flag set by cancel() on one thread is seen by the check that runs on the
         * main thread.
         */
        volatile boolean canceled;

        Call(String tag) {
            this.tag = tag;
        }

        /**
         * 在主线程执行，已取消则丢弃
         */
        void deliver(Runnable runnable) {
            handler.post(() -> {
                if (!canceled) runnable.run();
            });
        }
    }
}
