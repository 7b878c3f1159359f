/*
 * Robolectric checks of the helpers around ad display: image loading, the default frequency
 * policy, the overlay window's layout, PermissionManager's routing and filtering, SafeToast's
 * one-show rule, and the time rules. Image loading completes off the main thread, so awaitImage
 * polls while idling the looper; everything else is checked synchronously.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.obviro.libad.core.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the main looper until the image loader has answered.
     */
    private static void awaitImage(ImageView imageView, boolean loaded) throws InterruptedException {
        // Runs up to 500 rounds of 10 ms, about five seconds, until whether a BitmapDrawable is
        // shown equals loaded; a timeout returns silently and leaves the failure to the caller's
        // assertion.
        for (int i = 0; i < 500 && (imageView.getDrawable() instanceof BitmapDrawable) != loaded; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadImagePutsTheImageOfAUrlIntoTheView() throws Exception {
        File png = new File(app.getCacheDir(), "ad.png");
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageView imageView = new ImageView(app);
        ImageLoadHelper.loadImage(() -> png.toURI().toString(), imageView);
        awaitImage(imageView, true);
        assertTrue(imageView.getDrawable() instanceof BitmapDrawable);
        assertEquals(ImageView.ScaleType.FIT_XY, imageView.getScaleType());

        ImageLoadHelper.loadImage(() -> new File(app.getCacheDir(), "missing.png").toURI().toString(), imageView);
        awaitImage(imageView, false);
        assertNull(imageView.getDrawable());

        // A ColorDrawable set first shows that a null holder clears the view at once, with no
        // waiting.
        imageView.setImageDrawable(new ColorDrawable());
        ImageLoadHelper.loadImage(null, imageView);
        assertNull(imageView.getDrawable());
        ImageLoadHelper.loadImage(() -> "file:///x.png", null);
    }

    @Test
    public void frequencyLimitIsTheLastShowUntilReset() throws Exception {
        DefaultAdFrequencyPolicy policy = new DefaultAdFrequencyPolicy();
        long before = System.currentTimeMillis();
        policy.recordShow(app);
        long limit = policy.getFrequencyLimit(app);
        // The two clock reads bracket the stored value, so the limit is the moment recordShow ran.
        assertTrue(limit >= before && limit <= System.currentTimeMillis());

        File cached = new File(new File(app.getCacheDir(), "ads"), "video.mp4");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        policy.reset(app);
        assertEquals(0, policy.getFrequencyLimit(app));
        // list() would return null and this line would throw if the cache folder itself were gone,
        // so the folder is kept and only emptied.
        assertEquals(0, app.getCacheDir().list().length);
    }

    @Test
    public void overlayWindowSitsBottomRightAcrossTheScreen() {
        AdConfig.init(app);
        int width = app.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = new OverlayWindow().getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, params.gravity);
        assertEquals(width, params.width);
        // y is 45 percent of the width, truncated: a 1000-pixel-wide screen gives 450.
        assertEquals((int) (width * 0.45f), params.y);
    }

    @Test
    public void permissionManagerRoutesByNameAndFiltersGrantedOnes() {
        PermissionManager manager = new PermissionManager();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Overlay permission is judged by canDrawOverlays, so the shadow setting alone grants it,
        // with no manifest grant.
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(manager.isGranted(app, Manifest.permission.SYSTEM_ALERT_WINDOW));
        assertFalse(manager.isGranted(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(manager.isGranted(app, Manifest.permission.CAMERA));

        manager.requestPermission(activity, Manifest.permission.SYSTEM_ALERT_WINDOW, 5);
        // An overlay request opens the overlay settings screen for result, with the step as the
        // request code.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        assertEquals(5, settings.requestCode);
        manager.requestPermission(activity, Manifest.permission.RECORD_AUDIO, 6);
        assertEquals(6, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Mixes a granted plain permission, an ungranted one, notification access and the default
        // dialer action, which the manager takes as a permission name.
        List<String> permissions = new ArrayList<>(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, TelecomManager.ACTION_CHANGE_DEFAULT_DIALER));
        manager.filterPermissions(app, permissions);
        // Only the granted CAMERA is dropped; the other three keep their order.
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE,
                TelecomManager.ACTION_CHANGE_DEFAULT_DIALER), permissions);
    }

    @Test
    public void safeToastShowsOnceOnTheMainThreadOnly() throws InterruptedException {
        SafeToast toast = SafeToast.makeToast(app, "saved", Toast.LENGTH_SHORT);
        toast.show();
        toast.show();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        SafeToast[] background = new SafeToast[1];
        // A toast made on a plain thread without a Looper must not throw, and it never shows, even
        // when show is called from the main thread.
        Thread thread = new Thread(() -> background[0] = SafeToast.makeToast(app, "lost", Toast.LENGTH_SHORT));
        thread.start();
        thread.join();
        background[0].show();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void timeRulesMatchNowAndToday() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String thisHour = String.format(Locale.US, "%02d:00,%02d:59", hour, hour);
        // The ranges are built around the current hour so the test holds at any time of day; (hour
        // + 1) % 24 turns 23 into 0.
        String nextHour = String.format(Locale.US, "%02d:00,%02d:59", (hour + 1) % 24, (hour + 1) % 24);
        assertTrue(TimeUtils.isInTimeRanges(nextHour + ";" + thisHour));
        assertFalse(TimeUtils.isInTimeRanges(nextHour));
        // A range whose end comes before its start does not wrap past midnight, so this range
        // matches at no time.
        assertFalse(TimeUtils.isInTimeRanges("23:59,00:00"));
        // Unparsable text and a range without an end give false, not an exception.
        assertFalse(TimeUtils.isInTimeRanges("8 am,9 pm;08:00"));
        assertTrue(TimeUtils.isInTimeRanges(""));
        assertTrue(TimeUtils.isInTimeRanges(";;"));

        assertTrue(TimeUtils.isSameDay(System.currentTimeMillis()));
        // Two days back can never be today, even across a daylight-saving change.
        assertFalse(TimeUtils.isSameDay(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L));
    }
}
