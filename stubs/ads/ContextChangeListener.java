// Stand-in for the Google Mobile Ads SDK (not served by any registry): the party told about context changes (the project calls nothing on it).
package ads;

public interface ContextChangeListener {
}
