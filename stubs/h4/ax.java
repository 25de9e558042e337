// Stand-in for the Google Mobile Ads SDK (not served by any registry): process-wide helper readied before the start (the stand-in has nothing to ready).
package h4;

import android.content.Context;

public class ax {
    public static ax b;

    public void a(Context context, String appId) {
    }
}
