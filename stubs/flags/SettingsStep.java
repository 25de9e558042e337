// Stand-in for the Firebase SDK (not served by any registry): one step that sets a flag value on settings being built.
package flags;

import config.SettingsBuilder;

public interface SettingsStep {
    SettingsBuilder buildWith(FlagValue value);
}
