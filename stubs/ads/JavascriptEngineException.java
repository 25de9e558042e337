// Stand-in for the Google Mobile Ads SDK (not served by any registry): a JavaScript engine could not be had.
package ads;

public class JavascriptEngineException extends Exception {
    public JavascriptEngineException(String message) {
        super(message);
    }
}
