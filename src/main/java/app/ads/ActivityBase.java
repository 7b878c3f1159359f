/*
 * An abstract activity base that sends its onCreate through an AspectJ-style join point and a
 * shared dispatcher, instead of calling the framework's onCreate directly. It also manages the
 * toolbar: an optional custom title view that replaces the built-in title, a view pinned to the
 * toolbar's right end, and an options menu inflated from menuResId. The dispatched closure is
 * packed with the activity, the bundle and the join point. callSuperOnCreate takes those same
 * three values and forwards to the framework's onCreate through a private bridge. Each
 * setContentView overload ends by calling the onContentSet hook.
 */
package app.ads;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import org.aspectj.lang.JoinPoint;

public abstract class ActivityBase extends AppCompatActivity {

    static {
        // Runs preClinit when the class loads, so the shared joinPoint exists before any
        // instance's onCreate reads it.
        preClinit();
    }
    /**
     * Menu resource inflated in onCreateOptionsMenu. The default 0, or any negative value, means
     * no menu is inflated.
     */
    private int menuResId;
    protected View navigationRightView;
    /**
     * When this is non-null, both setTitle overloads write the title here and blank the framework
     * title.
     */
    protected AppCompatTextView titleView;
    /**
     * Static part describing the execution of onCreate(Bundle). It is built once in preClinit and
     * shared by every instance.
     */
    private static JoinPoint.StaticPart joinPoint;
    /**
     * Must be set before setNavigationRightView is given a non-null view, because that method adds
     * the view to this toolbar.
     */
    protected Toolbar toolbar;

    private static void preClinit() {
        AspectFactory factory = new AspectFactory("ActivityBase.java", ActivityBase.class);
        // Describes a "method-execution" join point whose signature is onCreate with a single
        // Bundle parameter returning void.
        joinPoint = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("4", "onCreate", "com.obviro.permission.ActivityBase", "android.os.Bundle", "savedInstanceState", "", "void"), 38);
    }

    protected void initWindow() {
        // Applies the StatusBarUtils status bar setup to this activity. Subclasses may override
        // it.
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Builds the per-call join point, with this activity as both the this object and the
            // target, and the bundle as its argument.
            JoinPoint currentJoinPoint = AspectFactory.makeJoinPoint(joinPoint, this, this, savedInstanceState);
            AspectDispatcher dispatcher = AspectDispatcher.getInstance();
            // Packs the activity, the bundle and the join point into the closure in the same order
            // as callSuperOnCreate's parameters.
            dispatcher.dispatch(new OnCreateClosure(new Object[]{this, savedInstanceState, currentJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves unchanged. The throw keyword only
            // satisfies the compiler, since rethrow never returns normally.
            throw ActivityBase.<RuntimeException>rethrow(throwable);
        }
    }

    /**
     * A static entry point that takes the values packed into the closure and reaches the
     * framework's onCreate through the private bridge.
     */
    final static void callSuperOnCreate(ActivityBase activityBase, Bundle savedInstanceState, JoinPoint joinPoint) {
        activityBase.superOnCreate(savedInstanceState);
    }

    private void superOnCreate(Bundle savedInstanceState) {
        // A separate instance method is needed because super.onCreate can only be named from
        // inside this class's own instance code.
        super.onCreate(savedInstanceState);
    }

    /**
     * An empty hook that runs after every setContentView overload, once the content view has been
     * installed by super.
     */
    private void onContentSet() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflation is skipped when no positive resource id is set. The superclass result is
        // returned either way.
        if (menuResId > 0) {
            getMenuInflater().inflate(menuResId, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentSet();
    }

    public void setNavigationRightView(View view) {
        // The previous right view is detached from its parent, even when the same view is passed
        // again, so it can be added once more.
        if (navigationRightView != null) {
            if (navigationRightView.getParent() != null) {
                ViewGroup parent = (ViewGroup) (navigationRightView.getParent());
                parent.removeView(navigationRightView);
            }
        }
        // A null view only clears the reference, after the old view has been detached above.
        navigationRightView = view;
        if (view == null) {
            return;
        }
        // Gravity.RIGHT layout params place the view at the toolbar's end. A null toolbar throws a
        // NullPointerException here.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Gravity.RIGHT);
        toolbar.addView(view, params);
    }

    @Override
    public void setTitle(CharSequence title) {
        // With no custom title view, the framework title is used unchanged.
        if (titleView == null) {
            super.setTitle(title);
        } else {
            // The framework title is blanked so that the text appears only in titleView.
            super.setTitle(null);
            titleView.setText(title);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentSet();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onContentSet();
    }

    @Override
    public void setTitle(int titleId) {
        // Same routing as the CharSequence overload, but resolves a string resource id instead.
        if (titleView == null) {
            super.setTitle(titleId);
        } else {
            super.setTitle(null);
            titleView.setText(titleId);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions need no
        // declaration. The cast is erased at runtime, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
