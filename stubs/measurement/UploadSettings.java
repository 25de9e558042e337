// Stand-in for the Firebase measurement SDK (not served by any registry): the upload times the service remembers (wall-clock milliseconds, 0 = never).
package measurement;

import java.util.concurrent.atomic.AtomicLong;

public class UploadSettings {
    public final AtomicLong lastUploadTime = new AtomicLong();
    public final AtomicLong lastFailedUploadTime = new AtomicLong();
    public final AtomicLong lastBackoffTime = new AtomicLong();
}
