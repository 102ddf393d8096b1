/*
 * Consumer for the overview fragment. Kind 0 puts received BarData on the bar chart and redraws
 * it; every other kind clears the highlight on whichever pie charts are bound.
 */
package app.chartdata;

public final class ChartDataConsumer implements io.reactivex.functions.Consumer {

    public final OverviewFragment fragment;
    public final int kind;

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 0: {
                // invalidate is needed for the new data to be drawn; barChart must already be set
                // by BarChartSetup.
                this.fragment.barChart.setData((com.github.mikephil.charting.data.BarData) value);
                this.fragment.barChart.invalidate();
                return;
            }
            default: {
                OverviewFragment selfFrag = (OverviewFragment) value;
                // Each pie chart is checked for null because it may not have been bound by its
                // view action yet.
                if (this.fragment.pieTotal != null) {
                    this.fragment.pieTotal.highlightValue(null);
                }
                if (this.fragment.pieFiltered != null) {
                    this.fragment.pieFiltered.highlightValue(null);
                }
            }
        }
    }

    public ChartDataConsumer(OverviewFragment context, int value) {
        this.kind = value;
        this.fragment = context;
    }
}
