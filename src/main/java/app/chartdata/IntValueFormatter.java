/*
 * Chart value formatter that prints a float truncated toward zero, e.g. 3.9 as "3" and -2.7 as
 * "-2".
 */
package app.chartdata;

public final class IntValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    @Override
    public final String getFormattedValue(final float f) {
        return String.valueOf((int) f);
    }
}
