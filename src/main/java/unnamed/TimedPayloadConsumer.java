/*
 * Callback handed a long time and a ByteBufferReader on each tick.
 */
package unnamed;

public interface TimedPayloadConsumer {
    void onTick(long timeUs, ByteBufferReader reader);
}
