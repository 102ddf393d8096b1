package ui;

import android.util.Pair;

/**
 * rx Consumer of the overview's pies. Kind 3 (target a java.util.function.BiConsumer, the pies'
 * PieChartSetup): hands the pair of pie data (total, filtered) that OverviewFragment.updateSummary
 * built to the target.
 */
public final class ChartConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public ChartConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Pair pair = (Pair) value;
        ((java.util.function.BiConsumer) this.target).accept(pair.first, pair.second);
    }
}
