/*
 * An interface that receives one method call together with a Result to answer it.
 */
package unnamed;

public interface CallHandler {
    void onMethodCall(CallPair call, Result result);
}
