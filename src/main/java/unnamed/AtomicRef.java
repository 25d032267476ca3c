/*
 * An AtomicReference of Object, seeded with an initial value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRef extends AtomicReference<Object> {
    public AtomicRef(Object initial) {
        super(initial);
    }
}
