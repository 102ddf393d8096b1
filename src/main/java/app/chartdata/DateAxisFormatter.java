/*
 * Formats chart x-axis values, read as local day numbers, into short date labels, and labels only
 * the days whose parity matches today's. Every other day is left blank to thin out the axis.
 */
package app.chartdata;

import android.text.format.DateUtils;
import android.view.View;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.mirotra.base.util.TimeUtil;

public final class DateAxisFormatter extends ValueFormatter {
    public final View view;

    public final long parity;

    public DateAxisFormatter(final View view) {
        // Parity is taken once, when the formatter is built, from today's local day number, so
        // today's column is always labelled even if the formatter outlives midnight.
        this.parity = TimeUtil.getLocalDayNumber(System.currentTimeMillis()) % 2L;
        this.view = view;
    }

    @Override
    public final String getFormattedValue(final float n) {
        // Fractions are truncated. With today = day 19000 (parity 0), values 18998.0 and 19000.0
        // get dates, and 18999.0 gets the empty string.
        final long n2 = (long)n;
        // label only every other day
        if (n2 % 2L == this.parity) {
            return DateUtils.formatDateTime(this.view.getContext(), TimeUtil.toUtcMillisOfDay(n2), 65552);
        }
        return "";
    }
}
