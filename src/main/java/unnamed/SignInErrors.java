package unnamed;

import java.util.Set;

public final class SignInErrors {
    // Play services status codes worth a retry: network/internal error, interrupted, timeout and
    // the connection-lost codes.
    public static final Set<Integer> retryableCodes = Set.of(7, 8, 14, 15, 20, 21, 22);
}
