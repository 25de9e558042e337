// Stand-in for the Google Mobile Ads SDK (not served by any registry): the SDK's flags and their reader.
package h4;

import android.content.Context;

public class dp {
    /** Whether the full start runs in this session: on. */
    public static final yo<Boolean> n3 = new yo<>(true);

    /** Readies the flags for the app; the stand-in's flags keep their values, so there is nothing to read. */
    public static void c(Context context) {
    }

    public <T> T a(yo<T> flag) {
        return flag.value;
    }
}
