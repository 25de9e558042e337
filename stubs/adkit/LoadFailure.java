// Stand-in for the Google Mobile Ads SDK (not served by any registry): why an ad load failed.
package adkit;

public class LoadFailure {
    public int code;
}
