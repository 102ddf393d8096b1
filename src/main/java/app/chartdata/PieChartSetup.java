/*
 * Binds and fills the overview fragment's two pie charts: onViewAction stores and styles the total
 * chart, and accept sets one PieData on each chart and redraws both.
 */
package app.chartdata;

import android.view.View;

import app.binding.ViewActionListener;

import com.github.mikephil.charting.charts.PieChart;

public final class PieChartSetup implements ViewActionListener, java.util.function.BiConsumer {

    public final OverviewFragment fragment;

    @Override
    public void accept(Object totalData, Object filteredData) {
        // Both pieTotal and pieFiltered must already have been bound by their view actions before
        // accept runs.
        this.fragment.pieTotal.setData((com.github.mikephil.charting.data.PieData) totalData);
        this.fragment.pieFiltered.setData((com.github.mikephil.charting.data.PieData) filteredData);
        this.fragment.pieTotal.invalidate();
        this.fragment.pieFiltered.invalidate();
    }

    @Override
    public void onViewAction(View vw) {
        this.fragment.pieTotal = (PieChart) vw;
        this.fragment.styleChart(this.fragment.pieTotal);
    }

    public PieChartSetup(OverviewFragment context) {
        this.fragment = context;
    }
}
