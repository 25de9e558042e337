// Stand-in for the Google Mobile Ads SDK (not served by any registry): an interstitial ad. A load always succeeds and
// reports on the main looper; show() reports shown, impression and dismissed at once (there is no ad screen).
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adkit.AdRequestSpec;
import adkit.ScreenContentCallback;

public class FullScreenAd {
    private ScreenContentCallback contentCallback;

    private FullScreenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequestSpec request, final FullScreenAdLoadCallback callback) {
        final FullScreenAd ad = new FullScreenAd();
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(ad));
    }

    public void setContentCallback(ScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        ScreenContentCallback callback = contentCallback;
        if (callback != null) {
            callback.onShown();
            callback.onImpression();
            callback.onDismissed();
        }
    }
}
