/*
 * Wraps a View to read and write its content sensitivity, routing both through checked().
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class SensitivityControl {
    public final View view;

    public SensitivityControl(View view) {
        this.view = view;
    }

    View checked() {
        // The level check must come first, because setContentSensitivity and getContentSensitivity
        // exist only from API 35, so older devices would otherwise fail on a missing method.
        if (Build.VERSION.SDK_INT < 35) {
            throw new IllegalStateException("Content sensitivity needs API 35");
        }
        return view;
    }

    public void setSensitivity(int sensitivity) {
        checked().setContentSensitivity(sensitivity);
    }

    public int getSensitivity() {
        return checked().getContentSensitivity();
    }
}
