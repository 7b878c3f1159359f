// Stand-in for MoPub's Volley request error (an ad service, not served here).
package com.mopub.volley;

public class VolleyError extends Exception {
    public VolleyError(Throwable cause) {
        super(cause);
    }
}
