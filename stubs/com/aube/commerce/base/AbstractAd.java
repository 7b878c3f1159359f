// Stand-in for the ad-mediation SDK's ad adapter base (an ad service, not served here).
package com.aube.commerce.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.aube.commerce.StatusCode;
import com.aube.commerce.config.AdConfigBean;

public abstract class AbstractAd {
    protected final AdContext mAdContext;
    private final AdConfigBean configBean;

    public AbstractAd(AdConfigBean configBean) {
        this.configBean = configBean;
        this.mAdContext = new AdContext(configBean.getContext());
    }

    public String getPosition() {
        return configBean.getPosition();
    }

    public String getAdUnitId() {
        return configBean.getAdUnitId();
    }

    public abstract boolean checkLoadAdEnv(Context context);

    public abstract void destroy();

    protected abstract void loadAdbean(AdListener listener);

    /**
     * The context the ad is loaded for; getActivity is that context when it is an Activity.
     */
    public static class AdContext extends ContextWrapper {
        public AdContext(Context base) {
            super(base);
        }

        public Activity getActivity() {
            return getBaseContext() instanceof Activity ? (Activity) getBaseContext() : null;
        }
    }

    public interface AdListener {
        void onAdLoaded(AbstractAd ad);

        void onAdFailed(AbstractAd ad, StatusCode statusCode);

        void onAdOpened(AbstractAd ad);

        void onAdClosed(AbstractAd ad);

        void onAdLeftApplication(AbstractAd ad);

        void onRewardedVideoStarted();

        void onRewardedVideoAdClosed();

        void onRewarded();
    }
}
