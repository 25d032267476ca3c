/*
 * Robolectric tests for the SQLite event store and the HTTP transport backend. setUp seeds six
 * events, rows 1 to 4 and 6 for backend "b" and row 5 for "c", plus one metadata row for event 3;
 * the tests then read, delete or count drops through DispatchCallback and Uploader. The send tests
 * start a local HttpServer that gunzips and records the request body and API key header, and
 * replies with gzip JSON or a 302 redirect.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    EventStore store;
    SQLiteDatabase db;
    HttpServer server;
    String body;
    String key;

    /**
     * Each test gets a freshly created store and the same seed rows.
     */
    @Before
    public void setUp() {
        store = new EventStore(RuntimeEnvironment.getApplication(), null, new StoreConfig(3));
        db = store.getDatabase();
        db.execSQL("INSERT INTO events VALUES (1,'b',1,NULL,x'01'),(2,'b',0,NULL,x'02'),(3,'b',1,NULL,x'03'),"
                + "(4,'b',2,NULL,x'04'),(5,'c',1,NULL,x'05'),(6,'b',1,'AQ==',x'06')");
        db.execSQL("INSERT INTO event_metadata(event_id,name,value) VALUES (3,'k','v')");
    }

    /**
     * Closes the store and stops any server immediately, with a zero-second delay.
     */
    @After
    public void tearDown() {
        store.close();
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Loads pending events for backend "b" with the given extras; the tag 0 callback applied to
     * the database returns the event list.
     */
    List<PersistedEvent> load(byte[] extras) {
        return (List) new DispatchCallback(0, store, new TransportContext("b", EventPriority.VERY_LOW, extras)).apply(db);
    }

    String sql(String query) {
        return DatabaseUtils.stringForQuery(db, query, null);
    }

    @Test
    public void apply() {
        // Three of the five "b" rows come back: row 4 and row 6 are left out.
        List<PersistedEvent> events = load(null);
        assertEquals(3, events.size());
        // Rows 1 and 3, whose third column is 1, come before row 2, whose third column is 0.
        assertEquals(1, events.get(0).id);
        assertEquals(3, events.get(1).id);
        assertEquals(2, events.get(2).id);
        // Row 2 maps to EventPriority.DEFAULT.
        assertEquals(EventPriority.DEFAULT, events.get(2).transportContext.priority);
        // Row 3 is loaded with its metadata pair and its payload.
        assertEquals("v", events.get(1).event.properties.get("k"));
        assertArrayEquals(new byte[] {3}, events.get(1).event.payload);
        // Row 6, the only row with a non-null fourth column, is returned first when extras {1} are
        // given.
        assertEquals(6, load(new byte[] {1}).get(0).id);
    }

    @Test
    public void delete() {
        // Deleting events 1 and 3 also removes the only metadata row, which belonged to event 3.
        new DispatchCallback(12, new Uploader(store, store), Arrays.asList(1L, 3L)).execute();
        assertEquals("2,4,5,6", sql("SELECT group_concat(_id) FROM events"));
        assertEquals("0", sql("SELECT count(*) FROM event_metadata"));
    }

    @Test
    public void dropped() {
        HashMap<String, Integer> counts = new HashMap<>();
        counts.put("src", 2);
        DispatchCallback callback = new DispatchCallback(0, new Uploader(store, store), counts);
        // Two runs with a count of 2 for "src" leave one row with count 4, so repeated drops add
        // to the existing row; a second row would make the first row read 2.
        callback.execute();
        callback.execute();
        assertEquals("src 5 4", sql("SELECT log_source||' '||reason||' '||events_dropped_count FROM log_event_dropped"));
    }

    /**
     * Without a LogBatch encoder the request cannot be encoded, which sendFailures expects to
     * surface as code 400.
     */
    HttpResult send(int port, String path, boolean encode) throws Exception {
        Map encoders = new HashMap();
        if (encode) {
            encoders.put(LogBatch.class, (ObjectEncoder) (v, c) -> c.add("requests", ((LogBatch) v).requests));
        }
        TransportBackend backend = new TransportBackend(new EncoderHolder(new EncoderConfig(encoders, new HashMap())), 5000);
        URL url = new URL("http://127.0.0.1:" + port + path);
        // The body list [1, "x"] is expected on the wire as {"requests":[1,"x"]}.
        return new TaggedDispatcher(0, backend).send(new TransportRequest(url, "K", new LogBatch(Arrays.asList(1, "x"))));
    }

    int serve() throws Exception {
        // Port 0 lets the system pick a free port, read back at the end.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", ex -> {
            body = new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes(), "UTF-8");
            key = ex.getRequestHeaders().getFirst("X-Goog-Api-Key");
            ex.getResponseHeaders().add("Content-Encoding", "gzip");
            // Length 0 means a chunked body of any size.
            ex.sendResponseHeaders(200, 0);
            try (OutputStream out = new GZIPOutputStream(ex.getResponseBody())) {
                // The wait time is sent as a JSON string and expected back as the number 1234.
                out.write("{\"nextRequestWaitMillis\":\"1234\"}".getBytes());
            }
        });
        server.createContext("/r", ex -> {
            ex.getResponseHeaders().add("Location", "http://127.0.0.1/n");
            // Length -1 means the redirect has no body.
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        server.start();
        return server.getAddress().getPort();
    }

    @Test
    public void send() throws Exception {
        HttpResult result = send(serve(), "/ok", true);
        assertEquals(200, result.code);
        assertEquals(1234, result.nextRequestMillis);
        assertEquals("{\"requests\":[1,\"x\"]}", body);
        assertEquals("K", key);
    }

    @Test
    public void sendFailures() throws Exception {
        int port = serve();
        HttpResult result = send(port, "/r", true);
        assertEquals(302, result.code);
        assertEquals("http://127.0.0.1/n", result.redirect.toString());
        assertEquals(400, send(port, "/ok", false).code);
        // Binding and then closing a socket yields a port with no listener, so the send fails to
        // connect and is expected to report code 500.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        socket.close();
        assertEquals(500, send(socket.getLocalPort(), "/ok", true).code);
    }
}
