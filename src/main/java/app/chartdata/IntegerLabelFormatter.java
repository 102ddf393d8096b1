package app.chartdata;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Labels the daily bar values of the overview as whole numbers (counts), e.g. 3.0 as "3".
 */
public final class IntegerLabelFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
