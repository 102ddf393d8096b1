/*
 * Converts between UTC milliseconds, local day numbers and millis since local midnight, and
 * formats clock strings with two-digit fields. All offset math uses the zone's raw offset only, so
 * daylight-saving shifts are ignored. getHourOfDay and getMinuteOfHour take millis since local
 * midnight as an int, which formatTimeOfDay passes in.
 */
package com.mirotra.base.util;

import android.app.Activity;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.mirotra.nq.R;

import java.util.Calendar;
import java.util.TimeZone;

public final class TimeUtil {
  /**
   * Every formatTime call mutates this shared calendar, leaving it at the last formatted time.
   */
  public static final Calendar CALENDAR = Calendar.getInstance();

  public static String formatTime(long timeMs) {
    // Uses the calendar's default time zone, so 9:05 local becomes "09:05".
    CALENDAR.setTimeInMillis(timeMs);

    String hour = String.valueOf(CALENDAR.get(Calendar.HOUR_OF_DAY));
    if (hour.length() == 1) {
      hour = "0" + hour;
    }

    String minute = String.valueOf(CALENDAR.get(Calendar.MINUTE));
    if (minute.length() == 1) {
      minute = "0" + minute;
    }

    String time = hour + ":" + minute;
    return time;
  }

  public static String formatTimeOfDay(Activity context, int timeMs) {
    int hour = TimeUtil.getHourOfDay(timeMs);

    String suffix = (hour < 12)
        ? context.getString(R.string.suffix_am)
        : context.getString(R.string.suffix_pm);

    // Hour 12 stays 12 and 0 stays 0, so 13:30 shows "01:30 PM", 00:30 shows "00:30 AM", and exact
    // midnight returns "00:00" without a suffix.
    if (hour != 12) {
      hour = hour % 12;
    }

    String hourStr = String.valueOf(hour);
    if (hourStr.length() == 1) {
      hourStr = "0" + hourStr;
    }

    String minute = String.valueOf(TimeUtil.getMinuteOfHour(timeMs));
    if (minute.length() == 1) {
      minute = "0" + minute;
    }

    String time = hourStr + ":" + minute;
    if (TextUtils.equals(time, "00:00")) {
      return time;
    }
    return time + " " + suffix;
  }

  public static String formatDateTime(Activity context, long timeMs) {
    final int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME;
    return DateUtils.formatDateTime(context, timeMs, flags);
  }

  /** The name the billing code gives getLocalDayNumber. */
  public static long dayOf(long utcMs) {
    return getLocalDayNumber(utcMs);
  }

  public static long getLocalDayNumber(long utcMs) {
    final int offset = TimeZone.getDefault().getRawOffset();
    // With a +2 h raw offset, 81,000,000 ms UTC (22:30) plus 7,200,000 is 88,200,000, and dividing
    // by 86,400,000 gives local day 1. Integer division truncates toward zero, so instants before
    // local 1970 round up.
    return (utcMs + offset) / DateUtils.DAY_IN_MILLIS;
  }

  public static int getHourOfDay(int localMs) {
    // This expects millis since local midnight, so 5,400,000 gives hour 1.
    return (int) (localMs / DateUtils.HOUR_IN_MILLIS);
  }

  public static int getMinuteOfHour(int localMs) {
    int hourMs = getHourOfDay(localMs);
    // Whole hours are subtracted before dividing by 60,000: 5,400,000 minus 3,600,000 leaves
    // 1,800,000, which is minute 30.
    return (int) ((localMs - hourMs * DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS);
  }

  public static int getMillisOfDay(long utcMs) {
    final int offset = TimeZone.getDefault().getRawOffset();
    // The remainder stays below 86,400,000 and so fits an int, but times before local 1970 give a
    // negative remainder.
    return (int) ((utcMs + offset) % DateUtils.DAY_IN_MILLIS);
  }

  public static long toUtcMillisOfDay(long localDayNumber) {
    final int offset = TimeZone.getDefault().getRawOffset();
    // Returns local midnight of the day as a UTC instant, so day 1 with a +2 h offset gives
    // 79,200,000.
    return localDayNumber * DateUtils.DAY_IN_MILLIS - offset;
  }

  /** The name the timeline labels give toUtcMillisOfTwoHours. */
  public static long hourToMillis(long localHalfDayNumber) {
    return toUtcMillisOfTwoHours(localHalfDayNumber);
  }

  public static long toUtcMillisOfTwoHours(long localHalfDayNumber) {
    final int offset = TimeZone.getDefault().getRawOffset();
    // The argument counts two-hour steps from local epoch midnight, so 3 gives 21,600,000 ms
    // (06:00) minus the offset.
    return localHalfDayNumber * 2L * DateUtils.HOUR_IN_MILLIS - offset;
  }

  /** MainPresenter's name for getLocalDayNumber (its todayTimestamp holds a local day number, which toUtcMillisOfDay turns back into millis). */
  public static long startOfDay(long utcMs) {
    return getLocalDayNumber(utcMs);
  }
}
