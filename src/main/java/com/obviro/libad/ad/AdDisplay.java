/*
 * Describes a loaded ad to the screen that shows it: its placement, its config and the SDK object,
 * how to show it, and hooks to mark it shown, receive events, close it automatically and release
 * it.
 */
package com.obviro.libad.ad;

import android.view.View;

import com.aube.commerce.config.AdConfigBean;

/**
 * A loaded ad that the library's caller hands to AActivity.launch for display.
 */
public interface AdDisplay {
    int getPosition();

    AdConfigBean getAdConfig();

    /**
     * The SDK's ad object; an InterstitialAd is shown through showAd, anything else through getAdView.
     */
    Object getAd();

    void showAd(Object ad);

    View getAdView();

    void markShown();

    void setAdCallback(AdCallback callback);

    boolean isFullScreen();

    int getAdStyle();

    /**
     * 0 or less keeps the screen until the ad or the user closes it.
     */
    int getAutoCloseSeconds();

    void release();
}
