/*
 * Writes each received int into the page's rangeEnd without refreshing labels, so the caller must
 * call refreshLabels afterwards.
 */
package app.rule;

import java.util.function.IntConsumer;

public final class RangeEndConsumer implements IntConsumer {
    public final TimeRangePage timePage;

    public RangeEndConsumer(TimeRangePage timeRangePage) {
        this.timePage = timeRangePage;
    }

    @Override
    public final void accept(int i) {
        this.timePage.rangeEnd = i;
    }
}
