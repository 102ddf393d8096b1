package app.notification5;

import android.text.format.DateUtils;

import app.view.App;

import com.mirotra.nq.R;

import java.util.List;
import java.util.TimeZone;

/**
 * One day of the overview chart: the local day number (days since the epoch), the records of that
 * day and their count, and a line describing it.
 */
public final class CalendarDay {
    public final Object source;
    public final long absDay;
    public final List records;
    public final float count;
    public final String description;

    public CalendarDay(Object source, Long absDay, List records) {
        this.source = source;
        this.absDay = absDay;
        this.records = records;
        this.count = records.size();
        long dayStart = absDay * DateUtils.DAY_IN_MILLIS - TimeZone.getDefault().getOffset(absDay * DateUtils.DAY_IN_MILLIS);
        String date = DateUtils.formatDateTime(App.instance, dayStart, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY);
        this.description = App.instance.getResources().getQuantityString(R.plurals.calendar_day_description, records.size(), date, records.size());
    }
}
