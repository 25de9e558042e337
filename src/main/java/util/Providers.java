package util;

import app.supplier.Provider;

public final class Providers {

    /**
     * The returned provider builds its value once, on the first get(), and then returns the same
     * object.
     */
    public static <T> Provider<T> wrap(final Provider<T> delegate) {
        return new Provider<T>() {
            public T value;

            @Override
            public synchronized T get() {
                // A null from the delegate is not cached, so the delegate is asked again.
                // Synchronized, so concurrent first calls build the value once.
                if (value == null) {
                    value = delegate.get();
                }
                return value;
            }
        };
    }
}
