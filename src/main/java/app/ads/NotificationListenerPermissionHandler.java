/*
 * Treats notification access as a permission: it counts as granted when this package is among the
 * enabled listener packages, and it is requested by opening the listener settings for result.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification access, granted in the system settings.
 */
public class NotificationListenerPermissionHandler implements PermissionHandler {
    @Override
    public boolean isGranted(Context context, String permission) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    @Override
    public void requestPermission(Activity activity, String permission, int step) {
        // The step comes back as the request code of onActivityResult, where isGranted can be
        // asked again.
        activity.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), step);
    }
}
