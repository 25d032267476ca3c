/*
 * A pair subtype that passes both values straight to ObjectPair.
 */
package unnamed;

public class CallPair extends ObjectPair {
    public CallPair(Object first, Object second) {
        super(first, second);
    }
}
