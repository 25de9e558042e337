package app.supplier;

import util.Providers;

/**
 * Serves Config from a ConfigModule through a ModuleProvider wrapped by Providers.wrap.
 */
public final class ConfigSupplier implements Provider<Config> {
    public static final ConfigSupplier instance = new ConfigSupplier();

    public final Provider<Config> supplier;

    public ConfigSupplier() {
        ConfigModule module = new ConfigModule();
        ModuleProvider moduleProvider = new ModuleProvider<>(module);
        supplier = Providers.wrap(moduleProvider);
    }

    @Override
    public final Config get() {
        return supplier.get();
    }
}
