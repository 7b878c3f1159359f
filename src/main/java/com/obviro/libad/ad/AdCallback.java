/*
 * Lifecycle events an ad reports to the screen showing it, from loading to closing.
 */
package com.obviro.libad.ad;

/**
 * Events of a displayed ad.
 */
public interface AdCallback {
    void onAdClosed();

    void onAdClicked();

    void onAdShown();

    void onAdLoaded();

    void onAdFailed();
}
