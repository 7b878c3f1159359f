/*
 * Turns ad error and exception events into one debug log line each under the AdStats tag, with the
 * code first, then the unit id and the position.
 */
package app.ads.base.common;

import android.content.Context;

/**
 * Ad display statistics. No analytics service is linked, so each event is written to the log.
 */
public class AdStats {
    private static final String TAG = "AdStats";

    public static void trackError(Context context, String code, String adUnitId, String position) {
        Logger.log(TAG, code + " adUnitId:" + adUnitId + ",pos:" + position);
    }

    /**
     * The message goes after the position, so matching on the code prefix works for both kinds of
     * event.
     */
    public static void trackException(Context context, String code, String adUnitId, String position, String message) {
        Logger.log(TAG, code + " adUnitId:" + adUnitId + ",pos:" + position + ",msg:" + message);
    }
}
