// Stand-in for the Google Mobile Ads SDK (not served by any registry): video options for native ads (the project keeps the defaults).
package adkit;

public class VideoSettings {
    public VideoSettings(Builder builder) {
    }

    public static class Builder {
    }
}
