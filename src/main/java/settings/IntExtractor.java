package settings;

import app.notification5.PieChartEntry;

/**
 * java.util.function.ToIntFunction of the overview's summary (OverviewFragment.updateSummary). Kind
 * 1: an app's notification count, summed into the total (app.binding.IntMapper kind 1 gives the
 * filtered count).
 */
public final class IntExtractor implements java.util.function.ToIntFunction {
    public final int kind;

    public IntExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object obj) {
        return ((PieChartEntry) obj).count;
    }
}
