// Stand-in for the Google Mobile Ads SDK (not served by any registry): turns a request into what a loader is sent.
package adcore;

import android.content.Context;

public class AdRequestParcelFactory {
    public static final AdRequestParcelFactory INSTANCE = new AdRequestParcelFactory();

    public AdRequestParcel create(Context context, AdRequestInfo request) {
        return new AdRequestParcel(request.data.testDevices);
    }
}
