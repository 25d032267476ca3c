/*
 * A public class with no members, so its instances hold no state.
 */
package unnamed;

public class PlaybackSettings {
}
