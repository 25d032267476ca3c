/*
 * An immutable bundle of an int mode, enabled and required flags, and min and max integers, all
 * set once by the constructor.
 */
package unnamed;

public class ConfigValues {
    public final int mode;
    public final boolean enabled;
    public final boolean required;
    public final int min;
    public final int max;

    public ConfigValues(int mode, boolean enabled, boolean required, int min, int max) {
        this.mode = mode;
        this.enabled = enabled;
        this.required = required;
        this.min = min;
        this.max = max;
    }
}
