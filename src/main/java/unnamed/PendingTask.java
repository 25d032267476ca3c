/*
 * Immutable task outcome made of a success flag, a result and an exception, read through plain
 * getters. The constructor does not tie the flag to which of the other two fields is set.
 */
package unnamed;

public class PendingTask {
    public final boolean successful;
    public final Object result;
    public final Exception exception;

    public PendingTask(boolean successful, Object result, Exception exception) {
        this.successful = successful;
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
