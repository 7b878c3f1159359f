/*
 * Wipes the two stores kept for ads: the cache folder's contents and the preferences file
 * AdConfigManager names.
 */
package app.ads;

import android.content.Context;

import com.aube.commerce.config.AdConfigManager;

import java.io.File;

public class AdCacheCleaner {
    /**
     * Deletes everything in the app's cache folder, where downloaded ad files are kept.
     */
    public static void cleanCache(Context context) {
        delete(context.getCacheDir(), false);
    }

    /**
     * Clears what AdConfigManager keeps, the last run time among it.
     */
    public static void cleanConfig(Context context) {
        context.getSharedPreferences(AdConfigManager.PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Deletes children before their folder, because a folder that still has files cannot be
     * deleted; self false keeps the cache folder itself. listFiles is null for a plain file, which
     * ends the recursion.
     */
    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
