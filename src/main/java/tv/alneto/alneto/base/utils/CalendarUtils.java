package tv.alneto.alneto.base.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * 系统日历提醒（调用前需已获得日历读写权限）
 */
public class CalendarUtils {

    /**
     * The same string is the name, account, owner and display name of the local calendar created
     * below.
     */
    private static final String CALENDAR_ACCOUNT = "App";

    /**
     * Adds an event from startMillis to endMillis to the first calendar (a local one is created
     * when the device has none), with an alert remindMinutes before it starts.
     */
    public static void addCalendarEventRemind(Activity activity, String title, String description, long startMillis,
                                              long endMillis, int remindMinutes, onCalendarRemindListener listener) {
        try {
            long calendarId = getCalendarId(activity);
            // A negative id means no calendar was found and none could be created.
            if (calendarId < 0) {
                listener.onFailed(onCalendarRemindListener.Status._CALENDAR_ERROR);
                return;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            event.put(CalendarContract.Events.DTEND, endMillis);
            // HAS_ALARM is set so the reminder row inserted below takes effect.
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The calendar provider rejects event inserts that have no time zone.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                listener.onFailed(onCalendarRemindListener.Status._EVENT_ERROR);
                return;
            }
            ContentValues reminder = new ContentValues();
            // The event id is the last URI segment; for example, .../events/42 gives 42.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // This is the number of minutes before DTSTART; for example, 15 alerts a quarter hour
            // before the start.
            reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            if (activity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
                // The event has already been inserted and stays in the calendar even though this
                // reports failure.
                listener.onFailed(onCalendarRemindListener.Status._REMIND_ERROR);
                return;
            }
            listener.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a SecurityException when calendar permission is missing, is
            // reported as _CALENDAR_ERROR.
            listener.onFailed(onCalendarRemindListener.Status._CALENDAR_ERROR);
        }
    }

    private static long getCalendarId(Activity activity) {
        try (Cursor cursor = activity.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // The first calendar returned is used, whatever its account.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, CALENDAR_ACCOUNT);
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_ACCOUNT);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // Creating a calendar requires the sync-adapter flag plus the account name and type on the
        // URI.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = activity.getContentResolver().insert(uri, calendar);
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }

    public interface onCalendarRemindListener {
        enum Status {
            _CALENDAR_ERROR,
            _EVENT_ERROR,
            _REMIND_ERROR
        }

        void onSuccess();

        void onFailed(Status status);
    }
}
