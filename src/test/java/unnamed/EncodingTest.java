/*
 * Tests two DispatchingWrapper helpers. writeMessage writes a message as a protobuf group: start
 * tag, the bytes from the given writer lambda, then end tag. withAppended returns a new list with
 * one element added, and formatPair joins two strings with fixed markers.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncodingTest {
    @Test
    public void writeMessage() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DispatchingWrapper(new CodedWriter(out)).writeMessage(20, new ProtoMessage() {},
                (m, w) -> ((CodedWriter) w.payload).writeTag(2, 0));
        // Field 20 with group-start type 3 gives 20*8+3 = 163, varint A3 01; the lambda's tag 2
        // with type 0 gives 16; the group end 20*8+4 = 164 gives A4 01.
        assertArrayEquals(new byte[] {(byte) 0xA3, 1, 16, (byte) 0xA4, 1}, out.toByteArray());
    }

    @Test
    public void withAppended() {
        ChainElement a = new ChainElement() {};
        ChainElement b = new ChainElement() {};
        List list = new ArrayList(List.of(a));
        assertEquals(List.of(a, b), new DispatchingWrapper(list).withAppended(b).payload);
        // The source list is left unchanged.
        assertEquals(List.of(a), list);
        assertEquals("a|T|b|*", DispatchingWrapper.formatPair("a", "b"));
    }
}
