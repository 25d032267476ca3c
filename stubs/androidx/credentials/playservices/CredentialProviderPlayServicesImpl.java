// Stand-in for the androidx.credentials Play services provider: only the members the app calls.
package androidx.credentials.playservices;

import unnamed.ClearStateHandler;
import unnamed.CredentialRequestHandler;

public final class CredentialProviderPlayServicesImpl {
    public static final Object Companion = new Object();

    public static void onClearStateResult(ClearStateHandler handler, Object result) {
        handler.executor.execute(() -> handler.callback.onResult(result));
    }

    public static void onCredentialResult(CredentialRequestHandler handler, Object result) {
        handler.executor.execute(() -> handler.callback.onResult(result));
    }
}
