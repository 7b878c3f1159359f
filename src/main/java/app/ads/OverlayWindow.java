/*
 * Supplies the layout for an overlay window. The screen size is read from the application context
 * at construction. getLayoutParams picks the window type by API level and builds a non-focusable,
 * translucent, full-width window anchored at the bottom right, raised by a fraction of the screen
 * width.
 */
package app.ads;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.obviro.libad.core.AdConfig;

public class OverlayWindow implements OverlayWindowConfig {
    Context context;
    protected int screenHeight;
    protected int screenWidth;

    @Override
    public int getPosition() {
        return 1028;
    }

    public OverlayWindow() {
        // AdConfig.appContext must already be set, or reading its resources throws a
        // NullPointerException.
        this.context = AdConfig.appContext;
        // A new object's fields are still 0 here, so the display metrics are always read.
        if (screenHeight == 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenHeight = dm.heightPixels;
            screenWidth = dm.widthPixels;
        }
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // API 26 and later use TYPE_APPLICATION_OVERLAY. API 19 through 24 use TYPE_TOAST.
        // Anything else falls back to TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Not focusable and not touch-modal, so key input and touches outside the window go to the
        // windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        // The offset from the bottom is 0.45 of the screen width. For example, a width of 1080
        // gives 1080 × 0.3 × 1.5 = 486 px.
        layoutParams.y = (int) (screenWidth * 0.3f * 1.5f);
        layoutParams.width = screenWidth;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }
}
