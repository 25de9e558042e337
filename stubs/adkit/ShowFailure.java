// Stand-in for the Google Mobile Ads SDK (not served by any registry): why a full-screen ad could not be shown.
package adkit;

public class ShowFailure {
}
