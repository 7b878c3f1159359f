/*
 * Replays the held onCreate body when around advice proceeds, taking every value from the state
 * array by position.
 */
package app.ads;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;

/**
 * The state array is activity, bundle, join point, in the order ActivityBase.onCreate builds it.
 */
public class OnCreateClosure extends JoinPointInvoker {
    public OnCreateClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The casts rely on that order; any other layout fails here with ClassCastException.
        ActivityBase.callSuperOnCreate((ActivityBase) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
