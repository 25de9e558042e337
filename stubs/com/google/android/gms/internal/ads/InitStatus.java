// Stand-in for the Google Mobile Ads SDK (not served by any registry): the start status of the SDK handed to InitListeners.
package com.google.android.gms.internal.ads;

import startup.InitResult;

public class InitStatus implements InitResult {
    public InitStatus(MobileAdsState sdk) {
    }
}
