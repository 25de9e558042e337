// Stand-in for the Google Mobile Ads SDK (not served by any registry): the SDK's one set of services.
package services;

import com.google.android.gms.ads.internal.util.g_2;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final g_2 utilities = new g_2();

    private AdServices() {
    }
}
