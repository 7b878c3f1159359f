/*
 * formatName is package-private, so only classes in app.ads can call or override it.
 */
package app.ads;

/**
 * How a join point's parts are written out; DEFAULT writes names as they are.
 */
public class StringStyle {
    public static final StringStyle DEFAULT = new StringStyle();

    String formatName(String name) {
        return name;
    }
}
