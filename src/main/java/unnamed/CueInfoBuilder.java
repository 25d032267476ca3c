package unnamed;

/** A WebVTT cue's text and settings; fractions for percentages, NaN where a setting is absent. */
public class CueInfoBuilder {
    public CharSequence text;
    /** A line number, or a fraction when linePercent. */
    public float line = Float.NaN;
    public boolean linePercent;
    public float position = Float.NaN;
    public float size = 1f;
    public String align = "center";
    /** "rl", "lr" or null for horizontal text. */
    public String vertical;

    public CueBuilder toBuilder() {
        return new CueBuilder(text, this);
    }
}
