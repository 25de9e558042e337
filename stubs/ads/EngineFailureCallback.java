// Stand-in for the Google Mobile Ads SDK (not served by any registry): told when no JavaScript engine can be had.
package ads;

public interface EngineFailureCallback {
    void onEngineUnavailable();
}
