package com.obviro.libad.core;

import android.os.Bundle;

import app.ads.JoinPointInvoker;

import org.aspectj.lang.JoinPoint;

public class FrontActivityCreateClosure extends JoinPointInvoker {
    public FrontActivityCreateClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        FrontActivity.applyOnCreate((FrontActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
