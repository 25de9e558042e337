// Stand-in for the Google Mobile Ads SDK (not served by any registry): the state of a player.
package ads;

public class PlayerState {
}
