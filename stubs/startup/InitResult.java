// Stand-in for the Google Mobile Ads SDK (not served by any registry): the start status handed to an InitListener (the project reads nothing from it).
package startup;

public interface InitResult {
}
