// Stand-in for the Google Mobile Ads SDK (not served by any registry): process-wide helper readied before the start (the stand-in has nothing to ready).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class StartHelper {
    public static StartHelper instance;

    public void prepare(Context context, String appId) {
    }
}
