/*
 * Adapts Google's rewarded-video listener to the AbstractAd.AdListener held by the LoadTask. Each
 * SDK event becomes the matching callback call, passing the AdmobVideoAd as the source where the
 * callback takes one.
 */
package app.ads;

import com.aube.commerce.StatusCode;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardListener implements RewardedVideoAdListener {
    final LoadTask loadTask;

    RewardListener(LoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        loadTask.callback.onAdLoaded(loadTask.admobVideoAd);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        loadTask.callback.onAdOpened(loadTask.admobVideoAd);
    }

    @Override
    public void onRewardedVideoStarted() {
        loadTask.callback.onRewardedVideoStarted();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closing fires the generic onAdClosed first, then the rewarded-specific close callback.
        loadTask.callback.onAdClosed(loadTask.admobVideoAd);
        loadTask.callback.onRewardedVideoAdClosed();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        loadTask.callback.onRewarded();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        loadTask.callback.onAdLeftApplication(loadTask.admobVideoAd);
    }

    /**
     * Completion is not forwarded. The reward signal reaches the callback through onRewarded
     * instead.
     */
    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The SDK error code is only logged. The callback always receives NO_FILL, whatever the
        // code.
        AdLogger.error(loadTask.admobVideoAd.getPosition(), "loadGoogleVideoAd", "(Failed to load Ad), errorMsg:" + errorCode + ")");
        loadTask.callback.onAdFailed(loadTask.admobVideoAd, StatusCode.NO_FILL);
        return;
    }
}
