// Stand-in for the Google Mobile Ads SDK (not served by any registry): told when a native ad request fails.
package adkit;

public interface LoadListener {
    void onLoadFailed(LoadFailure loadFailure);
}
