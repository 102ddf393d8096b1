/*
 * Writes each received int into the page's rangeStart without refreshing labels, so the caller
 * must call refreshLabels afterwards.
 */
package app.rule;

import java.util.function.IntConsumer;

public final class RangeStartConsumer implements IntConsumer {
    public final TimeRangePage timePage;

    public RangeStartConsumer(TimeRangePage timeRangePage) {
        this.timePage = timeRangePage;
    }

    @Override
    public final void accept(int i) {
        this.timePage.rangeStart = i;
    }
}
