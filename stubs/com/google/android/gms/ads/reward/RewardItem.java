// Stand-in for Google's reward of a watched video (an ad service, not served here).
package com.google.android.gms.ads.reward;

/**
 * Lacks Google's type and amount.
 */
public class RewardItem {
}
