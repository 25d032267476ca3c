/*
 * Receiver for a failure: implementers take the Exception that ended an operation.
 */
package unnamed;

public interface PendingResult {
    void fail(Exception error);
}
