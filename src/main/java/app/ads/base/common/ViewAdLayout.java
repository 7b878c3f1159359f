/*
 * Wrapper variant that centres the ad at a fixed width in pixels, its height following the
 * content; AdScreensTest passes 371 dp converted to pixels.
 */
package app.ads.base.common;

import android.content.Context;
import android.view.Gravity;

/**
 * The ad is centred on the screen, size pixels wide.
 */
public class ViewAdLayout extends AdLayout {
    private final int size;

    public ViewAdLayout(Context context, int style, int size) {
        super(context);
        this.size = size;
    }

    @Override
    protected LayoutParams getAdLayoutParams() {
        return new LayoutParams(size, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
