package app.supplier;

/**
 * Reports whether something is enabled.
 */
public interface Checkable {
    boolean isEnabled();
}
