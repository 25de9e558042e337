// Stand-in for the Google Mobile Ads SDK (not served by any registry): handles messages a JavaScript engine sends under a name (the project calls nothing on it).
package ads;

public interface MessageHandler {
}
