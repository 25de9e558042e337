// Stand-in for the Google Mobile Ads SDK (not served by any registry): the SDK's flags and their reader.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdFlags {
    /** Whether the full start runs in this session: on. */
    public static final Flag<Boolean> initializationEnabled = new Flag<>(true);

    /** Readies the flags for the app; the stand-in's flags keep their values, so there is nothing to read. */
    public static void initialize(Context context) {
    }

    public <T> T get(Flag<T> flag) {
        return flag.value;
    }
}
