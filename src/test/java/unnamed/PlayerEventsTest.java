/*
 * Robolectric tests of TaggedDispatcher, DispatchCallback and DispatchingWrapper in several roles:
 * player listener dispatch, building track candidates, clamping frame times, reading captions from
 * SEI data, scoring codecs, a single-segment index and timestamp sync. Each test builds the object
 * under test around a small fake or value and asserts on what comes back, mostly through the got
 * list, which is fresh for each test.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    final List<Object> got = new ArrayList<>();

    @Test
    public void listener() {
        PlayerListener l = new PlayerListener() {
            public void onCuesChanged(List c) { got.add(c); }
            public void onMediaInfoChanged(MediaInfo m) { got.add(m); }
            public void onAudioSettingsChanged(AudioSettings a) { got.add(a); }
            public void onDeviceDetailsChanged(DeviceDetails d) { got.add(d); }
            public void onPlaybackSettingsChanged(PlaybackSettings p) { got.add(p); }
        };
        PlayerImpl player = new PlayerImpl();
        player.mediaInfo = new MediaInfo();
        List<Object> sent = Arrays.asList(new ArrayList<>(), new MediaInfo(), new AudioSettings(),
                new DeviceDetails(), new PlayerCallbacks(player), new PlaybackSettings());
        // Tag 0 for the first value, then tags 12 to 16; each call should reach a different
        // listener method with its value.
        for (int i = 0; i < 6; i++) {
            new TaggedDispatcher(i == 0 ? 0 : 11 + i, sent.get(i)).invoke(l);
        }
        // For the PlayerCallbacks value, the listener receives the player's own mediaInfo, not the
        // object that was sent.
        assertEquals(Arrays.asList(sent.get(0), sent.get(1), sent.get(2), sent.get(3), player.mediaInfo,
                sent.get(5)), got);
    }

    @Test
    public void candidates() {
        TrackGroupInfo info = new TrackGroupInfo(new TrackGroup(2, new TrackFormat(), new TrackFormat()),
                new boolean[2]);
        SelectorParameters p = new SelectorParameters();
        // Builds one candidate per support entry for group index 3; track i gets support 4, then
        // 1.
        CandidateList list = new TaggedDispatcher(0, p).createEvents(3, info, new int[] {4, 1});
        assertEquals(2, list.size());
        for (int i = 0; i < 2; i++) {
            TrackCandidate c = (TrackCandidate) list.get(i);
            assertEquals(Arrays.asList(3, info, i, p, i == 0 ? 4 : 1),
                    Arrays.asList(c.groupIndex, c.group, c.trackIndex, c.parameters, c.support));
        }
        // The returned list is read-only.
        assertThrows(UnsupportedOperationException.class, () -> list.add(null));
    }

    @Test
    public void clamp() {
        // The test expects 75 for 2500000, 99 for a much larger input and 0 for a negative one.
        TaggedDispatcher d = new TaggedDispatcher(0, new FrameTimeline(30, 100));
        assertEquals(75, d.clampToRange(2500000));
        assertEquals(99, d.clampToRange(10000000));
        assertEquals(0, d.clampToRange(-1));
    }

    @Test
    public void captions() {
        byte[] filler = new byte[256];
        Arrays.fill(filler, (byte) 0x7F);
        // Joins four byte pieces into one SEI buffer; the reader is expected to emit the same six
        // caption bytes twice.
        byte[] sei = concat(new byte[] {5, (byte) 0xFF, 1}, filler,
                new byte[] {4, 13, (byte) 0xB5, 0, 0x2F, 'G', 'A', '9', '4', 3, 0x41, (byte) 0xFF, 1, 2, 3},
                new byte[] {4, 16, (byte) 0xB5, 0, 0x31, 'G', 'A', '9', '4', 3, 0x42, (byte) 0xFF},
                new byte[] {(byte) 0xFC, 0x14, 0x2C, (byte) 0xFC, (byte) 0x94, 0x20, (byte) 0x80});
        CaptionOutput out = new CaptionOutput() {
            public void sampleData(byte[] data, int offset, int length) {
                got.add(Arrays.toString(Arrays.copyOfRange(data, offset, offset + length)));
            }
            // Records time and size as "time/size", so "77/6" means time 77 with 6 bytes.
            public void sampleMetadata(long timeUs, int size) { got.add(timeUs + "/" + size); }
        };
        // The same fake serves as both outputs, so every write lands in got in call order.
        new TaggedDispatcher(0, new SeiReaderHost(out, out)).onTick(77, new ByteBufferReader(sei));
        String cc = "[-4, 20, 44, -4, -108, 32]";
        assertEquals(Arrays.asList(cc, "77/6", cc, "77/6"), got);
    }

    /**
     * Concatenates the byte arrays in order.
     */
    static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream();
        for (byte[] p : parts) o.write(p, 0, p.length);
        return o.toByteArray();
    }

    static TrackFormat fmt(String mime, String codecs, int width) {
        TrackFormat f = new TrackFormat();
        f.sampleMimeType = mime;
        f.codecs = codecs;
        f.width = width;
        return f;
    }

    static int score(CodecInfo codec, String mime, String codecs, int width) {
        // Scores one codec against a format built from the given mime type, codecs string and
        // width.
        return new DispatchCallback(0, RuntimeEnvironment.getApplication(), fmt(mime, codecs, width)).getScore(codec);
    }

    @Test
    public void score() {
        CodecInfo avc = new CodecInfo("video/avc");
        avc.maxWidth = 1920;
        int[] scores = {score(avc, "video/avc", null, 1280), score(avc, "video/avc", null, 3840),
            score(avc, "video/hevc", null, 1280), score(avc, "video/dolby-vision", "dvav.09.05", 1280),
            score(avc, "video/dolby-vision", "dvhe.05.06", 1280),
            score(new CodecInfo("audio/eac3"), "audio/eac3-joc", null, -1)};
        // Expected: 1 for avc within maxWidth 1920, 0 above that width or for hevc, 1 and 0 for
        // the two Dolby Vision codec strings, and 1 for an eac3 codec given eac3-joc.
        assertArrayEquals(new int[] {1, 0, 0, 1, 0, 1}, scores);
        // Once the codec lists a codecs entry, the matching format string scores 1 and the other
        // one scores 0.
        avc.codecs = new String[] {"avc1.64"};
        assertEquals(1, score(avc, "video/avc", "avc1.640028", 1280));
        assertEquals(0, score(avc, "video/avc", "avc1.42E01E", 1280));
    }

    @Test
    public void decodeSupport() {
        // Expected support values: 4 for avif, 1 for gif, and 0 for a video mime or none at all.
        assertEquals(4, DispatchingWrapper.mimeToDecodeSupport(fmt("image/avif", null, -1)));
        assertEquals(1, DispatchingWrapper.mimeToDecodeSupport(fmt("image/gif", null, -1)));
        assertEquals(0, DispatchingWrapper.mimeToDecodeSupport(fmt("video/avc", null, -1)));
        assertEquals(0, DispatchingWrapper.mimeToDecodeSupport(fmt(null, null, -1)));
        assertEquals(28, Capabilities.create(4, 8, 16, 4));
    }

    @Test
    public void singleSegment() {
        SegmentUri uri = new SegmentUri();
        // Wrapping a SegmentUri gives an explicit index with one segment, numbered 0, that spans
        // the whole 5000 duration.
        DispatchingWrapper index = new DispatchingWrapper(0, uri);
        assertTrue(index.isExplicit());
        assertSame(uri, index.getSegmentUrl(0));
        assertEquals(1, index.getSegmentCount(5000));
        assertEquals(0, index.getSegmentNum(4000, 5000));
        assertEquals(5000, index.getDurationUs(0, 5000));
    }

    @Test
    public void syncTimestamp() {
        // Each publish appends the session's publishedUs to got.
        PlaybackSession session = new PlaybackSession(s -> got.add(((PlaybackSession) s).publishedUs));
        DispatchingWrapper w = new DispatchingWrapper(0, session);
        w.syncTimestamp();
        session.update(false);
        // Globals is static, so the finally block clears hasValue again and later tests see no
        // value.
        try {
            Globals.hasValue = true;
            Globals.value = 1234;
            w.syncTimestamp();
        } finally {
            Globals.hasValue = false;
        }
        // The first published value equals Long.MIN_VALUE + 1; the second is the global 1234.
        assertEquals(Arrays.asList(-9223372036854775807L, 1234L), got);
    }
}
