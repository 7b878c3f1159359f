package com.obviro.libad.core;

import android.os.Bundle;

import app.ads.JoinPointInvoker;

import org.aspectj.lang.JoinPoint;

/**
 * The state array is activity, bundle, join point, in the order ActivityBase.onCreate builds it.
 */
public class ActivityBaseCreateClosure extends JoinPointInvoker {
    public ActivityBaseCreateClosure(Object[] state) {
        super(state);
    }

    /**
     * args is ignored. It always returns null because onCreate is void.
     */
    public Object run(Object[] args) {
        ActivityBase.applyOnCreate((ActivityBase) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
