/*
 * SQLite store for events, their name and value metadata, and dropped-event counts per source and
 * reason, all created at schema version 1. loadEvents selects events by backend name, priority
 * ordinal and Base64-encoded extras, in ascending _id order, and wraps each payload as a
 * PersistedEvent with an empty metadata map. recordDroppedEvents adds to a count keyed by log
 * source and reason inside one transaction. toIdList formats ids as a parenthesised SQL list.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;

public class EventStore extends SQLiteOpenHelper {
    public final StoreConfig config;

    public EventStore(Context context, String name, StoreConfig config) {
        super(context, name, null, 1);
        this.config = config;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite leaves foreign keys off by default, and enabling them lets a deleted event
        // cascade to its event_metadata rows.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras TEXT, payload BLOB)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL"
                + " REFERENCES events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    // Extras are kept as Base64 text; no extras match NULL or ''.
    public ArrayList loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        ArrayList events = new ArrayList<>();
        String extras = context.extras == null ? "" : Base64.encodeToString(context.extras, Base64.NO_WRAP);
        String[] args = {context.backendName, String.valueOf(context.priority.ordinal()), extras};
        // At most limit rows come back, sorted by _id; the limit is passed as text because query
        // takes a string.
        try (Cursor cursor = db.query("events", new String[] {"_id", "payload"},
                "backend_name = ? AND priority = ? AND ifnull(extras, '') = ?", args, null, null, "_id",
                String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                TransportEvent event = new TransportEvent(cursor.getBlob(1), new HashMap<>());
                events.add(new PersistedEvent(cursor.getLong(0), context, event));
            }
        }
        return events;
    }

    /**
     * Example: ids 3 and 7 give "(3,7)" and an empty iterable gives "()". An id that is not a
     * Number throws ClassCastException.
     */
    public static String toIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            if (list.length() > 1) {
                list.append(',');
            }
            list.append(((Number) id).longValue());
        }
        return list.append(')').toString();
    }

    public void recordDroppedEvents(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // INSERT OR IGNORE creates a zero-count row the first time a source and reason pair
            // appears. The UPDATE then always finds a row to add count to, because that pair is
            // the primary key.
            db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)",
                    new Object[] {logSource, reason.ordinal()});
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                    + " WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.ordinal()});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
