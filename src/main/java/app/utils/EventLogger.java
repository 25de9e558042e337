package app.utils;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

public class EventLogger {

    /**
     * Failures are swallowed so analytics never breaks the caller. The event name is both the
     * bundle key and its value.
     */
    public static void logEvent(Context context, String event) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(event, event);
            FirebaseAnalytics.getInstance(context).eventRecorder.logEvent(null, event, bundle, false, true, null);
        } catch (Exception e) {
            // do nothing
        }
    }

    public static void showToast(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // do nothing
        }
    }
}
