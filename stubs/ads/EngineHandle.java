// Stand-in for the Google Mobile Ads SDK (not served by any registry): a JavaScript engine that can be given back.
package ads;

public interface EngineHandle {
    void release();
}
