// Stand-in for the Google Mobile Ads SDK (not served by any registry): a request as sent to a loader: a copy of its test devices.
package adcore;

import java.util.ArrayList;
import java.util.List;

public class AdRequestParcel {
    final List<String> testDevices;

    AdRequestParcel(List<String> testDevices) {
        this.testDevices = new ArrayList<>(testDevices);
    }
}
