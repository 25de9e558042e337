// Stand-in for the Google Mobile Ads SDK (not served by any registry): the remote callback a mediation load failure is reported to.
package ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface MediationCallback {
    void onAdFailedToLoadWithError(Bundle errorInfo) throws RemoteException;

    void onAdFailedToLoadWithMessage(int code, String message) throws RemoteException;

    void onAdFailedToLoad(int code) throws RemoteException;
}
