// Stand-in for the Google Mobile Ads SDK (not served by any registry): the fallback loader: requests go nowhere.
package adcore;

public class NoOpAdLoader implements AdLoaderApi {
    @Override
    public void loadAd(AdRequestParcel request) {
    }
}
