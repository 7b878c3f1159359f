/*
 * Treats drawing over other apps as a permission, checked through Settings.canDrawOverlays and
 * requested on the system's overlay settings screen for this app.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Drawing over other apps, granted in the system settings from API 23 on.
 */
public class OverlayPermissionHandler implements PermissionHandler {
    @Override
    public boolean isGranted(Context context, String permission) {
        // Short-circuits below API 23, where canDrawOverlays does not exist.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    @Override
    public void requestPermission(Activity activity, String permission, int step) {
        // The package: URI points the settings screen at this app rather than at the full list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, step);
    }
}
