/*
 * HashMap from Object to Object with nothing added, for untyped key-value storage.
 */
package unnamed;

import java.util.HashMap;

public class SimpleMap extends HashMap<Object, Object> {
}
