// Stand-in for the Google Mobile Ads SDK (not served by any registry): holds the mediation adapter an ad is loaded through.
package ads;

public class MediationAdapterWrapper {
    public final Object adapter;

    public MediationAdapterWrapper(Object adapter) {
        this.adapter = adapter;
    }
}
