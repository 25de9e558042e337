// Stand-in for the Google Mobile Ads SDK (not served by any registry): makes mediation adapters (the stand-in has none).
package adcore;

public class MediationAdapterFactory {
}
