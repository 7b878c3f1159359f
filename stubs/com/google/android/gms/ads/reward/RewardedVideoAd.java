// Stand-in for Google's rewarded video ad (an ad service, not served here): any ad unit id but an
// empty one loads, and show plays the video's events through at once.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class RewardedVideoAd {
    /**
     * Google's error code for an invalid request.
     */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once with no network request, unlike Google's, and any non-empty id loads.
     */
    public void loadAd(String adUnitId, PublisherAdRequest request) {
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (loaded) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
        }
    }

    /**
     * Fires every event at once, and no video is shown.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoAdClosed();
    }

    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
