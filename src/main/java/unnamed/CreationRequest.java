/*
 * A request to create a platform view: Delegate.create picks a factory by viewType, keys the new
 * view by id and applies direction as its layout direction.
 */
package unnamed;

import java.nio.ByteBuffer;

public class CreationRequest {
    public final int id;
    public final String viewType;
    public final int direction;
    public final ByteBuffer params;

    public CreationRequest(int id, String viewType, double width, double height, double top, double left,
            int direction, int mode, ByteBuffer params) {
        this.id = id;
        this.viewType = viewType;
        this.direction = direction;
        this.params = params;
    }
}
