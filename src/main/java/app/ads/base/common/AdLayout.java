/*
 * Base wrapper between a container and an ad view; subclasses decide only the ad's layout params,
 * while attach and the click wiring stay here.
 */
package app.ads.base.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wrapper that holds an ad view inside a container. A tap on the wrapper outside the ad reaches
 * the ClickListener.
 */
public abstract class AdLayout extends FrameLayout {

    private ClickListener clickListener;

    public AdLayout(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set before or after attach; with
                // none set, a tap does nothing.
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });
    }

    /**
     * Where the ad view sits inside the wrapper.
     */
    protected abstract LayoutParams getAdLayoutParams();

    public void attach(ViewGroup container, View adView) {
        addView(adView, getAdLayoutParams());
        // The wrapper always fills the container; a second attach throws, because both views
        // already have parents.
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onClick();
    }
}
