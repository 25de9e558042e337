// Stand-in for the Google Mobile Ads SDK (not served by any registry): hands the SDK's start status to one listener.
package com.google.android.gms.internal.ads;

import startup.InitListener;

public class InitListenerNotifier implements Runnable {
    private final MobileAdsState sdk;
    private final InitListener listener;

    public InitListenerNotifier(MobileAdsState sdk, InitListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitComplete(sdk.getInitStatus());
    }
}
