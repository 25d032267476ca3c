// Stand-in for the Flutter engine's JNI bridge: only whether the engine renders through SurfaceControl.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public final boolean surfaceControl;

    public FlutterJNI(boolean surfaceControl) {
        this.surfaceControl = surfaceControl;
    }

    public boolean IsSurfaceControlEnabled() {
        return surfaceControl;
    }
}
