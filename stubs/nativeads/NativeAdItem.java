// Stand-in for the Google Mobile Ads SDK (not served by any registry): a loaded native ad; its headline is the ad unit id it was loaded for.
package nativeads;

public class NativeAdItem {
    public final String headline;

    public NativeAdItem(String headline) {
        this.headline = headline;
    }

    public interface LoadedListener {
        void onLoaded(NativeAdItem nativeAd);
    }
}
