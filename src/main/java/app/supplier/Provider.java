package app.supplier;

/**
 * Supplies a value of type T.
 */
public interface Provider<T> {
    /**
     * Whether each call builds a new value depends on the implementation: ModuleProvider does,
     * Providers.wrap does not.
     */
    T get();
}
