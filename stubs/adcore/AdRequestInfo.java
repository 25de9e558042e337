// Stand-in for the Google Mobile Ads SDK (not served by any registry): a native ad request made from its data.
package adcore;

public class AdRequestInfo {
    final AdRequestData data;

    public AdRequestInfo(AdRequestData data) {
        this.data = data;
    }
}
