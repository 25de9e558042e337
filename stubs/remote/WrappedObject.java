// Stand-in for the Google Mobile Ads SDK (not served by any registry): an object wrapped to be handed across a remote interface.
package remote;

public class WrappedObject<T> {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }
}
