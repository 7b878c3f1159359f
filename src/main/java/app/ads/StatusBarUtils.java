/*
 * Holds one static window helper for activities; the flag is only added here, never cleared.
 */
package app.ads;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarUtils {
    /**
     * Makes the status bar translucent, so the content is drawn under it (API 19 and up).
     */
    public static void initStatusBar(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices keep their status bar
        // as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
