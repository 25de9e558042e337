// Stand-in for the Google Mobile Ads SDK (not served by any registry): the data part of a playback analytics event.
package ads;

public class PlaybackEventData {
}
