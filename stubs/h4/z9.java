// Stand-in for the Google Mobile Ads SDK (not served by any registry): hands the SDK's start status to one listener.
package h4;

import com.google.android.gms.internal.ads.h0_2;

import startup.InitListener;

public class z9 implements Runnable {
    private final h0_2 sdk;
    private final InitListener listener;

    public z9(h0_2 sdk, InitListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitComplete(sdk.a());
    }
}
