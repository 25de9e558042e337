// Stand-in for the Google Mobile Ads SDK (not served by any registry): holds the process's ad client.
package adcore;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final AdClientApi clientApi = new AdClientApi();
}
