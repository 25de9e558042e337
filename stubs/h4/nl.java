// Stand-in for the Google Mobile Ads SDK (not served by any registry): holds the flag reader.
package h4;

public class nl {
    public static final nl d = new nl();

    public final dp c = new dp();
}
