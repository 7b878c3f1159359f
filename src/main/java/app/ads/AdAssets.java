/*
 * Nests the one-method interface through which callers hand over an ad image's address.
 */
package app.ads;

/**
 * Assets of a native ad.
 */
public class AdAssets {
    /**
     * Holds the address of one image of the ad.
     */
    public interface ImageUrlHolder {
        String getUrl();
    }
}
