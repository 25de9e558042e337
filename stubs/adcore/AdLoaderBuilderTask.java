// Stand-in for the Google Mobile Ads SDK (not served by any registry): makes the builder of a native ad loader for one ad unit.
package adcore;

import android.content.Context;

public class AdLoaderBuilderTask {
    private final String adUnitId;

    public AdLoaderBuilderTask(AdClientApi clientApi, Context context, String adUnitId, MediationAdapterFactory adapterFactory) {
        this.adUnitId = adUnitId;
    }

    public Object run(Context context, boolean remote) {
        return new AdLoaderBuilderDelegate(adUnitId);
    }
}
