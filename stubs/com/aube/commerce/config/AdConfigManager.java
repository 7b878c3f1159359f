// Stand-in for the ad-mediation SDK's stored configuration (an ad service, not served here): it
// keeps the last run time in SharedPreferences.
package com.aube.commerce.config;

import android.content.Context;
import android.content.SharedPreferences;

public class AdConfigManager {
    public static final String PREFS_NAME = "ad_config";
    private static final String KEY_LAST_RUN_TIME = "last_run_time";

    private final SharedPreferences prefs;

    private AdConfigManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AdConfigManager getInstance(Context context) {
        return new AdConfigManager(context);
    }

    public long getLastRunTime() {
        return prefs.getLong(KEY_LAST_RUN_TIME, 0);
    }

    public void setLastRunTime(long time) {
        prefs.edit().putLong(KEY_LAST_RUN_TIME, time).apply();
    }
}
