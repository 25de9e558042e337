// Stand-in for the Google Mobile Ads SDK (not served by any registry): one event sent to a listener.
package ads;

public interface ListenerEvent {
    void dispatch(Object listener);
}
