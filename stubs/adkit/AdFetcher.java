// Stand-in for the Google Mobile Ads SDK (not served by any registry): a native ad loader: the context, the built loader and the request factory it sends with.
package adkit;

import android.content.Context;

import adcore.AdLoaderApi;
import adcore.AdRequestParcelFactory;

public class AdFetcher {
    public final Context context;
    public final AdLoaderApi delegate;
    public final AdRequestParcelFactory requestFactory;

    public AdFetcher(Context context, AdLoaderApi delegate, AdRequestParcelFactory requestFactory) {
        this.context = context;
        this.delegate = delegate;
        this.requestFactory = requestFactory;
    }
}
