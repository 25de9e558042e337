// Stand-in for the Firebase measurement SDK (not served by any registry): told the network's answer to an upload.
package measurement;

import java.util.List;
import java.util.Map;

public interface UploadCallback {
    void onUploadResponse(String url, int responseCode, Throwable error, byte[] body,
            Map<String, List<String>> headers);
}
