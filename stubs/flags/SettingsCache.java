// Stand-in for the Firebase SDK (not served by any registry): the process-wide cache of settings read from CONTENT_URI (guarded by SettingsCache.class).
package flags;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingsCache {
    public static final Uri CONTENT_URI = Uri.parse("content://flags.settings");
    // Key prefixes whose values are read ahead in one query.
    public static final String[] prefixes = {};
    // Set by SettingsObserver when the provider's data changed.
    public static final AtomicBoolean invalidated = new AtomicBoolean();

    public static HashMap<String, String> cache;
    // Replaced whenever the cache is cleared; a value read under an older token is not stored.
    public static Object versionToken;
    public static final HashMap<String, Boolean> booleanCache = new HashMap<>();
    public static final HashMap<String, Integer> intCache = new HashMap<>();
    public static final HashMap<String, Long> longCache = new HashMap<>();
    public static final HashMap<String, Float> floatCache = new HashMap<>();

    private SettingsCache() {
    }

    public static void putIfCurrent(Object token, String key, String value) {
        synchronized (SettingsCache.class) {
            if (token == versionToken) {
                cache.put(key, value);
            }
        }
    }
}
