/*
 * Lets callers check and request every permission kind the same way; a request only starts, and
 * the answer comes later.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Checks and asks for one kind of permission. A request is started for result with step as its
 * request code.
 */
public interface PermissionHandler {
    boolean isGranted(Context context, String permission);

    void requestPermission(Activity activity, String permission, int step);
}
