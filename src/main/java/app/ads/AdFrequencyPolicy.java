/*
 * Contract for throttling shows: recordShow stores a show, getFrequencyLimit reads it back, and
 * reset clears it.
 */
package app.ads;

import android.content.Context;

/**
 * How often ads may be shown: the time of the last show, the window it counts in, and the most
 * shows in one window.
 */
public interface AdFrequencyPolicy {
    long getFrequencyLimit(Context context);

    long getTimeWindow();

    void reset(Context context);

    void recordShow(Context context);

    int getMaxCount();
}
