/*
 * An interface that stores timed cues and answers which cues apply at a time and where they
 * change.
 */
package unnamed;

public interface CueTimeline {
    boolean addCues(TimedCues cues, long currentPositionUs);

    CueList getCuesAt(long timeUs);

    long getNextCueChangeTime(long timeUs);

    long getPreviousCueChangeTime(long timeUs);

    void discardCuesBefore(long timeUs);

    void clear();
}
