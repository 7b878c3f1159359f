/*
 * Robolectric checks of the rewarded video adapter, which reports to the mediation SDK through an
 * AdListener that RecordingListener turns into an ordered list of event names. Loads finish on a
 * later main-looper turn, so each test idles the looper before reading events. A full show is
 * checked as one exact sequence of events, and failures are checked by their status code.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.aube.commerce.StatusCode;
import com.aube.commerce.base.AbstractAd;
import com.aube.commerce.config.AdConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobVideoAdTest {

    /**
     * The mediation SDK's side: it records the events the adapter sends.
     */
    static class RecordingListener implements AbstractAd.AdListener {
        /**
         * Order matters: the assertions compare whole lists, not sets.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Holds only the latest failure.
         */
        StatusCode failure;

        public void onAdLoaded(AbstractAd ad) { events.add("loaded"); }
        public void onAdFailed(AbstractAd ad, StatusCode statusCode) { events.add("failed"); failure = statusCode; }
        public void onAdOpened(AbstractAd ad) { events.add("opened"); }
        public void onAdClosed(AbstractAd ad) { events.add("closed"); }
        public void onAdLeftApplication(AbstractAd ad) { events.add("left"); }
        public void onRewardedVideoStarted() { events.add("started"); }
        public void onRewardedVideoAdClosed() { events.add("videoClosed"); }
        public void onRewarded() { events.add("rewarded"); }
    }

    /**
     * An Activity context; the second test shows that an application context fails with
     * INVALID_PARAMS.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadsAndShowsARewardedVideoForAnActivity() {
        AdmobVideoAd ad = new AdmobVideoAd(new AdConfigBean(activity, "unit-1", "3"));
        RecordingListener listener = new RecordingListener();
        assertTrue(ad.checkLoadAdEnv(activity));

        ad.loadAdbean(listener);
        // Still null straight after loadAdbean, because the load completes only when the looper
        // runs.
        assertNull(ad.getRewardedAd());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), listener.events);

        ad.show();
        // Within show, the whole playback runs at once: open, start, reward, close, then
        // videoClosed.
        assertEquals(List.of("loaded", "opened", "started", "rewarded", "closed", "videoClosed"), listener.events);
        ad.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failsWithoutAnActivityOrAFill() {
        Context app = RuntimeEnvironment.getApplication();
        AdmobVideoAd withoutActivity = new AdmobVideoAd(new AdConfigBean(app, "unit-1", "3"));
        // Calling destroy before any load must not stop the later load from reporting its failure.
        withoutActivity.destroy();
        RecordingListener listener = new RecordingListener();
        withoutActivity.loadAdbean(listener);
        shadowOf(Looper.getMainLooper()).idle();
        // Matched by code here, while NO_FILL below is checked as the same constant.
        assertEquals(StatusCode.INVALID_PARAMS.code, listener.failure.code);
        assertNull(withoutActivity.getRewardedAd());

        // An empty unit id ends in a single failed event with NO_FILL and no loaded event.
        AdmobVideoAd unfilled = new AdmobVideoAd(new AdConfigBean(activity, "", "3"));
        RecordingListener unfilledListener = new RecordingListener();
        unfilled.loadAdbean(unfilledListener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed"), unfilledListener.events);
        assertSame(StatusCode.NO_FILL, unfilledListener.failure);
    }
}
