/*
 * Maps a codec object to an int score chosen by the implementation.
 */
package unnamed;

public interface ScoreProvider {
    int getScore(Object codec);
}
