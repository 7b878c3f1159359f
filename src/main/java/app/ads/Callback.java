package app.ads;

/**
 * Generic type with no methods; T is not used by the interface itself.
 */
public interface Callback<T> {
}
