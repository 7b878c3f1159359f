/*
 * A frequency policy that keeps the time of the last show in AdConfigManager, with a 24-hour
 * window and a fixed maximum count. getFrequencyLimit returns that stored timestamp, not a count,
 * and recordShow overwrites it with the current time. reset clears both the ad cache and the
 * config.
 */
package app.ads;

import android.content.Context;

import com.aube.commerce.AdConstant;
import com.aube.commerce.config.AdConfigManager;

public class DefaultAdFrequencyPolicy implements AdFrequencyPolicy {
    @Override
    public long getFrequencyLimit(Context context) {
        return AdConfigManager.getInstance(context).getLastRunTime();
    }

    @Override
    public long getTimeWindow() {
        return AdConstant.TWEENTY_FOUR_H;
    }

    @Override
    public void reset(Context context) {
        AdCacheCleaner.cleanCache(context);
        AdCacheCleaner.cleanConfig(context);
    }

    @Override
    public void recordShow(Context context) {
        AdConfigManager.getInstance(context).setLastRunTime(System.currentTimeMillis());
    }

    @Override
    public int getMaxCount() {
        return 4387;
    }
}
