// Stand-in for the Firebase measurement SDK (not served by any registry): one level of the service log, written to android.util.Log.
package measurement;

import android.util.Log;

public class LogChannel {
    private static final String TAG = "Measurement";

    private final int priority;

    LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message, Object value) {
        Log.println(priority, TAG, message + ": " + value);
    }

    public void logValues(String message, Object first, Object second) {
        Log.println(priority, TAG, message + ": " + first + ", " + second);
    }
}
