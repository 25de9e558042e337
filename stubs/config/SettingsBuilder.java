// Stand-in for the Firebase SDK (not served by any registry): builds a set of flag values; overrides names the keys set on purpose.
package config;

import java.util.HashMap;
import java.util.Map;

import flags.FlagValue;

public class SettingsBuilder {
    private final Map<String, FlagValue> values;
    public final Map<String, Boolean> overrides;

    public SettingsBuilder() {
        this(new HashMap<>(), new HashMap<>());
    }

    private SettingsBuilder(Map<String, FlagValue> values, Map<String, Boolean> overrides) {
        this.values = values;
        this.overrides = overrides;
    }

    // A new builder with the same values and overrides; changing one leaves the other alone.
    public SettingsBuilder copy() {
        return new SettingsBuilder(new HashMap<>(values), new HashMap<>(overrides));
    }

    public void put(String key, FlagValue value) {
        values.put(key, value);
    }
}
