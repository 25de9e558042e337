// Stand-in for the Google Mobile Ads SDK (not served by any registry): collects the values of a MediaFormat.
package ads;

import java.util.List;

public class MediaFormatBuilder {
    public String id;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
}
