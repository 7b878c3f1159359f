/*
 * Robolectric checks of the app.ads and core ActivityBase classes through identical host screens,
 * each of which hands its base a toolbar and a title view through the toolbar and titleView
 * fields. setTitle must fill that view and leave the activity's own title null, and
 * setNavigationRightView must keep only the latest view, right-aligned, even when the same view is
 * set twice.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityBaseTest {

    /**
     * A host screen: a toolbar with a title view as its content.
     */
    public static class Screen extends ActivityBase {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The fields are filled only after super.onCreate returns, so the base can use them
            // only in later calls such as setTitle.
            super.onCreate(savedInstanceState);
            toolbar = addToolbar(this);
            titleView = (AppCompatTextView) toolbar.getChildAt(0);
        }
    }

    public static class CoreScreen extends com.obviro.libad.core.ActivityBase {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            toolbar = addToolbar(this);
            titleView = (AppCompatTextView) toolbar.getChildAt(0);
        }
    }

    /**
     * The toolbar becomes the whole content view, which is what toolbarOf relies on to find it
     * again.
     */
    static Toolbar addToolbar(Activity activity) {
        Toolbar toolbar = new Toolbar(activity);
        toolbar.addView(new AppCompatTextView(activity));
        activity.setContentView(toolbar);
        return toolbar;
    }

    @Test
    public void baseScreensStartThroughTheDispatcherAndShowTitleAndOneRightView() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        CoreScreen core = Robolectric.buildActivity(CoreScreen.class).setup().get();
        // Only the core base is expected to lock the screen to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, core.getRequestedOrientation());

        screen.setTitle("VIP");
        core.setTitle("VIP");
        assertTitle(screen);
        assertTitle(core);

        View first = new View(screen);
        View second = new View(screen);
        screen.setNavigationRightView(first);
        screen.setNavigationRightView(second);
        // Setting the current view again must neither throw, as re-adding a view that has a parent
        // would, nor remove it.
        screen.setNavigationRightView(second);
        assertReplaced(toolbarOf(screen), first, second);

        View coreFirst = new View(core);
        View coreSecond = new View(core);
        core.setNavigationRightView(coreFirst);
        core.setNavigationRightView(coreSecond);
        core.setNavigationRightView(coreSecond);
        assertReplaced(toolbarOf(core), coreFirst, coreSecond);
    }

    private static Toolbar toolbarOf(Activity activity) {
        // android.R.id.content holds the view given to setContentView, so its child 0 is the
        // toolbar.
        return (Toolbar) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertTitle(Activity activity) {
        assertEquals("VIP", ((TextView) toolbarOf(activity).getChildAt(0)).getText().toString());
        assertNull(activity.getTitle());
    }

    private static void assertReplaced(Toolbar toolbar, View first, View second) {
        assertNull(first.getParent());
        assertSame(toolbar, second.getParent());
        // The gravity is read from Toolbar.LayoutParams, so the view must be added with toolbar
        // params.
        assertEquals(Gravity.RIGHT, ((Toolbar.LayoutParams) second.getLayoutParams()).gravity);
    }
}
