// Stand-in for the Google Mobile Ads SDK (not served by any registry): told how an interstitial load ended.
package fullscreen;

import adkit.LoadFailure;

public interface FullScreenAdLoadCallback {
    void onLoaded(Object ad);

    void onLoadFailed(LoadFailure loadFailure);
}
