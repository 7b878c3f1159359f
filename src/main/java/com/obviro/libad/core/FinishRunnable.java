package com.obviro.libad.core;

/**
 * Skips finish when a touch already closed the activity.
 */
class FinishRunnable implements Runnable {

    final FrontActivity activity;

    FinishRunnable(FrontActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
