package com.obviro.libad.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AspectDispatcher;
import app.ads.AspectFactory;
import com.obviro.libad.R;

import org.aspectj.lang.JoinPoint;

/**
 * Blank full-screen activity that closes itself after 2 s or on the first touch.
 */
public class FrontActivity extends AppCompatActivity {

    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    static {
        preClinit();
    }

    /**
     * NEW_TASK allows starting from a non-activity context. Unlike AActivity, a startActivity
     * failure propagates to the caller.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FrontActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    private static void preClinit() {
        AspectFactory factory = new AspectFactory("FrontActivity.java", FrontActivity.class);
        onCreateJoinPoint = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("4", "onCreate", "com.obviro.libad.core.FrontActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 31);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = AspectFactory.makeJoinPoint(onCreateJoinPoint, this, this, savedInstanceState);
            AspectDispatcher.getInstance().dispatch(new FrontActivityCreateClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same window setup order as AActivity, with the feature requested before content is set.
     */
    static final void applyOnCreate(FrontActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.setContentView(R.layout.activity_ad);
        //2s后自动关闭
        activity.getWindow().getDecorView().postDelayed(new FinishRunnable(activity), 2000L);
    }

    /**
     * Any touch no view consumed closes the screen. Returning true consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
