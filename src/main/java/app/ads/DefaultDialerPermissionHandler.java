/*
 * Treats being the default phone app as a permission: it counts as granted when the telecom
 * service names this package, and it is requested through the system's change-default-dialer
 * dialog, started for result with step as the request code.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;

/**
 * Being the default phone app (API 23 and up), which the user confirms in the system's dialog.
 */
public class DefaultDialerPermissionHandler implements PermissionHandler {
    @Override
    public boolean isGranted(Context context, String permission) {
        // The default dialer query needs API 23, so older devices always read as not granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // Calling equals on our own name keeps a null default from throwing.
        return context.getPackageName().equals(telecomManager.getDefaultDialerPackage());
    }

    @Override
    public void requestPermission(Activity activity, String permission, int step) {
        Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
        intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.getPackageName());
        activity.startActivityForResult(intent, step);
    }
}
