/*
 * Parses WebVTT cue settings and cue text. parseSettings splits a settings string on whitespace
 * into name:value tokens and writes the recognised ones into a CueInfoBuilder, using percent to
 * turn values such as "50%" into fractions. parseText walks the markup one character at a time,
 * keeping a stack of open tag names with the text offset where each began, and hands every
 * finished tag to close, which attaches a span or deletes ruby text. Neither method keeps state
 * between calls.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.List;

public final class VttParser {
    /** A cue timing line: start, end and the settings after them. */

    /** Reads the settings it knows into the builder; unknown settings and bad values are ignored. */
    public static void parseSettings(String settings, CueInfoBuilder builder) {
        // Trimming first keeps leading whitespace from producing an empty first token; an empty
        // string still yields one empty token, which the colon check skips.
        for (String setting : settings.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            // Skips tokens with no colon or an empty name, such as ":50%" where the colon is at
            // index 0.
            if (colon <= 0) {
                continue;
            }
            String value = setting.substring(colon + 1);
            // line and position may carry an alignment after a comma, which is not kept.
            String head = value.split(",", 2)[0];
            try {
                switch (setting.substring(0, colon)) {
                    case "line":
                        boolean percent = head.endsWith("%");
                        // Example: "line:-1" stores integer -1 with linePercent false;
                        // "line:30%,start" keeps head "30%" and stores 0.3 with linePercent true.
                        // A non-numeric head throws before either field is written, so both stay
                        // unchanged.
                        builder.line = percent ? percent(head) : Integer.parseInt(head);
                        builder.linePercent = percent;
                        break;
                    case "position":
                        // position must end in %, so "position:10" throws and is ignored.
                        builder.position = percent(head);
                        break;
                    case "size":
                        // size reads the whole value rather than head, so "size:50%,x" does not
                        // end in % and is ignored.
                        builder.size = percent(value);
                        break;
                    case "align":
                        // String.matches needs the whole value to be one of the keywords; any
                        // other value keeps the previous align.
                        if (value.matches("start|center|end|left|right")) {
                            builder.align = value;
                        }
                        break;
                    case "vertical":
                        // Only "rl" or "lr" as the whole value is kept; anything else leaves
                        // vertical unchanged.
                        if (value.matches("rl|lr")) {
                            builder.vertical = value;
                        }
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                // A malformed value leaves the setting as it was.
            }
        }
    }

    /**
     * Converts a %-suffixed value to a fraction: "50%" gives 0.5f, "12.5%" gives 0.125f. A missing
     * suffix throws NumberFormatException, and so does a bare "%" because parseFloat gets an empty
     * string, so callers handle both like any bad number.
     */
    static float percent(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException(value);
        }
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    /**
     * Turns cue markup into text: b, i and u become spans, ruby annotations (rt) are dropped, other
     * tags (c, v, lang, ruby, timestamps) are removed; the four entities are decoded.
     */
    public static CharSequence parseText(String id, String markup, List styles) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Parallel stacks: tags holds open tag names and starts the text length when each opened;
        // every push and pop touches both together.
        ArrayList<String> tags = new ArrayList<>();
        ArrayList<Integer> starts = new ArrayList<>();
        int i = 0;
        while (i < markup.length()) {
            char c = markup.charAt(i);
            // end is the next '>' when c opens a tag, otherwise the next ';', which is only used
            // when c is '&'.
            int end = markup.indexOf(c == '<' ? '>' : ';', i);
            if (c == '<') {
                // An unterminated tag runs to the end of the markup and i jumps there, so the rest
                // is consumed as the tag.
                String tag = markup.substring(i + 1, end < 0 ? markup.length() : end);
                i = end < 0 ? markup.length() : end + 1;
                boolean closing = tag.startsWith("/");
                // The name is the text before the first space, dot or tab, so "<c.yellow>" gives
                // "c" and "<v Speaker>" gives "v".
                String name = tag.substring(closing ? 1 : 0).split("[ .\t]", 2)[0];
                if (!closing) {
                    tags.add(name);
                    starts.add(text.length());
                } else if (tags.contains(name)) {
                    String open;
                    do {
                        open = tags.remove(tags.size() - 1);
                        close(text, open, starts.remove(starts.size() - 1));
                    } while (!open.equals(name));
                }
                // Tags add no characters to the text.
                continue;
            }
            // end > 0 fails when no ';' follows. The entity is everything up to that ';', so
            // "&amp;" gives "amp".
            String entity = c == '&' && end > 0 ? markup.substring(i + 1, end) : "";
            String decoded = entity.equals("amp") ? "&" : entity.equals("lt") ? "<"
                    : entity.equals("gt") ? ">" : entity.equals("nbsp") ? "\u00a0" : null;
            // Anything other than the four entities, such as "&copy;", copies only the '&' and
            // resumes right after it, leaving the rest literal.
            if (decoded == null) {
                text.append(c);
                i++;
            } else {
                text.append(decoded);
                i = end + 1;
            }
        }
        // Tags still open at the end close innermost first and run to the end of the text, so
        // "<b>hi" yields bold "hi".
        while (!tags.isEmpty()) {
            close(text, tags.remove(tags.size() - 1), starts.remove(starts.size() - 1));
        }
        return text;
    }

    /**
     * Applies the span for one finished tag over start to the current end. For
     * "<ruby>base<rt>anno</rt></ruby>" the rt case deletes "anno" and leaves "base".
     * EXCLUSIVE_EXCLUSIVE keeps characters appended later from joining the span.
     */
    static void close(SpannableStringBuilder text, String tag, int start) {
        Object span;
        switch (tag) {
            case "b":
                span = new StyleSpan(Typeface.BOLD);
                break;
            case "i":
                span = new StyleSpan(Typeface.ITALIC);
                break;
            case "u":
                span = new UnderlineSpan();
                break;
            case "rt":
                text.delete(start, text.length());
                return;
            default:
                return;
        }
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
