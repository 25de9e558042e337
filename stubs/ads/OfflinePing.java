// Stand-in for the Google Mobile Ads SDK (not served by any registry): one ping kept while offline.
package ads;

public class OfflinePing {
    public final long timestamp;
    public final String queryId;
    public final String url;
    public final int eventState;

    public OfflinePing(long timestamp, String queryId, String url, int eventState) {
        this.timestamp = timestamp;
        this.queryId = queryId;
        this.url = url;
        this.eventState = eventState;
    }
}
