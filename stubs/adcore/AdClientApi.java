// Stand-in for the Google Mobile Ads SDK (not served by any registry): the client that native ad loaders are built for.
package adcore;

public class AdClientApi {
}
