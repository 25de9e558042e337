// Stand-in for the Google Mobile Ads SDK (not served by any registry): listens to playback analytics events (the project calls nothing on it).
package ads;

public interface PlaybackListener {
}
