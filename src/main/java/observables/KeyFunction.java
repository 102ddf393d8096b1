package observables;

import app.notification5.PieChartEntry;
import rxfunctions.RxFunction;

/**
 * Key function of the overview's pies (OverviewFragment.updateSummary). Kind 1: the total pie is
 * keyed by the app's notification count (android.support.v4.media.c_2 keys the filtered pie by the
 * filtered count).
 */
public final class KeyFunction implements RxFunction<PieChartEntry, Integer> {
    public final int kind;

    public KeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Integer apply(PieChartEntry entry) {
        return entry.count;
    }
}
