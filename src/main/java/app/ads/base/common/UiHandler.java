/*
 * Posts delayed tasks to one shared main-looper Handler, so work scheduled from any thread runs on
 * the main thread.
 */
package app.ads.base.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class UiHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable r, long delayMillis) {
        HANDLER.postDelayed(r, delayMillis);
    }
}
