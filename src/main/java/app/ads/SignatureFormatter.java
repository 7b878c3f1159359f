/*
 * Has one method; the style object passed in decides how names are written.
 */
package app.ads;

/**
 * A join point signature that can write itself in a StringStyle.
 */
public interface SignatureFormatter {
    String format(StringStyle stringStyle);
}
