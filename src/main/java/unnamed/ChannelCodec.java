/*
 * Converts between message objects and UTF-8 JSON bytes. encode runs wrap recursively, turning
 * lists into arrays and each message into a one-key object whose key names its kind; decode parses
 * the text and runs unwrap, which reverses this by key. Fields inside each tagged list are read
 * back by position, so their order is the contract.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** JSON codec: lists become arrays, messages {"1": fields}, {"2": fields}, a ProductKind {"3": ordinal}. */
public class ChannelCodec {
    public byte[] encode(Object message) {
        // A null message encodes to null bytes. A product message with id "p1", token "t" and a
        // kind of ordinal 0 gives {"2":["p1","t",{"3":0}]}.
        return message == null ? null : wrap(message).toString().getBytes(StandardCharsets.UTF_8);
    }

    public Object decode(byte[] bytes) {
        try {
            // Only the first JSON value in the text is read, and null bytes decode to null.
            return bytes == null ? null : unwrap(new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static Object wrap(Object v) {
        if (v instanceof ChoiceDetailsMessage m) {
            return tag("1", Arrays.asList(m.originalExternalTransactionId, m.externalTransactionToken, m.products));
        } else if (v instanceof ChoiceProductMessage m) {
            return tag("2", Arrays.asList(m.id, m.offerToken, m.type));
        } else if (v instanceof ProductKind k) {
            return tag("3", k.ordinal());
        } else if (v instanceof List list) {
            JSONArray array = new JSONArray();
            for (Object item : list) {
                array.put(wrap(item));
            }
            return array;
        }
        // Null becomes JSONObject.NULL so arrays keep the slot; strings, numbers and other values
        // pass through unchanged.
        return v == null ? JSONObject.NULL : v;
    }

    static JSONObject tag(String type, Object value) {
        // The value is wrapped again, so a field list from Arrays.asList becomes a JSONArray with
        // each field wrapped.
        return new JSONObject(Collections.singletonMap(type, wrap(value)));
    }

    static Object unwrap(Object v) throws JSONException {
        if (v instanceof JSONArray array) {
            List list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrap(array.get(i)));
            }
            return list;
        } else if (v instanceof JSONObject o) {
            // Only the first key is read, so any further keys in the object are ignored.
            String type = o.keys().next();
            Object value = unwrap(o.get(type));
            if (type.equals("3")) {
                // The ordinal indexes values(), so an out-of-range number throws
                // ArrayIndexOutOfBoundsException.
                return ProductKind.values()[(Integer) value];
            }
            List f = (List) value;
            // Any key other than "1" or "3" decodes as a product message.
            return type.equals("1") ? new ChoiceDetailsMessage((String) f.get(0), (String) f.get(1), (List) f.get(2))
                    : new ChoiceProductMessage((String) f.get(0), (String) f.get(1), (ProductKind) f.get(2));
        }
        // JSONObject.NULL maps back to null, matching wrap.
        return v == JSONObject.NULL ? null : v;
    }
}
