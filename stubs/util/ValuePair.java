// Stand-in for the Firebase SDK (not served by any registry): two values kept together.
package util;

public class ValuePair<F, S> {
    public final F first;
    public final S second;

    public ValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
