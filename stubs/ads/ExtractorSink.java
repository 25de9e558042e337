// Stand-in for the Google Mobile Ads SDK (not served by any registry): hands out one sample output per track of an extracted stream.
package ads;

public interface ExtractorSink {
    SampleOutput track(int id, int type);
}
