package unnamed;

import java.util.List;

/** Cues shown from startTimeUs until endTimeUs (either may be unset). */
public class TimedCues {
    public final long startTimeUs;
    public final long endTimeUs;
    public final CueList cues;

    public TimedCues(long startTimeUs, long endTimeUs, List cues) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.cues = new CueList(cues.toArray());
    }
}
