// Stand-in for MoPub's argument checks (an ad service, not served here).
package com.mopub.common;

import android.util.Log;

public class Preconditions {
    public static class NoThrow {
        /**
         * Logs the message and answers false for null, instead of throwing.
         */
        public static boolean checkNotNull(Object object, String errorMessage) {
            if (object == null) {
                Log.w("Preconditions", errorMessage);
                return false;
            }
            return true;
        }
    }
}
