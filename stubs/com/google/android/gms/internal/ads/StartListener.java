// Stand-in for the Google Mobile Ads SDK (not served by any registry): told by the setting manager that the start has
// finished: marks the SDK started and hands the status to every waiting listener.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import startup.InitListener;
import startup.InitResult;

public class StartListener {
    private final MobileAdsState sdk;

    public StartListener(MobileAdsState sdk) {
        this.sdk = sdk;
    }

    public void onStarted() {
        List<InitListener> waiting;
        synchronized (sdk.lock) {
            sdk.isInitializing = false;
            sdk.isInitialized = true;
            waiting = new ArrayList<>(sdk.pendingListeners);
            sdk.pendingListeners.clear();
        }
        InitResult status = sdk.getInitStatus();
        for (InitListener listener : waiting) {
            listener.onInitComplete(status);
        }
    }
}
