package view;

import app.notification5.PieChartEntry;
import rxfunctions.RxFunction;

/**
 * java.util.function.Function of the overview's pie builder (a Comparator key). Kind 5 (target the
 * pie's key function): the negated key, so that the apps with the most notifications come first and
 * the ten largest become slices (?: the sort direction is not visible; largest
 * first is what a "top ten and the rest" pie needs).
 */
public final class CapturingFunction implements java.util.function.Function {
    public final int kind;
    public final Object target;

    public CapturingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            return Integer.valueOf(-((Integer) ((RxFunction) this.target).apply((PieChartEntry) obj)).intValue());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
