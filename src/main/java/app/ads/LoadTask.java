/*
 * The runnable that AdmobVideoAd.loadAdbean posts to the main thread. It obtains the SDK's
 * rewarded-video instance for the activity, stores it in the ad's rewardedAd field, attaches a
 * RewardListener and starts loading with the ad unit id. RewardListener reads the callback and
 * admobVideoAd fields from here.
 */
package app.ads;

import android.app.Activity;

import com.aube.commerce.base.AbstractAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

class LoadTask implements Runnable {
    final AdmobVideoAd admobVideoAd;
    final Activity activity;
    final AbstractAd.AdListener callback;

    LoadTask(AdmobVideoAd admobVideoAd, Activity activity, AbstractAd.AdListener callback) {
        this.admobVideoAd = admobVideoAd;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {

        admobVideoAd.rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);

        // The listener is attached before loadAd so that the loaded and failed events reach the
        // callback.
        admobVideoAd.rewardedAd.setRewardedVideoAdListener(new RewardListener(this));
        admobVideoAd.rewardedAd.loadAd(admobVideoAd.getAdUnitId(), new PublisherAdRequest.Builder().build());

    }
}
