/*
 * Mutable counters of dropped and rendered buffers.
 */
package unnamed;

public final class DecoderCounts {
    public int droppedBuffers;
    public int renderedBuffers;
}
