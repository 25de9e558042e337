// Stand-in for the Firebase SDK (not served by any registry): where settings are read from: the content provider of a context.
package flags;

import android.content.Context;

public class SettingsSource {
    public final Context context;

    public SettingsSource(Context context) {
        this.context = context;
    }
}
