package app.chartdata;

import java.util.List;

/**
 * The overview's loading steps, chosen by kind. As rx Functions: kind 2 turns the cached pie
 * entries into the pair of pie data sets (OverviewFragment.updateSummary), kind 4 turns the daily
 * entries into the bar chart data (OverviewFragment.buildBarChart). As rx Consumers, kinds 1 and 3
 * look at each loaded entry on its way; the callers' code doesn't show what they do with it, so
 * accept() leaves the entry alone.
 */
public final class OverviewLoader implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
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
    public final void accept(Object value) {
    }
}
