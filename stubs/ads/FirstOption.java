// Stand-in for the Google Mobile Ads SDK (not served by any registry): the first of two alternative values.
package ads;

public class FirstOption {
}
