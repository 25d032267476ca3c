/*
 * Rebuilds an Android MotionEvent from loosely typed channel data. Each pointer's property list
 * and coordinate list are unpacked into PointerProperties and PointerCoords arrays, which go with
 * the scalar fields to MotionEvent.obtain. The view id is stored alongside the resulting event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import java.util.List;

public class TouchEvent {
    // axes of the channel's pointer coords: orientation, pressure, size, tool major/minor, touch major/minor, x, y
    static final int[] AXES = {8, 2, 3, 6, 7, 4, 5, 0, 1};

    public final int viewId;
    public final MotionEvent event;

    public TouchEvent(int viewId, Number downTime, Number eventTime, int action, int pointerCount,
            Object properties, Object coords, int metaState, int buttonState, float xPrecision, float yPrecision,
            int deviceId, int edgeFlags, int source, int flags, long motionEventId) {
        this.viewId = viewId;
        // Sized by pointerCount, so properties and coords must each hold at least that many inner
        // lists, or get throws IndexOutOfBoundsException.
        PointerProperties[] props = new PointerProperties[pointerCount];
        PointerCoords[] points = new PointerCoords[pointerCount];
        for (int i = 0; i < pointerCount; i++) {
            List<?> p = (List<?>) ((List<?>) properties).get(i);
            List<?> c = (List<?>) ((List<?>) coords).get(i);
            props[i] = new PointerProperties();
            // Each property list is [id, toolType]; the Integer casts throw ClassCastException for
            // other number types such as Long.
            props[i].id = (Integer) p.get(0);
            props[i].toolType = (Integer) p.get(1);
            points[i] = new PointerCoords();
            for (int k = 0; k < AXES.length; k++) {
                // The k-th value goes to axis AXES[k], so each coords list needs nine entries; any
                // Number works because floatValue converts it.
                points[i].setAxisValue(AXES[k], ((Number) c.get(k)).floatValue());
            }
        }
        // downTime and eventTime arrive as Number and are narrowed with longValue, so a Double
        // 12.9 becomes 12.
        event = MotionEvent.obtain(downTime.longValue(), eventTime.longValue(), action, pointerCount, props, points,
                metaState, buttonState, xPrecision, yPrecision, deviceId, edgeFlags, source, flags);
    }
}
