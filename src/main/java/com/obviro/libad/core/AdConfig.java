package com.obviro.libad.core;

import android.content.Context;

import com.obviro.libad.R;

public class AdConfig {
    public static Context appContext;
    public static boolean stopBackEnabled;

    /**
     * stopBackEnabled is true unless the resource is exactly "0". Calling init again never resets
     * it to false.
     */
    public static void init(Context c) {
        appContext = c;
        String useService = c.getString(R.string.use_service);
        String isCtrOpen = c.getString(R.string.isCtrOpen);
        String isStopBack = c.getString(R.string.isStopBack);
        if (!"0".equals(isStopBack)) {
            stopBackEnabled = true;
        }
    }


}
