/*
 * Routes permission checks and requests to a handler chosen by the permission string, falling back
 * to the handler stored under "default". filterPermissions trims a list in place to the entries
 * that still need requesting.
 */
package app.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.telecom.TelecomManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PermissionManager implements PermissionHandler {
    /**
     * Keys are permission names plus TelecomManager.ACTION_CHANGE_DEFAULT_DIALER, which is an
     * intent action string, so each special case gets its own handler.
     */
    private Map<String, PermissionHandler> handlers;

    public PermissionManager() {
        handlers = new HashMap<>();
        handlers.put(Manifest.permission.SYSTEM_ALERT_WINDOW, new OverlayPermissionHandler());
        handlers.put(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, new NotificationListenerPermissionHandler());
        handlers.put("default", new DefaultPermissionHandler());
        handlers.put(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER, new DefaultDialerPermissionHandler());
    }

    @Override
    public boolean isGranted(Context context, String permission) {
        // Strings with no dedicated handler use the "default" entry, which the constructor always
        // adds.
        PermissionHandler handler = handlers.get(permission);
        if (handler == null) {
            handler = handlers.get("default");
        }
        return handler.isGranted(context, permission);
    }

    @Override
    public void requestPermission(Activity activity, String permission, int step) {
        // Same lookup and fallback as isGranted.
        PermissionHandler handler = handlers.get(permission);
        if (handler == null) {
            handler = handlers.get("default");
        }
        handler.requestPermission(activity, permission, step);
    }


    /**
     * Mutates the given list, so it must support Iterator.remove. For example, [CAMERA granted,
     * SYSTEM_ALERT_WINDOW denied] becomes [SYSTEM_ALERT_WINDOW] after PermissionFilter's own pass.
     */
    public void filterPermissions(Context context, List<String> permissions) {
        PermissionFilter.removeUnneeded(context, permissions);
        Iterator<String> iterator = permissions.iterator();
        while (iterator.hasNext()) {
            String p = iterator.next();
            // Notification-listener access and the default-dialer entry are always kept, whatever
            // their state. Other entries are kept only while not granted.
            if (p.equals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE) || p.equals(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    || !isGranted(context, p)) {
                continue;
            }
            iterator.remove();
        }
    }
}
