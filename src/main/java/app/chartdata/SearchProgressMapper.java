package app.chartdata;

public final class SearchProgressMapper extends af.k_2 implements ze.l_2
{
    public final ze.a_2<Float> progressSupplier;

    public SearchProgressMapper(final ze.a_2<Float> progressSupplier) {
        super(1);
        this.progressSupplier = progressSupplier;
    }

    @Override
    public final Object x(final Object o) {
        // Ignores the changed value and returns the supplier's current target progress.
        return (Float)this.progressSupplier.n();
    }
}
