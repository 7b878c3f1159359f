/*
 * Wrapper variant that stretches the ad across the whole wrapper, which attach already makes fill
 * its container.
 */
package app.ads.base.common;

import android.content.Context;

/**
 * The ad fills the whole screen.
 */
public class FullscreenAdLayout extends AdLayout {
    public FullscreenAdLayout(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getAdLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
