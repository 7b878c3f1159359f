package com.obviro.libad.core;

import android.os.Bundle;

import app.ads.JoinPointInvoker;

import org.aspectj.lang.JoinPoint;

/**
 * The state array is activity, bundle, join point, in the order AActivity.onCreate builds it.
 */
public class AActivityCreateClosure extends JoinPointInvoker {
    public AActivityCreateClosure(Object[] state) {
        super(state);
    }

    /**
     * args is ignored. It always returns null because onCreate is void.
     */
    public Object run(Object[] args) {
        AActivity.applyOnCreate((AActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
