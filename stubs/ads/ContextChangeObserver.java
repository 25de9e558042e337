// Stand-in for the Google Mobile Ads SDK (not served by any registry): watches context changes for its owner on a handler, for a listener.
package ads;

import android.os.Handler;

public class ContextChangeObserver {
    private final Object owner;
    private final Handler handler;
    private final ContextChangeListener listener;

    public ContextChangeObserver(Object owner, Handler handler, ContextChangeListener listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }
}
