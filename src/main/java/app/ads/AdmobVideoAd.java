/*
 * A rewarded-video ad backed by Google Mobile Ads. Construction initializes the SDK.
 * checkLoadAdEnv probes for the SDK class. loadAdbean posts a LoadTask to the main thread, which
 * creates rewardedAd and attaches a RewardListener that turns SDK events into AdListener calls.
 * show, getRewardedAd and destroy all work on the field that LoadTask fills.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.aube.commerce.StatusCode;
import com.aube.commerce.ads.ad.AbsVideo;
import com.aube.commerce.base.AbstractAd;
import com.aube.commerce.config.AdConfigBean;
import com.aube.commerce.thread.ThreadExecutorProxy;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class AdmobVideoAd extends AbsVideo {

    /**
     * Package-private so that LoadTask can assign it. It stays null until a load task has run, so
     * calling show before then throws a NullPointerException.
     */
    RewardedVideoAd rewardedAd;

    public AdmobVideoAd(AdConfigBean configBean) {
        super(configBean);
        MobileAds.initialize(mAdContext, getAdUnitId());
    }

    @Override
    public boolean checkLoadAdEnv(Context context) {
        String classPath = "com.google.android.gms.ads.reward.RewardedVideoAd";

        try {
            // Catching Throwable also covers linkage errors, such as a missing dependency class,
            // and reports them as an unusable environment.
            Class.forName(classPath);
            return true;
        } catch (Throwable e) {
            AdLogger.error(getPosition(), "loadAdmobVideoAd", classPath, " not exist!");
            return false;
        }
    }

    @Override
    public void destroy() {
        // Destroy is posted to the main thread. The null check covers destroy being called before
        // any load has run.
        ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAd != null) {
                    rewardedAd.destroy(mAdContext);
                }
            }
        });

    }

    @Override
    protected void loadAdbean(AbstractAd.AdListener listener) {

        Activity activity = mAdContext.getActivity();
        // Without an Activity the load fails at once with INVALID_PARAMS. Success and failure for
        // a real load arrive later through RewardListener.
        if (activity == null) {
            AdLogger.error(getPosition(), "loadGoogleVideoAd fail Video needs Activity!");
            listener.onAdFailed(this, StatusCode.INVALID_PARAMS.appendExtraMsg("InterstitialAd needs Activity"));
            return;
        }

        ThreadExecutorProxy.getInstance().runOnMainThread(new LoadTask(this, activity, listener));


    }

    @Override
    public void show() {
        rewardedAd.show();
    }

    @Override
    public Object getRewardedAd() {
        return rewardedAd;
    }

}
