// Stand-in for the ad-mediation SDK's thread helper (an ad service, not served here).
package com.aube.commerce.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadExecutorProxy {
    private static final ThreadExecutorProxy INSTANCE = new ThreadExecutorProxy();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ThreadExecutorProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the task to the main looper.
     */
    public void runOnMainThread(Runnable task) {
        mainHandler.post(task);
    }
}
