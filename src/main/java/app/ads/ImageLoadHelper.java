/*
 * Loads an image from a URL holder into an ImageView using MoPub's Volley ImageLoader. A null view
 * is ignored. A null holder or URL clears the view's drawable. Otherwise the loader lookup and
 * request are posted to the main thread, and the listener sets the bitmap or clears it on error.
 */
package app.ads;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.aube.commerce.thread.ThreadExecutorProxy;
import com.mopub.common.Preconditions;
import com.mopub.volley.VolleyError;

public class ImageLoadHelper {
    public static void loadImage(@Nullable final AdAssets.ImageUrlHolder imageUrlHolder, @Nullable final ImageView imageView) {
        String imageUrl = null;
        // A null holder is treated the same as a null URL.
        if (imageUrlHolder != null) {
            imageUrl = imageUrlHolder.getUrl();
        }
        // NoThrow.checkNotNull returns false instead of throwing, so a null view just ends the
        // call.
        if (!Preconditions.NoThrow.checkNotNull(imageView, "Cannot load image into null ImageView")) {
            return;
        }
        if (!Preconditions.NoThrow.checkNotNull(imageUrl, "Cannot load image with null url")) {
            imageView.setImageDrawable(null);
            return;
        }
        final String requestUrl = imageUrl;

        // The loader lookup and request run on the main thread, so loadImage can be called from
        // any thread.
        ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final com.mopub.volley.toolbox.ImageLoader imageLoader = com.mopub.network.Networking.getImageLoader(imageView.getContext());


                imageLoader.get(requestUrl, new com.mopub.volley.toolbox.ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // On failure the view is cleared rather than left showing an earlier
                        // image.
                        imageView.setImageDrawable(null);
                    }

                    @Override
                    public void onResponse(com.mopub.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
                        // Volley's ImageLoader may call this first with isImmediate true and a
                        // null bitmap when the image isn't cached, which blanks the view until the
                        // real response arrives.
                        imageView.setImageBitmap(response.getBitmap());
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                });

            }
        });
    }
}
