// Stand-in for the Google Mobile Ads SDK (not served by any registry): told when a JavaScript engine is ready.
package ads;

public interface EngineReadyCallback {
    void onEngineReady(Object engine);
}
