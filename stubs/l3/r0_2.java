// Stand-in for the Google Mobile Ads SDK (not served by any registry): the SDK's log, written to android.util.Log.
package l3;

import android.util.Log;

public class r0_2 {
    public static void g(String message) {
        Log.i("Ads", message);
    }

    public static void k(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
