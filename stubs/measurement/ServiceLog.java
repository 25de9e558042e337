// Stand-in for the Firebase measurement SDK (not served by any registry): the service log's levels.
package measurement;

import android.util.Log;

public class ServiceLog {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel error = new LogChannel(Log.ERROR);
}
