// Stand-in for the Google Mobile Ads SDK (not served by any registry): carries the project's native ad listener to the loader.
package adcore;

import nativeads.NativeAdItem;

public class NativeAdListenerWrapper {
    final NativeAdItem.LoadedListener listener;

    public NativeAdListenerWrapper(NativeAdItem.LoadedListener listener) {
        this.listener = listener;
    }
}
