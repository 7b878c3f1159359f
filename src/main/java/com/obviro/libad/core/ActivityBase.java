package com.obviro.libad.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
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

import app.ads.AspectDispatcher;
import app.ads.AspectFactory;

import org.aspectj.lang.JoinPoint;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 基础activity
 */
public abstract class ActivityBase extends AppCompatActivity {

    protected AppCompatTextView titleView;

    protected View navigationRightView;

    protected Toolbar toolbar;

    private int menuResId;

    static {
        preClinit();
    }

    /**
     * Runs before the declaration of onCreateJoinPoint. That field has no initializer, so this
     * assignment survives.
     */
    private static void preClinit() {
        AspectFactory factory = new AspectFactory("ActivityBase.java", ActivityBase.class);
        onCreateJoinPoint = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("4", "onCreate", "com.obviro.libad.core.ActivityBase", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 45);
    }

    /**
     * Android 8.0 throws when a translucent or floating activity requests a fixed orientation. The
     * manifest value must be cleared before super.onCreate runs that check.
     */
    static final void applyOnCreate(ActivityBase activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        /*
         * On Android 8.0, clear the manifest orientation of translucent or floating activities.
         */
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (activity.isTranslucentOrFloating()) {
                activity.fixOrientation();
            }
        }
        activity.superOnCreate(savedInstanceState);
        //强制竖屏
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Reads the hidden mActivityInfo field by reflection. Returns false on any failure and leaves
     * the orientation unchanged.
     */
    private boolean fixOrientation() {
        Field field;
        try {
            field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses the internal Window styleable and a hidden ActivityInfo method. Any reflective failure
     * yields false.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = AspectFactory.makeJoinPoint(onCreateJoinPoint, this, this, savedInstanceState);
            AspectDispatcher.getInstance().dispatch(new ActivityBaseCreateClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 0 means no menu is inflated.
        if (menuResId > 0) {
            getMenuInflater().inflate(menuResId, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void afterContentSet() {
        // Hook run after the content view is set; nothing to do here.
    }

    /**
     * Removes the previous view, even when it is v, so v can be added again. Null v just removes
     * it, and toolbar must exist for a non-null v.
     */
    public void setNavigationRightView(View v) {
        if (navigationRightView != null) {
            if (navigationRightView.getParent() != null) {
                ((ViewGroup) navigationRightView.getParent()).removeView(navigationRightView);
            }
        }
        navigationRightView = v;
        if (v == null) {
            return;
        }
        toolbar.addView(v, new Toolbar.LayoutParams(Gravity.RIGHT));
    }

    /**
     * All three setContentView variants call afterContentSet, so the hook runs whichever one is
     * used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterContentSet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterContentSet();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterContentSet();
    }

    /**
     * Ignored on Android 8.0 for translucent or floating activities.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void setTitle(CharSequence title) {
        // With a custom titleView, the default title is cleared so it does not show twice.
        if (titleView == null) {
            super.setTitle(title);
        } else {
            super.setTitle(null);
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (titleView == null) {
            super.setTitle(titleId);
        } else {
            super.setTitle(null);
            titleView.setText(titleId);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must stay without an initializer. One would reset the value set earlier by the static block.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;

}
