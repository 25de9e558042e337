// Stand-in for the Google Mobile Ads SDK (not served by any registry): video options sent with native ad options.
package adcore;

import adkit.VideoSettings;

public class VideoOptionsParcel {
    public VideoOptionsParcel(VideoSettings videoSettings) {
    }
}
