// Stand-in for the Google Mobile Ads SDK (not served by any registry): a request waiting for its answer.
package ads;

public class PendingRequest {
}
