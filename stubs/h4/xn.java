// Stand-in for the Google Mobile Ads SDK (not served by any registry): told by the setting manager that the start has
// finished: marks the SDK started and hands the status to every waiting listener.
package h4;

import com.google.android.gms.internal.ads.h0_2;

import java.util.ArrayList;
import java.util.List;

import startup.InitListener;
import startup.InitResult;

public class xn {
    private final h0_2 sdk;

    public xn(h0_2 sdk) {
        this.sdk = sdk;
    }

    public void onStarted() {
        List<InitListener> waiting;
        synchronized (sdk.b) {
            sdk.d = false;
            sdk.e = true;
            waiting = new ArrayList<>(sdk.a);
            sdk.a.clear();
        }
        InitResult status = sdk.a();
        for (InitListener listener : waiting) {
            listener.onInitComplete(status);
        }
    }
}
