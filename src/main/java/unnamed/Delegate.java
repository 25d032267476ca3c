/*
 * Manages platform views held in a ViewsController's id-keyed map. create builds a view from a
 * factory chosen by view type, and the other calls look a view up by id to forward touches, set
 * direction, clear focus or remove it. target must be a ViewsController, since every call casts
 * it.
 */
package unnamed;

import android.view.View;
import java.util.Map;
import java.util.function.Function;

public class Delegate {
    public final int kind;
    public final Object target;

    public Delegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    Map<Integer, View> views() {
        return ((ViewsController) target).views;
    }

    View view(int id) {
        View view = views().get(id);
        if (view == null) {
            // Every per-id operation goes through here, so an unknown id fails with
            // IllegalStateException instead of doing nothing.
            throw new IllegalStateException("No platform view with id " + id);
        }
        return view;
    }

    public void create(CreationRequest request) {
        Function<CreationRequest, View> factory = ((ViewsController) target).factories.get(request.viewType);
        // An unknown type or an id already in use fails before the factory runs, so no view is
        // built or replaced.
        if (factory == null || views().containsKey(request.id)) {
            throw new IllegalStateException("Cannot create platform view " + request.id + " of type " + request.viewType);
        }
        View view = factory.apply(request);
        view.setLayoutDirection(request.direction);
        views().put(request.id, view);
    }

    public void touch(TouchEvent touch) {
        view(touch.viewId).dispatchTouchEvent(touch.event);
        // The event is recycled after dispatch, so callers must not use it afterwards.
        touch.event.recycle();
    }

    public void setDirection(int id, int direction) {
        view(id).setLayoutDirection(direction);
    }

    public void clearFocus(int id) {
        view(id).clearFocus();
    }

    public void dispose(int id) {
        // The lookup comes first, so disposing an unknown id throws rather than removing nothing.
        view(id);
        views().remove(id);
    }
}
