/*
 * Holds a final reference to the PlayerImpl it was built with and nothing else.
 */
package unnamed;

public class PlayerCallbacks {
    public final PlayerImpl player;

    public PlayerCallbacks(PlayerImpl player) {
        this.player = player;
    }
}
