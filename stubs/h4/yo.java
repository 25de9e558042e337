// Stand-in for the Google Mobile Ads SDK (not served by any registry): one SDK flag and its value.
package h4;

public class yo<T> {
    final T value;

    yo(T value) {
        this.value = value;
    }
}
