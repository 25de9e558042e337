// Stand-in for Firebase (not served by any registry): records analytics events in the Android log (tag FirebaseAnalytics).
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public class EventRecorder {
    /** Logs the event; the two switches and the time are not used by the stand-in. */
    public void logEvent(String origin, String name, Bundle params, boolean b1, boolean b2, Long timeMillis) {
        Log.i("FirebaseAnalytics", "Logging event: origin=" + (origin == null ? "app" : origin) + ", name=" + name + ", params=" + params);
    }
}
