/*
 * Caches BillingProduct objects by string key in a mutable HashMap.
 */
package unnamed;

import java.util.HashMap;

public class BillingClientWrapper {
    public final HashMap<String, BillingProduct> productCache = new HashMap<>();
}
