package app.chartdata;

import app.notification.PackageListStore;
import app.notification5.NotificationRecord;

import java.util.List;

/**
 * The overview's loading steps, chosen by kind (the first commit's ChartBinder holds the same
 * kinds). As rx Functions: kind 2 turns the cached pie entries into the pair of pie data sets
 * (OverviewFragment.updateSummary), kind 4 turns the daily entries into the bar chart data
 * (OverviewFragment.buildBarChart). As rx Predicates, kinds 1 (the pies) and 3 (the bar chart)
 * keep a loaded record only while its app is not in the excluded apps' list, as the analytics
 * list does (app.callback.ActionDispatcher2 kind 13).
 */
public final class OverviewLoader implements io.reactivex.functions.Function, io.reactivex.functions.Predicate {
    public final OverviewFragment fragment;
    public final int kind;

    public OverviewLoader(OverviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 2:
                return OverviewFragment.updateSummary(this.fragment, (List) value);
            default:
                return OverviewFragment.buildBarChart(this.fragment, (List) value);
        }
    }

    @Override
    public final boolean test(Object value) {
        return !PackageListStore.INSTANCE.containsPackage(this.fragment.context, ((NotificationRecord) value).getEffectiveAppUID());
    }
}
