/*
 * Sets up the overview fragment's bar chart and turns grouped records into per-day values.
 * onViewAction stores the view in fragment.barChart and strips description, legend, grid lines,
 * both Y axes and scaling. It styles the X axis with date labels and adds a selection callback.
 * Only then does it call loadData, so data always arrives on a configured chart. apply collects
 * each group into one list and builds a CalendarDay from the group's Long key and that list, on
 * the io scheduler.
 */
package app.chartdata;

import android.view.View;

import app.binding.ViewActionListener;

import com.mirotra.nq.R;
import com.github.mikephil.charting.charts.BarChart;

public final class BarChartSetup implements ViewActionListener, io.reactivex.functions.Function {

    public final OverviewFragment fragment;

    @Override
    public void onViewAction(View vw) {
        // The field must be set before loadData, because ChartDataConsumer kind 0 later calls
        // setData on fragment.barChart.
        this.fragment.barChart = (BarChart) vw;
        this.fragment.barChart.getDescription().enabled = false;
        this.fragment.barChart.getLegend().enabled = false;
        this.fragment.barChart.getXAxis().drawGridLines = false;
        this.fragment.barChart.getXAxis().position = 2;
        app.chart.XAxis xAxis = this.fragment.barChart.getXAxis();
        // The size is given in dp and converted to pixels, e.g. 12 dp becomes 24 px on a screen
        // with density 2.
        xAxis.textSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(12.0F);
        this.fragment.barChart.setExtraBottomOffset(4f);
        this.fragment.barChart.getXAxis().textColor = androidx.core.content.ContextCompat.getColor(this.fragment.context, R.color.typo_primary_text);
        this.fragment.barChart.getXAxis().valueFormatter = new DateAxisFormatter(vw);
        this.fragment.barChart.getAxisRight().enabled = false;
        this.fragment.barChart.getAxisLeft().enabled = false;
        this.fragment.barChart.setScaleXEnabled(false);
        this.fragment.barChart.setScaleYEnabled(false);
        this.fragment.barChart.setTouchEnabled(true);
        this.fragment.barChart.setOnChartValueSelectedListener(new DateSelectionCallback(this.fragment));
        this.fragment.loadData();
    }

    @Override
    public Object apply(Object t) {
        io.reactivex.Observable group = (io.reactivex.observables.GroupedObservable) t;
        // toList emits the group's records as one list only when that group completes, so each
        // group yields exactly one CalendarDay.
        io.reactivex.Observable collected = group.toList().toObservable();
        io.reactivex.functions.Function task = records -> new app.notification5.CalendarDay(this.fragment, (Long) ((io.reactivex.observables.GroupedObservable) group).getKey(), (java.util.List) records);
        // subscribeOn moves collecting and mapping of each group onto the io scheduler.
        return new io.reactivex.internal.operators.observable.ObservableMap<>(collected, task).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public BarChartSetup(OverviewFragment context) {
        this.fragment = context;
    }

}
