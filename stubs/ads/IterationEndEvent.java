// Stand-in for the Google Mobile Ads SDK (not served by any registry): run for each listener once a round of events has been sent, with the round's flags.
package ads;

public interface IterationEndEvent {
    void mapTracks(Object listener, FlagSet flags);
}
