/*
 * Holds a SparseArray of event times keyed by int.
 */
package unnamed;

import android.util.SparseArray;

public final class AnalyticsCollector {
    public final SparseArray eventTimes = new SparseArray();
}
