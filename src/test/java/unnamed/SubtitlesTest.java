/*
 * Robolectric tests of two DispatchingWrapper roles: a cue timeline (tag 22) and a parser for
 * boxed WebVTT samples (tag 17). The helper methods build box bytes with a big-endian size header,
 * so the parse helper can feed them in and capture the single TimedCues that is output.
 */
package unnamed;

import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.StyleSpan;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtitlesTest {

    @Test
    public void timeline() {
        DispatchingWrapper t = new DispatchingWrapper(22);
        // The test expects false for the later cue block added at 0, and true for the block whose
        // span contains 500.
        assertFalse(t.addCues(new TimedCues(2000, 3000, List.of("b")), 0));
        assertTrue(t.addCues(new TimedCues(0, 1000, List.of("a")), 500));
        assertEquals(List.of("a"), t.getCuesAt(500));
        assertTrue(t.getCuesAt(1500).isEmpty());
        assertEquals(List.of("b"), t.getCuesAt(2500));
        // Next and previous change times around cues at 0-1000 and 2000-3000; Long.MIN_VALUE and
        // Long.MIN_VALUE + 1 are the expected results where no change lies in that direction.
        assertArrayEquals(new long[] {1000, 2000, Long.MIN_VALUE, Long.MIN_VALUE + 1, 1000, 2000},
                new long[] {t.getNextCueChangeTime(500), t.getNextCueChangeTime(1500), t.getNextCueChangeTime(3500),
                    t.getPreviousCueChangeTime(-1), t.getPreviousCueChangeTime(1500), t.getPreviousCueChangeTime(2500)});
        // Discarding before 2500 drops the 0-1000 cues but keeps 2000 as a previous change time.
        t.discardCuesBefore(2500);
        assertTrue(t.getCuesAt(500).isEmpty());
        assertEquals(2000, t.getPreviousCueChangeTime(2500));
        t.clear();
        assertEquals(Long.MIN_VALUE, t.getNextCueChangeTime(0));
    }

    static byte[] cat(Object... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (Object p : parts) {
            // Strings are encoded with the platform default charset; any other part must be a byte
            // array or the cast fails.
            o.writeBytes(p instanceof String ? ((String) p).getBytes() : (byte[]) p);
        }
        return o.toByteArray();
    }

    static byte[] box(String type, Object... parts) {
        // The size counts the 4-byte size and 4-byte type fields, so box("vtte") is 8 bytes long.
        return cat(ByteBuffer.allocate(4).putInt(8 + cat(parts).length).array(), type, cat(parts));
    }

    static TimedCues parse(byte[] sample) {
        TimedCues[] r = {null};
        // Offset 0 and the full length parse the whole sample; the callback stores the emitted
        // TimedCues.
        new DispatchingWrapper(17).parse(sample, 0, sample.length, null, c -> r[0] = c);
        return r[0];
    }

    @Test
    public void parse() {
        TimedCues r = parse(cat(box("vttc", box("sttg", "line:10% align:start size:x foo:1"),
                box("payl", "<b>Hi</b> &amp; <v Bob>you</v>")), box("vtte"), box("vttc", box("payl", "plain"))));
        assertEquals(Long.MIN_VALUE + 1, r.startTimeUs);
        CueItem c = (CueItem) r.cues.get(0);
        assertEquals("Hi & you", c.text.toString());
        Spanned t = (Spanned) c.text;
        // One bold span is expected, ending after "Hi"; the entity is decoded, and the voice tag
        // leaves only its text.
        assertEquals(2, t.getSpanEnd(t.getSpans(0, 8, StyleSpan.class)[0]));
        // "line:10%" is expected to give 0.1 as a percentage; with the unparsable size and the
        // unknown foo setting, size stays at 1.
        assertEquals(List.of(0.1f, true, "start", 1f), List.of(c.settings.line, c.settings.linePercent,
                c.settings.align, c.settings.size));
        assertEquals("plain", ((CueItem) r.cues.get(1)).text.toString());
        // The vtte box adds no cue.
        assertEquals(2, r.cues.size());
    }

    @Test
    public void truncated() {
        // A vttc box holding only four payload bytes is expected to fail with this message.
        assertEquals("Incomplete vtt cue box header found.",
                assertThrows(IllegalStateException.class, () -> parse(box("vttc", "abcd"))).getMessage());
    }
}
