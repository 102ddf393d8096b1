package com.mirotra.base.util;

/**
 * Callers' other name for TimeUtil's day arithmetic (SnoozeTimes). A delegate:
 * millisOfDay(ms) = TimeUtil.getMillisOfDay(ms), the local time of day in milliseconds.
 */
public final class DateUtil {

    public static int millisOfDay(long utcMs) {
        return TimeUtil.getMillisOfDay(utcMs);
    }
}
