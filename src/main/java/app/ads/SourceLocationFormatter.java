package app.ads;

/**
 * A signature or source location that can write itself in a StringStyle.
 */
public interface SourceLocationFormatter {
    String format(StringStyle stringStyle);
}
