package com.obviro.libad.core;

import android.content.Context;
import android.content.res.Configuration;

public class OrientationUtils {
    /**
     * Landscape and undefined orientations both return false.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
