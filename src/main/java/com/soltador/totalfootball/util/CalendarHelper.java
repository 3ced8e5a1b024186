/*
 * Writes football matches into the device calendar through the CalendarContract provider.
 * addMatchToCalendar looks for events whose title is the two team names joined by " vs " and whose
 * description is the competition name. If there are none, it inserts one event with a one-hour
 * alert reminder; otherwise it moves each found event to the match's time and resets its
 * reminders. Start and end times come from the match's GMT time converted to local time, with the
 * end two hours after the start. Each method catches exceptions and reports success as a boolean.
 */
package com.soltador.totalfootball.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import com.soccer.manunited.calendar.R;
import com.soltador.totalfootball.model.data.Match;

import java.util.TimeZone;

public class CalendarHelper {

	/**
	 * Tag for the permission log lines.
	 */
	private final static String TAG = CalendarHelper.class.getSimpleName();


	/**
	 * Returns true only when both the event row and its reminder row were inserted. When no
	 * writable calendar exists, or any step throws, it returns false.
	 */
	private static boolean insertCalendarEvent(Context context, Match match) {
		try {
			ContentResolver cr = context.getContentResolver();
			ContentValues values = new ContentValues();

			// The title is built from the R.string.vs format with trimmed team names. The
			// competition name becomes the description, which addMatchToCalendar later uses as a
			// search key.
			String eventTitle    = String.format(context.getString(R.string.vs), match.getLocalTeamName().trim(), match.getVisitorTeamName().trim());
			String desc          = match.getCompetitionName();
			// Both times come from the same local string, and true adds two hours: a 15:00 kickoff
			// gives an event from 15:00 to 17:00.
			long eventStartMillis = DateUtils.toEpochMillis(DateUtils.convertGmtToLocal(match.getDateTime()), false);
			long eventEndMillis   = DateUtils.toEpochMillis(DateUtils.convertGmtToLocal(match.getDateTime()), true);

			// The event goes to a calendar the user can write to, the primary one first; with
			// none, no event is added and the method reports false
			long calendarID;
			// try-with-resources closes the cursor on every exit, including the early return when
			// no calendar row exists.
			try (Cursor calendars = cr.query(CalendarContract.Calendars.CONTENT_URI,
					new String[]{CalendarContract.Calendars._ID},
					CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
					new String[]{String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)},
					CalendarContract.Calendars.IS_PRIMARY + " DESC")) {
				if (!calendars.moveToFirst()) {
					return false;
				}
				calendarID = calendars.getLong(0);
			}

			values.put(CalendarContract.Events.CALENDAR_ID, calendarID);
			values.put(CalendarContract.Events.TITLE, eventTitle);
			values.put(CalendarContract.Events.DESCRIPTION, desc);
			values.put(CalendarContract.Events.DTSTART, eventStartMillis);
			values.put(CalendarContract.Events.DTEND, eventEndMillis);
			// The provider needs a time zone for timed events; the device zone matches the zone
			// toEpochMillis parsed the times in.
			values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

			// Both a null and an empty venue leave the location unset.
			if (!TextUtils.isEmpty(match.getVenue())) {
				values.put(CalendarContract.Events.EVENT_LOCATION, match.getVenue());
			}

			Uri eventUri = null;
			try {
				eventUri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
			}
			catch (SecurityException e) {
				Log.e(TAG, "PERMISSION_NOT_GRANTED");
			}
			// The new event's id is the last path segment of the returned URI, and the reminder
			// row refers to it.
			long eventID = Long.parseLong(eventUri.getLastPathSegment());

			ContentValues reminders = new ContentValues();

			// One reminder 60 minutes before the start, delivered as an alert.
			reminders.put(CalendarContract.Reminders.MINUTES, 60);
			reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
			reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

			Uri reminderUri = null;
			try {
				reminderUri = cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
			}
			catch (SecurityException e) {
				Log.e(TAG, "PERMISSION_NOT_GRANTED");
			}

			// Fails when the reminder was not inserted, so the method reports false
			Long.parseLong(reminderUri.getLastPathSegment());
			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Moves an existing event to the match's current time and sets its reminders to a 60-minute
	 * alert; title, description and location stay as stored. Update counts are not checked, so the
	 * method returns true even when zero rows change, and false only on an exception.
	 */
	private static boolean updateCalendarEvent(Context context, long eventID, Match match) {
		try {
			long startMillis = DateUtils.toEpochMillis(DateUtils.convertGmtToLocal(match.getDateTime()), false);
			long endMillis   = DateUtils.toEpochMillis(DateUtils.convertGmtToLocal(match.getDateTime()), true);

			ContentValues updateEvent = new ContentValues();
			updateEvent.put(CalendarContract.Events.DTSTART, startMillis);
			updateEvent.put(CalendarContract.Events.DTEND, endMillis);


			// Appending the id to the events URI targets that single row, so no selection is
			// needed.
			Uri updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);
			context.getContentResolver().update(updateUri, updateEvent, null, null);

			ContentValues reminders = new ContentValues();

			reminders.put(CalendarContract.Reminders.MINUTES, 60);
			reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
			reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

			// Every reminder row of this event is matched by EVENT_ID, so an event with several
			// reminders gets the same values on all of them.
			context.getContentResolver().update(CalendarContract.Reminders.CONTENT_URI, reminders,
					CalendarContract.Reminders.EVENT_ID + " = ?", new String[]{String.valueOf(eventID)});

			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns the insert result for a new match, or the combined result of every update.
	 */
	public static boolean addMatchToCalendar(Context context, Match match) {
		try {
			// Both values are compared exactly, so a different separator or any extra whitespace
			// in the stored title means no match.
			String[] selectionArgs = {match.getLocalTeamName().trim() + " vs " + match.getVisitorTeamName().trim(),
			                          match.getCompetitionName()};

			long eventID = 0;
			boolean status = false;
			ContentResolver cr = context.getContentResolver();

			Cursor cursor = null;
			try {
				cursor = cr.query(CalendarContract.Events.CONTENT_URI, null,
				                  "((" + CalendarContract.Events.TITLE + " = ?) AND (" + CalendarContract.Events.DESCRIPTION + " = ?))", selectionArgs, null);
			}
			catch (SecurityException e) {
				Log.e(TAG, "PERMISSION_NOT_GRANTED");
			}
			// Insert a new event, or update every existing event of this match
			if (cursor.getCount() == 0) {
				status = insertCalendarEvent(context, match);
			}
			else {
				// Every event is updated, and one failure makes the result false
				status = true;
				while(cursor.moveToNext()) {
					// The query asked for all columns (null projection), so the id column is
					// looked up by name.
					eventID = cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Events._ID));
					// &= evaluates the right side every time, so updates still run for the
					// remaining events after one fails.
					status &= updateCalendarEvent(context, eventID, match);
				}
			}
			cursor.close();
			return status;
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
