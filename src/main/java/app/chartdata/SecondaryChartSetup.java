package app.chartdata;

import android.view.View;

import app.binding.ViewActionListener;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Stores and styles the filtered pie chart when its view binds (PieChartSetup does the same for
 * the total pie); styleChart loads the data once both pies are there.
 */
public final class SecondaryChartSetup implements ViewActionListener {
    public final OverviewFragment fragment;

    public SecondaryChartSetup(OverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewAction(View view) {
        this.fragment.pieFiltered = (PieChart) view;
        this.fragment.styleChart(this.fragment.pieFiltered);
    }
}
