/*
 * Shared Function1 that is true for a Number at or below 0, e.g. 0.0 and -1 true and 5.0 false;
 * SearchPresenter pairs it with collapsed.
 */
package app.chartdata;

public final class ZeroCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public static final ZeroCheck INSTANCE;

    static {
        INSTANCE = new ZeroCheck();
    }

    public ZeroCheck() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        return ((Number)o).floatValue() <= 0.0f;
    }
}
