package app.ads;

/**
 * Receives whether an ad action succeeded. False is also reported when nothing was shown.
 */
public interface AdCallback {
    void onResult(boolean success);
}
