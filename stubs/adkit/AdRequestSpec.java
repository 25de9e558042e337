// Stand-in for the Google Mobile Ads SDK (not served by any registry): an interstitial ad request (no targeting options are set by the project).
package adkit;

public class AdRequestSpec {
    public AdRequestSpec(Builder builder) {
    }

    public static class Builder {
    }
}
