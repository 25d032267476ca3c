/*
 * Immutable wrapper around one UUID, stored without a null check.
 */
package unnamed;

import java.util.UUID;

public final class SchemeData {
    public final UUID uuid;

    public SchemeData(UUID uuid) {
        this.uuid = uuid;
    }
}
