/*
 * Robolectric checks of the library's ad screens. AActivity receives an AdDisplay through a static
 * launch that starts the screen. It then either shows an InterstitialAd through showAd or attaches
 * the ad view in a fullscreen or fixed-width wrapper; it finishes on the ad's close event, a
 * wrapper tap or an auto-close timer, and logs AdStats codes when something fails. OAdActivity
 * ignores back for two seconds, and FrontActivity closes after two seconds or on a touch. started
 * turns the recorded launch intent into a real screen, and delays are driven by idling the main
 * looper's clock.
 */
package com.obviro.libad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.ads.base.common.DimenUtils;
import app.ads.base.common.FullscreenAdLayout;
import app.ads.base.common.ViewAdLayout;

import com.aube.commerce.ads.ad.InterstitialAd;
import com.aube.commerce.config.AdConfigBean;
import com.obviro.libad.R;
import com.obviro.libad.ad.AdCallback;
import com.obviro.libad.ad.AdDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A loaded ad as the library's caller hands it in.
     */
    static class FakeAd implements AdDisplay {
        /**
         * A plain object sends the screen down the view path; an InterstitialAd sends it through
         * showAd.
         */
        Object ad = new Object();
        View view;
        boolean fullScreen;
        int autoCloseSeconds;
        Object shownAd;
        boolean marked;
        boolean released;
        AdCallback callback;

        FakeAd(Context context) {
            view = new View(context);
        }

        public int getPosition() { return 7; }
        public AdConfigBean getAdConfig() { return new AdConfigBean(null, "unit-1", "7"); }
        public Object getAd() { return ad; }
        public void showAd(Object ad) { shownAd = ad; }
        public View getAdView() { return view; }
        public void markShown() { marked = true; }
        public void setAdCallback(AdCallback callback) { this.callback = callback; }
        public boolean isFullScreen() { return fullScreen; }
        public int getAdStyle() { return 0; }
        public int getAutoCloseSeconds() { return autoCloseSeconds; }
        public void release() { released = true; }
    }

    /**
     * Runs launch's startActivity as Android does: the started intent becomes the screen.
     */
    private <T extends Activity> ActivityController<T> started(Class<T> type) {
        // launch must have started an explicit intent for this class, which is then replayed,
        // extras included, into a new controller.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * AdStats writes the code first, so a prefix match finds the event.
     */
    private static boolean logged(String code) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStats")) {
            if (item.msg.startsWith(code)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void adScreenShowsAViewAdFullScreenAndClosesAfterTheAd() {
        FakeAd ad = new FakeAd(app);
        ad.fullScreen = true;
        // The ad reaches the new screen through the static pendingAd, which destroy clears below.
        AActivity.launch(app, ad);
        ActivityController<AActivity> controller = started(AActivity.class);
        AActivity activity = controller.get();

        ViewGroup wrapper = (ViewGroup) activity.adContainer.getChildAt(0);
        assertTrue(wrapper instanceof FullscreenAdLayout);
        assertSame(wrapper, ad.view.getParent());
        assertTrue(ad.marked);
        assertEquals(app.getColor(R.color.ad_bg), ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());

        ad.callback.onAdClosed();
        // Finishing waits after the close event: the screen is not finished at 400 ms and is
        // finished by 500 ms, with the ad view removed.
        idle(400);
        assertFalse(activity.isFinishing());
        idle(100);
        assertTrue(activity.isFinishing());
        assertEquals(0, activity.adContainer.getChildCount());

        controller.destroy();
        assertTrue(ad.released);
        // Destroy releases a view ad and passes null to setAdCallback.
        assertNull(ad.callback);
        assertNull(AActivity.pendingAd);
    }

    @Test
    public void adScreenSizesAViewAdClosesOnTheWrapperAndAfterItsSeconds() {
        FakeAd ad = new FakeAd(app);
        AActivity.launchDiluted(app, ad, true);
        AActivity activity = started(AActivity.class).get();
        ViewGroup wrapper = (ViewGroup) activity.adContainer.getChildAt(0);
        assertTrue(wrapper instanceof ViewAdLayout);
        // 371 dp in pixels: 371 at density 1, 742 at density 2.
        assertEquals(DimenUtils.dpToPx(371), ad.view.getLayoutParams().width);
        // A tap on the wrapper outside the ad closes the screen at once.
        wrapper.performClick();
        assertTrue(activity.isFinishing());

        FakeAd timed = new FakeAd(app);
        timed.autoCloseSeconds = 3;
        AActivity.launch(app, timed);
        AActivity timedActivity = started(AActivity.class).get();
        // Three auto-close seconds end the screen at 3000 ms: it is open at 2800 and finished 200
        // ms later.
        idle(2800);
        assertFalse(timedActivity.isFinishing());
        idle(200);
        assertTrue(timedActivity.isFinishing());
    }

    @Test
    public void adScreenShowsAnInterstitialAndKeepsItOnDestroy() {
        FakeAd ad = new FakeAd(app);
        ad.ad = new InterstitialAd();
        AActivity.launch(app, ad);
        ActivityController<AActivity> controller = started(AActivity.class);
        assertSame(ad.ad, ad.shownAd);
        // The SDK object goes to showAd, and adContainer stays empty.
        assertEquals(0, controller.get().adContainer.getChildCount());
        idle(2000);
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        // Unlike a view ad, the interstitial is not released on destroy.
        assertFalse(ad.released);
    }

    @Test
    public void adScreenRecordsWhatWentWrong() {
        AActivity empty = Robolectric.buildActivity(AActivity.class).setup().get();
        // Built without launch, there is no pending ad: SW04 is logged and the screen stays open,
        // even after five seconds.
        assertTrue(logged("SW04"));
        idle(5000);
        assertFalse(empty.isFinishing());

        FakeAd viewless = new FakeAd(app);
        viewless.view = null;
        AActivity.launch(app, viewless);
        // With no view, the ad is still marked shown, then the screen finishes at once and logs
        // SW05.
        assertTrue(started(AActivity.class).get().isFinishing());
        assertTrue(viewless.marked);
        assertTrue(logged("SW05"));

        // startActivity throws here; launch must catch it and log SW03 instead of passing it on.
        Context refusing = new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                throw new IllegalStateException("no screens");
            }
        };
        AActivity.launch(refusing, new FakeAd(app));
        assertTrue(logged("SW03"));
    }

    /**
     * The guard reads the wall clock, which Robolectric does not fake in the library's classes.
     */
    @Test
    public void guardedAdScreenIgnoresBackForTwoSeconds() throws InterruptedException {
        OAdActivity.launch(app, new FakeAd(app));
        OAdActivity activity = started(OAdActivity.class).get();
        // Back is ignored right after start and honoured once two real seconds have passed.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Thread.sleep(2000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void frontScreenClosesAfterTwoSecondsOrOnATouch() {
        FrontActivity.launch(app);
        FrontActivity timed = started(FrontActivity.class).get();
        // Finishing comes at 2000 ms: the screen is open at 1800 and finished 200 ms later.
        idle(1800);
        assertFalse(timed.isFinishing());
        idle(200);
        assertTrue(timed.isFinishing());

        FrontActivity.launch(app);
        FrontActivity touched = started(FrontActivity.class).get();
        long now = SystemClock.uptimeMillis();
        touched.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(touched.isFinishing());
    }

    @Test
    public void initKeepsTheContextAndReadsStopBack() {
        AdConfig.init(app);
        // init keeps the application context itself and enables stop-back for this app.
        assertSame(app, AdConfig.appContext);
        assertTrue(AdConfig.stopBackEnabled);
    }

    /**
     * The land and port qualifiers set the configuration orientation that isPortrait is checked
     * against.
     */
    @Test
    @Config(qualifiers = "land")
    public void landscapeIsNotPortrait() {
        assertFalse(OrientationUtils.isPortrait(app));
    }

    @Test
    @Config(qualifiers = "port")
    public void portraitIsPortrait() {
        assertTrue(OrientationUtils.isPortrait(app));
    }
}
