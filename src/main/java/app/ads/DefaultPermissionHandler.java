/*
 * Checks and requests ordinary runtime permissions through the AndroidX compat helpers, one
 * permission per request.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions.
 */
public class DefaultPermissionHandler implements PermissionHandler {
    @Override
    public boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission(Activity activity, String permission, int step) {
        // The answer arrives later in onRequestPermissionsResult, with step as the request code.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, step);
    }
}
