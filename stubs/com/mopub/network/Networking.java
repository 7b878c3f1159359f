// Stand-in for MoPub's networking entry point (an ad service, not served here).
package com.mopub.network;

import android.content.Context;

import com.mopub.volley.toolbox.ImageLoader;

public class Networking {
    private static final ImageLoader IMAGE_LOADER = new ImageLoader();

    /**
     * The context is ignored here.
     */
    public static ImageLoader getImageLoader(Context context) {
        return IMAGE_LOADER;
    }
}
