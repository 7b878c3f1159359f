package com.obviro.libad.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ads.base.common.AdStats;
import app.ads.base.common.Logger;

import com.obviro.libad.ad.AdDisplay;

/**
 * Ad screen whose Back key is ignored for 2 s after the first resume.
 */
public class OAdActivity extends AActivity {

    public static void launch(Context context, AdDisplay ad) {
        launchDiluted(context, ad, false);
    }

    /**
     * Stays 0 until the first onResume, so Back works before that point.
     */
    private long shownAtMillis;
    private boolean firstResume = true;

    @Override
    public void onBackPressed() {
        //拦截，已经显示2s以内的广告，不允许返回
        if ((System.currentTimeMillis() - shownAtMillis) < 2000) {
            Logger.log("JINO", "can not return show less than 2s.");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume stamps the time, so returning from the background does not restart
        // the 2 s window.
        if (firstResume) {
            shownAtMillis = System.currentTimeMillis();
            firstResume = false;
        }
    }

    /**
     * Static methods hide rather than override, so this version is the one that launches
     * OAdActivity.
     */
    public static void launchDiluted(Context context, AdDisplay ad, boolean dilutedAd) {
        pendingAd = ad;
        Intent intent = new Intent(context, OAdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("dilute_ad", dilutedAd);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            AdStats.trackException(context, "SW03", getAdUnitId(), String.valueOf(pendingAd.getPosition()), e.getMessage());
        }
    }
}
