package app.supplier;

/**
 * Makes a new Config on each call.
 */
public final class ConfigModule {
    /**
     * Nothing is cached here; wrap the provider with Providers.wrap to share one Config.
     */
    public Config provideConfig() {
        return new Config();
    }
}
