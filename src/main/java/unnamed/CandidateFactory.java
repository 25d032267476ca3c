/*
 * An interface that builds a CandidateList for one track group from its index and its supports
 * array.
 */
package unnamed;

public interface CandidateFactory {
    CandidateList createEvents(int groupIndex, TrackGroupInfo group, int[] supports);
}
