/*
 * Shared Function1 that reports whether a Number is above zero, e.g. 5.0 gives true and 0.0 false;
 * SearchPresenter pairs it with open.
 */
package app.chartdata;

public final class PositiveCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public static final PositiveCheck INSTANCE;

    static {
        INSTANCE = new PositiveCheck();
    }

    public PositiveCheck() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        return ((Number)o).floatValue() > 0.0f;
    }
}
