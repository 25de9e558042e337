// Stand-in for the Google Mobile Ads SDK (not served by any registry): what a native ad request asks for: its test devices.
package adcore;

import java.util.ArrayList;
import java.util.List;

public class AdRequestData {
    public final List<String> testDevices = new ArrayList<>();
}
