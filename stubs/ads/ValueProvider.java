// Stand-in for the Google Mobile Ads SDK (not served by any registry): supplies a value (the project calls nothing on it).
package ads;

public interface ValueProvider<T> {
}
