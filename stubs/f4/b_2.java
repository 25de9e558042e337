// Stand-in for the Google Mobile Ads SDK (not served by any registry): wraps an object handed to the SDK's setting manager (which reads nothing from it here).
package f4;

public class b_2 {
    public b_2(Object object) {
    }
}
