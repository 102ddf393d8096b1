package app.work;

import app.notification5.Rule;

/**
 * Merged java.util.function.IntFunction (array generator). Kind 3 (ConfirmClickListener2): a
 * Rule.Action array of the given size.
 */
public final class ActionArrayGenerators implements java.util.function.IntFunction<Object[]> {
    public final int kind;

    public ActionArrayGenerators(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] apply(int size) {
        return new Rule.Action[size];
    }
}
