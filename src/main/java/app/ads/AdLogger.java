/*
 * Writes error messages to the Android log under one tag, joining the parts with spaces.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

public class AdLogger {
    private static final String TAG = "AdLogger";

    public static void error(String... msg) {
        Log.e(TAG, TextUtils.join(" ", msg));
    }
}
