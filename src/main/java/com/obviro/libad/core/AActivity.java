package com.obviro.libad.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.ads.base.common.AdLayout;
import app.ads.base.common.AdStats;
import app.ads.AspectDispatcher;
import app.ads.AspectFactory;
import app.ads.base.common.DimenUtils;
import app.ads.base.common.FullscreenAdLayout;
import app.ads.base.common.Logger;
import app.ads.base.common.UiHandler;
import app.ads.base.common.ViewAdLayout;

import com.aube.commerce.ads.ad.InterstitialAd;
import com.obviro.libad.R;
import com.obviro.libad.ad.AdCallback;
import com.obviro.libad.ad.AdDisplay;

import org.aspectj.lang.JoinPoint;

/**
 * Full-screen host for one ad, which is handed over through the static pendingAd. It is set before
 * launch and cleared in the onDestroy of the screen created with it.
 */
public class AActivity extends ActivityBase {

    protected FrameLayout adContainer;

    /**
     * Static hand-off between the launcher and the new instance. Only one ad can be pending, so a
     * second launch before onResume replaces the first.
     */
    @SuppressLint("StaticFieldLeak")
    protected static AdDisplay pendingAd;

    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        preClinit();
    }

    public static void launch(Context context, AdDisplay ad) {
        launchDiluted(context, ad, false);
    }

    private static void preClinit() {
        AspectFactory factory = new AspectFactory("AActivity.java", AActivity.class);
        onCreateJoinPoint = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("4", "onCreate", "com.obviro.libad.core.AActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 71);
    }

    /**
     * Stores the ad first, then starts the activity. NEW_TASK allows a non-activity context, and
     * the task is kept out of recents. This class never reads the dilute_ad extra.
     */
    public static void launchDiluted(Context context, AdDisplay ad, boolean dilutedAd) {
        pendingAd = ad;
        Intent intent = new Intent(context, AActivity.class);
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
            // pendingAd was assigned above, so this reports the ad that failed to launch. A null
            // ad would throw here instead.
            AdStats.trackException(context, "SW03", getAdUnitId(), String.valueOf(pendingAd.getPosition()), e.getMessage());
        }
    }

    /**
     * Returns "" when no ad or config is pending, so stats calls never receive null.
     */
    protected static String getAdUnitId() {
        if (pendingAd == null || pendingAd.getAdConfig() == null) {
            return "";
        }
        return pendingAd.getAdConfig().getAdUnitId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The real body runs in applyOnCreate, reached through the dispatcher and
            // AActivityCreateClosure. Any throwable is rethrown unchanged.
            JoinPoint joinPoint = AspectFactory.makeJoinPoint(onCreateJoinPoint, this, this, savedInstanceState);
            AspectDispatcher.getInstance().dispatch(new AActivityCreateClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * requestWindowFeature has to run before setContentView, because Android throws once content
     * is added.
     */
    static final void applyOnCreate(AActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.setContentView(R.layout.activity_ad);
        activity.adContainer = activity.findViewById(R.id.ad_container);
        activity.launchedAd = pendingAd;
    }

    /**
     * 371 dp converted to pixels for the screen density. Subclasses may override it.
     */
    protected int getAdViewSize() {
        return DimenUtils.dpToPx(371.0F);
    }

    /**
     * Set when an interstitial was shown, so onResume does not show it again and onDestroy does not
     * release it.
     */
    private boolean interstitialShown;

    /**
     * The ad pending when this instance was created, so onDestroy leaves a newer launch's ad alone.
     */
    private AdDisplay launchedAd;

    @Override
    protected void onResume() {
        super.onResume();
        // The interstitial is shown once; resuming after it closes only waits for the finish.
        if (interstitialShown) {
            return;
        }
        // Nothing to show: records SW04 and returns without scheduling any close.
        if (pendingAd == null) {
            AdStats.trackError(getApplicationContext(), "SW04", "", "");
            return;
        }
        Logger.log("myl", "adactivity onCreate,pos:"+pendingAd.getPosition());
        Object adObj = pendingAd.getAd();
        // Interstitials draw themselves. This activity only triggers one and closes itself 2 s
        // later.
        if (adObj instanceof InterstitialAd) {
            interstitialShown = true;
            pendingAd.showAd(adObj);
            UiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        } else {
            final View v = pendingAd.getAdView();
            // Marked shown before the null check, so a missing view still counts as shown.
            pendingAd.markShown();
            if (v == null) {
                AdStats.trackError(getApplicationContext(), "SW05", getAdUnitId(), String.valueOf(pendingAd.getPosition()));
                finish();
                return;
            }
            adContainer.removeAllViews();
            // A view can have only one parent, and addView throws if it is still attached
            // elsewhere.
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
            // On close, waits 500 ms, then empties the container and finishes.
            AdCallback closeCallback = new AdCallback() {
                @Override
                public void onAdClosed() {
                    UiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log("myl", "container removeAllViews");
                            adContainer.removeAllViews();
                            finish();
                        }
                    }, 500);
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdShown() {

                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailed() {

                }
            };
            pendingAd.setAdCallback(closeCallback);

            AdLayout wrapper;
            // Full-screen ads also paint the window background. Other ads are sized by
            // getAdViewSize.
            if (pendingAd.isFullScreen()) {
                wrapper = new FullscreenAdLayout(getApplicationContext());
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.ad_bg));
            } else {
                wrapper = new ViewAdLayout(getApplicationContext(), pendingAd.getAdStyle(), getAdViewSize());
            }
            wrapper.attach(adContainer, v);
            wrapper.setClickListener(new AdLayout.ClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        }
        // Applies to both branches, and 0 or less disables it. Example: 5 gives 5000 ms.
        int sec = pendingAd.getAutoCloseSeconds();
        if (sec > 0) {
            UiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, sec * 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //防止退出的时候，回调监听器
        if (launchedAd != null && !interstitialShown) {
            launchedAd.release();
        }
        if (launchedAd != null) {
            launchedAd.setAdCallback(null);
        }
        // Dropping the static reference lets the ad view and its context be collected.
        if (pendingAd == launchedAd) {
            pendingAd = null;
        }
    }

    /**
     * Generic cast is erased, so the original throwable escapes unwrapped. The return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static applyOnCreate reach the superclass onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
