package app.supplier;

/**
 * Asks the module for a new value on every get().
 */
public final class ModuleProvider<T> implements Provider<T> {
    public final ConfigModule module;

    public ModuleProvider(ConfigModule module) {
        this.module = module;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // The cast is unchecked. If T is not Config or a supertype, the ClassCastException
        // surfaces at the caller.
        return (T) module.provideConfig();
    }
}
