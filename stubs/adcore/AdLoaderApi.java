// Stand-in for the Google Mobile Ads SDK (not served by any registry): what a built native ad loader offers: send a request.
package adcore;

import android.os.RemoteException;

public interface AdLoaderApi {
    void loadAd(AdRequestParcel request) throws RemoteException;
}
