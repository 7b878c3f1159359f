// Stand-in for the ad-mediation SDK's interstitial ad (an ad service, not served here): it draws
// itself, so the library only tells it apart from view ads.
package com.aube.commerce.ads.ad;

public class InterstitialAd {
}
