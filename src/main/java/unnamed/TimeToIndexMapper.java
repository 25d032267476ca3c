/*
 * Single method that maps a long time to a clamped long, with the range chosen by the implementer.
 */
package unnamed;

public interface TimeToIndexMapper {
    long clampToRange(long timeUs);
}
