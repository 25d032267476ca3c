/*
 * Holds one CriticalSection reference in a public final field.
 */
package unnamed;

public class HostController {
    public final CriticalSection delegate;

    public HostController(CriticalSection delegate) {
        this.delegate = delegate;
    }
}
