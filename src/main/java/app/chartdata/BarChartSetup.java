package app.chartdata;

import android.view.View;

import app.binding.ViewActionListener;
import app.notify2.NotificationTask;

import com.mirotra.nq.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Configures the bar chart when its view binds, and maps each grouped stream to its
 * NotificationTask result.
 */
public final class BarChartSetup implements ViewActionListener, io.reactivex.functions.Function {

    public final OverviewFragment fragment;

    @Override
    public void onViewAction(View vw) {
        this.fragment.barChart = (BarChart) vw;
        this.fragment.barChart.getDescription().a = false;
        this.fragment.barChart.getLegend().a = false;
        this.fragment.barChart.getXAxis().o = false;
        this.fragment.barChart.getXAxis().A = 2;
        ia.b_2 xAxis = this.fragment.barChart.getXAxis();
        xAxis.d = sa.i_2.c(12.0F);
        this.fragment.barChart.setExtraBottomOffset(4f);
        this.fragment.barChart.getXAxis().e = androidx.core.content.ContextCompat.getColor(this.fragment.context, R.color.typo_primary_text);
        this.fragment.barChart.getXAxis().f = new DateAxisFormatter(vw);
        this.fragment.barChart.getAxisRight().a = false;
        this.fragment.barChart.getAxisLeft().a = false;
        // Scaling is disabled on both axes but touch stays enabled, so taps still reach the
        // value-selected listener.
        this.fragment.barChart.setScaleXEnabled(false);
        this.fragment.barChart.setScaleYEnabled(false);
        this.fragment.barChart.setTouchEnabled(true);
        this.fragment.barChart.setOnChartValueSelectedListener(new DateSelectionCallback(this.fragment));
        // loadData runs last, after the chart and its selection listener are fully set up.
        this.fragment.loadData();
    }

    @Override
    public Object apply(Object t) {
        // The input must be an fe.a_2, or the cast throws ClassCastException.
        io.reactivex.Observable group = (fe.a_2) t;
        io.reactivex.Observable collected = group.toList().toObservable();
        NotificationTask task = new NotificationTask(5, this.fragment, group);
        return new io.reactivex.internal.operators.observable.ObservableMap<>(collected, task).F(io.reactivex.schedulers.Schedulers.io());
    }

    public BarChartSetup(OverviewFragment context) {
        this.fragment = context;
    }

}
