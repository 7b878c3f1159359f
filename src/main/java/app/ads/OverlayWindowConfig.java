/*
 * Supplies where an overlay goes and the window parameters to add it with.
 */
package app.ads;

import android.view.WindowManager;

/**
 * Position and window parameters of an overlay.
 */
public interface OverlayWindowConfig {
    int getPosition();

    WindowManager.LayoutParams getLayoutParams();
}
