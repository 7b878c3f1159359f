// Stand-in for MoPub's Volley image loader (an ad service, not served here): it reads the URL on a
// worker thread, decodes the image and answers on the main thread.
package com.mopub.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.mopub.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Unlike Volley, there is no cache or request queue: each call starts a new thread, and the
     * listener never gets Volley's first immediate call with a null bitmap.
     */
    public void get(final String requestUrl, final ImageListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(requestUrl).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        throw new IOException("Cannot decode image " + requestUrl);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(new ImageContainer(bitmap), false);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onErrorResponse(new VolleyError(e));
                        }
                    });
                }
            }
        }).start();
    }

    public interface ImageListener {
        void onResponse(ImageContainer response, boolean isImmediate);

        void onErrorResponse(VolleyError error);
    }

    public static class ImageContainer {
        private final Bitmap bitmap;

        ImageContainer(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
