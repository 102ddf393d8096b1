package app.chart;

/**
 * Holder of the bar chart's static state as app.chartdata.FunctionAdapter (kind 5) reads it: the
 * read is R8's class-initialisation residue, its value is not used.
 */
public final class HourlyBarChartHelper {
    public static int hourCount;

    private HourlyBarChartHelper() {
    }
}
