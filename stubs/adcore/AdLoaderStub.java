// Stand-in for the Google Mobile Ads SDK (not served by any registry): passes requests on to the loader it wraps.
package adcore;

import android.os.RemoteException;

public class AdLoaderStub implements AdLoaderApi {
    private final AdLoaderApi loader;

    public AdLoaderStub(AdLoaderApi loader) {
        this.loader = loader;
    }

    @Override
    public void loadAd(AdRequestParcel request) throws RemoteException {
        loader.loadAd(request);
    }
}
