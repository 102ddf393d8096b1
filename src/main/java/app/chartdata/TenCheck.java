/*
 * Shared Function1 that is true for a Number of at least 10, e.g. 10.0 true and 5.0 false;
 * SearchPresenter pairs it with fullyOpen.
 */
package app.chartdata;

public final class TenCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public static final TenCheck INSTANCE;

    static {
        INSTANCE = new TenCheck();
    }

    public TenCheck() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        return ((Number)o).floatValue() >= 10.0f;
    }
}
