// Stand-in for the Google Mobile Ads SDK (not served by any registry): an ordered set of int flags.
package ads;

public class FlagSet {
    private final int[] flags;

    public FlagSet(int... flags) {
        this.flags = flags.clone();
    }

    public int size() {
        return flags.length;
    }

    public int get(int index) {
        return flags[index];
    }
}
