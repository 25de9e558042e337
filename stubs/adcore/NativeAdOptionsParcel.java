// Stand-in for the Google Mobile Ads SDK (not served by any registry): native ad options (the stand-in's loader reads none of them).
package adcore;

public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean b1, int i1, boolean b2, int i2, VideoOptionsParcel videoOptions, boolean b3, int i3) {
    }
}
