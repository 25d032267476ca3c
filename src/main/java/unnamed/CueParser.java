/*
 * An interface that parses a byte range with output options into a result consumer.
 */
package unnamed;

public interface CueParser {
    void parse(byte[] data, int offset, int length, OutputOptions outputOptions, ResultConsumer output);

    int replacementBehavior();
}
