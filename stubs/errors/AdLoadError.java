// Stand-in for the Google Mobile Ads SDK (not served by any registry): why an ad failed to load: code, message and domain.
package errors;

import android.os.Bundle;

public class AdLoadError {
    public final int code;
    public final String message;
    public final String domain;

    public AdLoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    // The same three values as a Bundle, the form a remote callback takes.
    public Bundle toInfo() {
        Bundle info = new Bundle();
        info.putInt("code", code);
        info.putString("message", message);
        info.putString("domain", domain);
        return info;
    }
}
