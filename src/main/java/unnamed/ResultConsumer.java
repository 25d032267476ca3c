/*
 * Single-method callback that receives one TimedCues value.
 */
package unnamed;

public interface ResultConsumer {
    void accept(TimedCues cues);
}
