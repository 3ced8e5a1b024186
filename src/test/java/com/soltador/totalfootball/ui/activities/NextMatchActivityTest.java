/*
 * Checks the upcoming-match screen: team names, the kick-off converted to local time, info rows,
 * the geocoded map card, sharing, and the calendar reminder. The Geocoder shadow replaces the
 * blocking lookup, so a test sets found beforehand and reads asked and onMainThread afterwards.
 * venueAt, local, values and map are package-visible helpers that MatchInfoActivityTest uses too.
 * setUp resets found to an empty list, so a test that sets no venue gets no map, and tearDown
 * clears the test server.
 */
package com.soltador.totalfootball.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.AppController;
import com.soltador.totalfootball.TestServer;
import com.soltador.totalfootball.model.data.Match;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stubcalendar.CalendarProviderStandIn;

/** Job 6: the next match (NextMatchActivity) of team 101, match 509, as the server has it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NextMatchActivityTest.VenueGeocoder.class)
public class NextMatchActivityTest {

    /** Geocoder's blocking lookup answers {@code found} (Robolectric's waits 15 s for no service). */
    @Implements(Geocoder.class)
    public static class VenueGeocoder {
        /**
         * These fields are static because Robolectric creates shadow instances itself; they are
         * shared with MatchInfoActivityTest and reassigned in each setUp.
         */
        static List<Address> found = new ArrayList<>();
        static String asked;
        static boolean onMainThread;

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            asked = name;
            // True only when the lookup runs on the main thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            // The list object itself is returned, so clearing found later in a test also empties
            // what the next lookup gets.
            return found;
        }
    }

    @Before
    public void setUp() {
        TestServer.start();
        VenueGeocoder.found = new ArrayList<>();
    }

    @After
    public void tearDown() {
        TestServer.clear();
    }

    static List<Address> venueAt(double latitude, double longitude) {
        // Only the coordinates are set; the locale has no effect on them.
        Address venue = new Address(Locale.US);
        venue.setLatitude(latitude);
        venue.setLongitude(longitude);
        // Copied into an ArrayList because List.of is immutable and tests call clear() on the
        // result.
        return new ArrayList<>(List.of(venue));
    }

    static String local(String gmt, String pattern) {
        // The server's GMT "yyyy-MM-dd HH:mm:ss" string becomes ISO by swapping the space for T;
        // under UTC+9, a value ending 16:30:00 with "HH:mm (hh:mm a)" gives "01:30 (01:30 AM)".
        return LocalDateTime.parse(gmt.replace(' ', 'T')).atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    static List<String> values(ViewGroup rows) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every child of rows must contain a tv_value TextView; otherwise the cast or the
            // lookup fails.
            values.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_value)).getText().toString());
        }
        return values;
    }

    static GoogleMap map(MapView view) {
        // A one-element array lets the callback lambda store the map; idling then waits until the
        // callback has run.
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(m -> map[0] = m);
        TestServer.idleUntil(() -> map[0] != null);
        return map[0];
    }

    private static NextMatchActivity open(Match match) {
        // setup() runs the full create, start and resume sequence, so the views and the
        // asynchronous venue lookup have started.
        return Robolectric.buildActivity(NextMatchActivity.class, new Intent(AppController.getInstance(), NextMatchActivity.class)
                .putExtra("key_match", match)).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMatchItsVenueAndSharesTheApp() {
        VenueGeocoder.found = venueAt(51.5, -0.12);
        Match match = MatchInfoActivityTest.match(509);
        NextMatchActivity activity = open(match);

        assertEquals("Alderport Rovers", text(activity, R.id.tv_local_team));
        assertEquals("Saltmarsh United", text(activity, R.id.tv_visitor_team));
        // For a match not yet played, the score field holds the local kick-off time instead of a
        // score.
        assertEquals(local(match.getDateTime(), "HH:mm"), text(activity, R.id.tv_score));
        assertEquals(List.of("Verdania League", "Verdania", local(match.getDateTime(), "EEEE, dd MMMM yyyy"),
                "Quayside Park", "Alderport"), values(activity.findViewById(R.id.layout_match_info)));
        View card = activity.findViewById(R.id.cv_map);
        TestServer.idleUntil(() -> card.getVisibility() == View.VISIBLE);
        // The activity asks for the venue and city joined by a comma and space.
        assertEquals("Quayside Park, Alderport", VenueGeocoder.asked);
        assertFalse(VenueGeocoder.onMainThread);
        assertEquals(View.VISIBLE, card.getVisibility());
        GoogleMap map = map(activity.findViewById(R.id.map_view));
        assertEquals(16, map.getCameraUpdate().zoom, 0);
        assertEquals("Quayside Park", map.getMarkers().get(0).getTitle());
        // The marker takes the venue's name as its title and the geocoded position, 51.5 here.
        assertEquals(51.5, map.getMarkers().get(0).getPosition().latitude, 0);

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser; the actual share intent is its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try Football Calendar", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I follow my team's fixtures, results and table with Football Calendar: "
                + "https://football-calendar.example.com/", share.getStringExtra(Intent.EXTRA_TEXT));

        // A venue the geocoder doesn't know: no map.
        VenueGeocoder.found.clear();
        activity = open(match);
        assertEquals(View.GONE, activity.findViewById(R.id.cv_map).getVisibility());
    }

    private static List<long[]> calendar(String table, String column) {
        List<long[]> rows = new ArrayList<>();
        // "events" selects the Events URI; any other name reads Reminders. Each row becomes a pair
        // {_id, column value} as longs.
        try (Cursor c = AppController.getInstance().getContentResolver().query(table.equals("events")
                ? CalendarContract.Events.CONTENT_URI : CalendarContract.Reminders.CONTENT_URI, null, null, null, null)) {
            while (c.moveToNext()) rows.add(new long[]{c.getLong(c.getColumnIndexOrThrow("_id")), c.getLong(c.getColumnIndexOrThrow(column))});
        }
        return rows;
    }

    @Test
    public void reminderAsksForThePermissionThenKeepsOneEventAtTheKickOff() {
        // Registers a provider under the calendar authority, so CalendarContract queries and
        // inserts from the activity and the test reach it.
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, "com.android.calendar");
        Match match = MatchInfoActivityTest.match(509);
        NextMatchActivity activity = open(match);

        shadowOf(activity).clickMenuItem(R.id.action_reminder);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        int[] answers = new int[request.requestedPermissions.length];
        Arrays.fill(answers, PackageManager.PERMISSION_DENIED);
        // Every permission is denied, and no toast may appear.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, answers);
        assertNull(ShadowToast.getLatestToast());

        // The user grants what was asked; the device holds a read-only calendar and the user's own.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A read-only calendar is inserted first and an owner calendar second; the later check
        // that calendar_id is 2 expects the event in the owner calendar, not the first one found.
        for (int access : new int[]{CalendarContract.Calendars.CAL_ACCESS_READ, CalendarContract.Calendars.CAL_ACCESS_OWNER}) {
            ContentValues calendar = new ContentValues();
            calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, access);
            activity.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, calendar);
        }
        Arrays.fill(answers, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(100, request.requestedPermissions, answers);
        assertEquals(activity.getString(R.string.add_reminder_succ_status), ShadowToast.getTextOfLatestToast());
        // dtstart is epoch milliseconds of the GMT kick-off, so this value does not depend on the
        // default time zone.
        long kickOff = LocalDateTime.parse(match.getDateTime().replace(' ', 'T')).toInstant(ZoneOffset.UTC).toEpochMilli();
        List<long[]> events = calendar("events", "dtstart");
        assertEquals(1, events.size());
        assertEquals(kickOff, events.get(0)[1]);
        assertEquals(2, calendar("events", "calendar_id").get(0)[1]);
        List<long[]> reminders = calendar("reminders", "event_id");
        assertEquals(1, reminders.size());
        // The single reminder must point at the single event's _id.
        assertEquals(events.get(0)[0], reminders.get(0)[1]);

        // Added again, then again once the kick-off moved a day: still one event, at the new time.
        shadowOf(activity).clickMenuItem(R.id.action_reminder);
        assertEquals(1, calendar("events", "dtstart").size());
        // The kick-off moves one day later and is formatted back into the server's pattern; a new
        // activity is opened with the changed match.
        match.setDateTime(LocalDateTime.parse(match.getDateTime().replace(' ', 'T')).plusDays(1)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        shadowOf(open(match)).clickMenuItem(R.id.action_reminder);
        events = calendar("events", "dtstart");
        assertEquals(1, events.size());
        // One day is 86,400,000 ms, so the kept event now starts exactly a day later, and still
        // only one reminder remains.
        assertEquals(kickOff + 86_400_000L, events.get(0)[1]);
        assertEquals(1, calendar("reminders", "event_id").size());
    }
}
