// Stand-in for the Google Mobile Ads SDK (not served by any registry): keeps the listeners and options given, then builds a
// loader that delivers one native ad per request to the native ad listener, on the main looper.
package adcore;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import nativeads.NativeAdItem;

public class AdLoaderBuilderDelegate {
    final String adUnitId;
    NativeAdListenerWrapper nativeAdListener;
    NativeAdOptionsParcel nativeAdOptions;
    AdListenerWrapper adListener;

    AdLoaderBuilderDelegate(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        nativeAdOptions = options;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderApi build() throws RemoteException {
        final NativeAdListenerWrapper listener = nativeAdListener;
        return request -> new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.listener.onLoaded(new NativeAdItem(adUnitId));
            }
        });
    }
}
