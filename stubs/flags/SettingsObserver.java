// Stand-in for the Firebase SDK (not served by any registry): marks the settings cache stale when the provider's data changes.
package flags;

import android.database.ContentObserver;

public class SettingsObserver extends ContentObserver {
    public SettingsObserver() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        SettingsCache.invalidated.set(true);
    }
}
