/*
 * Returns the id read from an InstallationStore, or creates a random one and saves it when nothing
 * is stored or the stored text is empty. getId is synchronized, so two callers on the same
 * instance cannot each create a different id.
 */
package unnamed;

import android.util.Base64;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;

public class InstallationsImpl implements InstallationsProvider {
    public final InstallationStore store;

    public InstallationsImpl(InstallationStore store) {
        this.store = store;
    }

    /** The stored FID, or a new stored one: 22 url-safe base64 chars, first 4 bits 0111. */
    @Override
    public synchronized String getId() {
        try {
            String fid = store.readFid();
            if (fid == null || fid.isEmpty()) {
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                // Keeps the low four bits of the first byte and forces the high four to 0111; for
                // example, 0xA3 becomes 0x73.
                bytes[0] = (byte) (0x70 | (bytes[0] & 0x0F));
                fid = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                store.writeFid(fid);
            }
            return fid;
        } catch (IOException e) {
            // Read or write failures surface unchecked because getId declares no checked
            // exceptions.
            throw new UncheckedIOException(e);
        }
    }
}
