// Stand-in for the Google Mobile Ads SDK (not served by any registry): reads caption user data out of an SEI message.
package ads;

public final class SeiReader {
    private SeiReader() {
    }

    // Takes the rest of the message off the reader; the outputs carry only their formats here.
    public static void consume(long presentationTimeUs, ByteReader data, SampleOutput[] outputs) {
        while (data.bytesLeft() > 0) {
            data.readUnsignedByte();
        }
    }
}
