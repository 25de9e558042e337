// Stand-in for the Google Mobile Ads SDK (not served by any registry): told once when the SDK start has finished.
package startup;

public interface InitListener {
    void onInitComplete(InitResult initResult);
}
