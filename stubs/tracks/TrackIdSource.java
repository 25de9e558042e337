// Stand-in for the Firebase SDK (not served by any registry): gives out track ids: firstId, then one step of increment further each time.
package tracks;

public class TrackIdSource {
    private static final int UNSET = Integer.MIN_VALUE;

    private final int firstId;
    private final int increment;
    public int trackId = UNSET;

    public TrackIdSource(int firstId, int increment) {
        this.firstId = firstId;
        this.increment = increment;
    }

    public void generateNewId() {
        trackId = trackId == UNSET ? firstId : trackId + increment;
    }

    public void checkGenerated() {
        if (trackId == UNSET) {
            throw new IllegalStateException("generateNewId() must be called first");
        }
    }

    // The id of the current track's format.
    public String formatId() {
        checkGenerated();
        return String.valueOf(trackId);
    }
}
