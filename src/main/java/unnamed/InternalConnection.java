package unnamed;

import android.content.ServiceConnection;

/** A connection the library makes itself; the tracker binds and unbinds it without remembering it. */
public interface InternalConnection extends ServiceConnection {
}
