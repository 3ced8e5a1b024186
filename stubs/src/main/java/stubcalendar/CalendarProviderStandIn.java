// Stand-in for the device's calendar provider (authority com.android.calendar), which the host
// here doesn't have. It keeps CalendarContract's calendars, events and reminders, with the columns
// the app reads and writes, in an in-memory SQLite database for the life of the provider; it
// holds no calendar until one is inserted, as an account's sync does. Query with a selection,
// insert, and update by id (an id at the end of the URI) or by selection; nothing else. Like the
// device's provider, reading needs READ_CALENDAR and writing WRITE_CALENDAR. Register
// it under "com.android.calendar", e.g. Robolectric.setupContentProvider(
// CalendarProviderStandIn.class, "com.android.calendar").
package stubcalendar;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class CalendarProviderStandIn extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " calendar_access_level INTEGER, isPrimary INTEGER)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER,"
                + " title TEXT, description TEXT, dtstart INTEGER, dtend INTEGER, eventTimezone TEXT,"
                + " eventLocation TEXT)");
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER,"
                + " minutes INTEGER, method INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        getContext().enforceCallingOrSelfPermission(Manifest.permission.READ_CALENDAR, null);
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        getContext().enforceCallingOrSelfPermission(Manifest.permission.WRITE_CALENDAR, null);
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        getContext().enforceCallingOrSelfPermission(Manifest.permission.WRITE_CALENDAR, null);
        if (uri.getPathSegments().size() > 1) {
            // An id at the end of the URI selects that row.
            selection = "_id = ?";
            selectionArgs = new String[]{uri.getLastPathSegment()};
        }
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The app deletes no calendar rows");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    // "calendars", "events" or "reminders": the first path segment, as in CalendarContract's URIs.
    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }
}
