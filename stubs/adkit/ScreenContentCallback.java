// Stand-in for the Google Mobile Ads SDK (not served by any registry): what happens to a full-screen ad while it is shown.
package adkit;

public interface ScreenContentCallback {
    void onShown();

    void onImpression();

    void onDismissed();

    void onShowFailed(ShowFailure showFailure);
}
