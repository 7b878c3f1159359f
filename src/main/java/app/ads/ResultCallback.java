/*
 * A callback that receives a single string result.
 */
package app.ads;

public interface ResultCallback {
    void onResult(String result);
}
