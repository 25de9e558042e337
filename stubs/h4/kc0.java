// Stand-in for the Google Mobile Ads SDK (not served by any registry): the start status of the SDK handed to InitListeners.
package h4;

import com.google.android.gms.internal.ads.h0_2;

import startup.InitResult;

public class kc0 implements InitResult {
    public kc0(h0_2 sdk) {
    }
}
