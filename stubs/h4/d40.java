// Stand-in for the Google Mobile Ads SDK (not served by any registry): the SDK's handler on the main looper.
package h4;

import android.os.Handler;
import android.os.Looper;

public class d40 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
