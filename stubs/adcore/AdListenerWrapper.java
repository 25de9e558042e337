// Stand-in for the Google Mobile Ads SDK (not served by any registry): carries the project's load-failure listener to the loader.
package adcore;

import adkit.LoadListener;

public class AdListenerWrapper {
    final LoadListener listener;

    public AdListenerWrapper(LoadListener listener) {
        this.listener = listener;
    }
}
