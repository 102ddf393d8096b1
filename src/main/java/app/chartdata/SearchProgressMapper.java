/*
 * Function1 that ignores its argument and returns the Float from the supplied Function0;
 * SearchPresenter passes it, with TargetProgressSupplier, to the callback that observes searching.
 */
package app.chartdata;

public final class SearchProgressMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final kotlin.jvm.functions.Function0<Float> progressSupplier;

    public SearchProgressMapper(final kotlin.jvm.functions.Function0<Float> progressSupplier) {
        super(1);
        this.progressSupplier = progressSupplier;
    }

    @Override
    public final Object invoke(final Object o) {
        return (Float)this.progressSupplier.invoke();
    }
}
