// Stand-in for the Google Mobile Ads SDK (not served by any registry): the output of one track, told its format.
package ads;

public interface SampleOutput {
    void setFormat(MediaFormat format);
}
