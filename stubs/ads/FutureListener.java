// Stand-in for the Google Mobile Ads SDK (not served by any registry): told how a future ended: with a result or an error.
package ads;

public interface FutureListener {
    void notifyListener(Object result);

    void handleError(Throwable error);
}
