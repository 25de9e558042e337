package app.supplier;

/**
 * The configuration object that ConfigModule makes.
 */
public final class Config {
}
