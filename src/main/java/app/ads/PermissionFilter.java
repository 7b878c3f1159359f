/*
 * Empties the given list in place before API 23, where nothing is requested at runtime; later
 * versions leave the list untouched.
 */
package app.ads;

import android.content.Context;
import android.os.Build;

import java.util.List;

public class PermissionFilter {
    /**
     * Below API 23 permissions are granted at install, so nothing is left to ask for.
     */
    public static void removeUnneeded(Context context, List<String> permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissions.clear();
        }
    }
}
