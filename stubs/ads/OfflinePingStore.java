// Stand-in for the Google Mobile Ads SDK (not served by any registry): the store offline pings are kept in, with its context.
package ads;

import android.content.Context;

public class OfflinePingStore {
    public final Context context;

    public OfflinePingStore(Context context) {
        this.context = context;
    }
}
