/*
 * Converts the server's "yyyy-MM-dd HH:mm:ss" GMT strings into local display strings, epoch times
 * and day labels. convertGmtToLocal shifts a GMT string into the device zone using the same
 * pattern, and toEpochMillis then reads that output as device-local time. The format methods parse
 * in the device zone without any shift. Short dates use "dd MMM yyyy" with the US locale, the
 * pattern getCurrentDate emits and isBeforeToday and relativeDayLabel parse. Every method that
 * parses catches the failure and falls back to the input, an empty string, false or zero.
 */
package com.soltador.totalfootball.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@SuppressLint("WrongConstant")
public class DateUtils {

    /**
     * Today's date in the device zone, in the short "dd MMM yyyy" pattern.
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        calendar.setTime(new Date());
        dateFormatter.setTimeZone(TimeZone.getDefault());
        return dateFormatter.format(calendar.getTime());
    }

    /**
     * The current instant as a GMT string in the server pattern.
     */
    public static String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        calendar.setTime(new Date());
        dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormatter.format(calendar.getTime());
    }

    /**
     * Parses with the formatter set to GMT, then switches the same formatter to the device zone
     * before formatting. For example, 15:00:00 GMT becomes 16:00:00 in a GMT+1 zone, and the date
     * rolls over when the shift crosses midnight. A parse failure returns the input unchanged.
     */
    public static String convertGmtToLocal(String dateAndTime) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            calendar.setTime(dateFormatter.parse(dateAndTime));
            dateFormatter.setTimeZone(TimeZone.getDefault());
            return dateFormatter.format(calendar.getTime());
        }
        catch (Exception e) {
            e.printStackTrace();
            return dateAndTime;
        }
    }

    /**
     * Parses in the device zone with no shift, so the weekday and date are the ones written in the
     * string. Returns the input unchanged on failure.
     */
    public static String formatLongDate(String gmt) {
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date = parser.parse(gmt);
            SimpleDateFormat formatter = new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.US);
            return formatter.format(date);
        }
        catch (Exception e) {
            e.printStackTrace();
            return gmt;
        }
    }

    /**
     * Same parsing as formatLongDate, giving the short day, month and year form, or the input on
     * failure.
     */
    public static String formatDate(String gmt) {
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date = parser.parse(gmt);
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            return formatter.format(date);
        }
        catch (Exception e) {
            e.printStackTrace();
            return gmt;
        }
    }

    /**
     * From a 15:30 input, 24-hour mode gives "15:30" and 12-hour mode gives "03:30 PM". Returns an
     * empty string on failure.
     */
    public static String formatTime(String gmt, boolean use24HourClock) {
        String formattedDate = "";
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date = parser.parse(gmt);
            SimpleDateFormat formatter;
            if (use24HourClock)
                formatter = new SimpleDateFormat("HH:mm", Locale.US);
            else
                formatter = new SimpleDateFormat("hh:mm a", Locale.US);
            formattedDate = formatter.format(date);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Same output as formatDate, except a failure gives an empty string instead of the input.
     */
    public static String formatShortDateOrEmpty(String gmt) {
        String date = "";
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date d = parser.parse(gmt);
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            date = formatter.format(d);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Both sides are parsed from the same day-only pattern, so both fall at midnight and the
     * comparison is per day. Today's own date gives false, and so does unparseable input.
     */
    public static boolean isBeforeToday(String date) {
        boolean flag = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            Date myDate = sdf.parse(date);
            Date todayDate = sdf.parse(DateUtils.getCurrentDate());
            flag = todayDate.after(myDate);
        }
        catch (Exception ignored) {
        }
        return flag;
    }

    /**
     * Reads the string in the device zone; addTwoHours moves the result two hours later. Returns 0
     * on failure.
     */
    public static long toEpochMillis(String dateTime, boolean addTwoHours) {
        long epochMillis = 0;
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Calendar cal = Calendar.getInstance();
            cal.setTime(parser.parse(dateTime));
            if (addTwoHours) {
                cal.add(Calendar.HOUR, 2);
            }
            epochMillis = cal.getTimeInMillis();
        }
        catch (Exception ignored) {
        }
        return epochMillis;
    }

    /**
     * Compares year and day-of-year with today, yesterday and tomorrow in the device calendar. Any
     * other day, or a parse failure, returns the input unchanged.
     */
    public static String relativeDayLabel(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            Date dt = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);

            Calendar today = Calendar.getInstance();

            Calendar yesterday = Calendar.getInstance();
            // Calendar.add rolls across month and year ends, which is why year and day-of-year are
            // compared together.
            yesterday.add(Calendar.DATE, -1);

            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);

            if (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                return "Today";
            }
            else if (cal.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                    && cal.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                return "Yesterday";
            }
            else if (cal.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)
                    && cal.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) {
                return "Tomorrow";
            }
        }
        catch (Exception ignored) {
        }
        return date;
    }

    /**
     * The input is read in the device zone. The pattern stops at minutes, and parsing only needs a
     * matching prefix, so a string with seconds also parses and the seconds are ignored. Null or
     * empty input gives false.
     */
    public static boolean isWithinLastThreeHours(String matchDateTime) {
        boolean flag = false;
        try {
            if (matchDateTime != null && !matchDateTime.isEmpty()) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
                Date convertedDate = dateFormat.parse(matchDateTime);
                Date currentDate = Calendar.getInstance().getTime();
                long timeDiff = currentDate.getTime() - convertedDate.getTime();

                // Also true for times in the future
                if (TimeUnit.MILLISECONDS.toMinutes(timeDiff) <= 180) {
                    flag = true;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
