/*
 * Helper for the overview fragment that takes three roles, picked by interface and kind. As a view
 * action it stores the filtered pie chart and styles it. As a predicate it keeps only notification
 * records whose effective app UID is not in the package list store. As a function it passes a list
 * to updateSummary for kind 2, and to buildBarChart for any other kind.
 */
package app.chartdata;

import android.view.View;

import app.binding.ViewActionListener;
import app.notification.PackageListStore;
import app.notification5.NotificationRecord;

import com.github.mikephil.charting.charts.PieChart;

import java.util.List;

public final class ChartBinder implements ViewActionListener, io.reactivex.functions.Predicate, io.reactivex.functions.Function {

    public final OverviewFragment fragment;
    public final int kind;

    @Override
    public void onViewAction(View vw) {
        // Stored before styling because PieChartSetup and ChartDataConsumer read pieFiltered
        // later.
        this.fragment.pieFiltered = (PieChart) vw;
        this.fragment.styleChart(this.fragment.pieFiltered);
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {
            case 1: {
                // A record passes, returning true, only when containsPackage reports false for its
                // UID; the value must be a NotificationRecord.
                return !PackageListStore.INSTANCE.containsPackage(this.fragment.context, ((NotificationRecord) obj).getEffectiveAppUID());
            }
            default: {
                return !PackageListStore.INSTANCE.containsPackage(this.fragment.context, ((NotificationRecord) obj).getEffectiveAppUID());
            }
        }
    }

    @Override
    public Object apply(Object t) {
        switch (this.kind) {
            case 2: {
                return OverviewFragment.updateSummary(this.fragment, (List) t);
            }
            default: {
                return OverviewFragment.buildBarChart(this.fragment, (List) t);
            }
        }
    }

    public ChartBinder(OverviewFragment context, int value) {
        this.kind = value;
        this.fragment = context;
    }
}
