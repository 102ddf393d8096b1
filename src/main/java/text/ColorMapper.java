package text;

import app.notify2.MappingFunction;

/**
 * java.util.function.Function of the overview's pie colours under the name OverviewFragment
 * imports: app.notify2.MappingFunction (kind 27: a PieChartEntry's primary colour).
 * as a delegate.
 */
public final class ColorMapper implements java.util.function.Function {
    public final int kind;

    public ColorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return new MappingFunction(this.kind).apply(obj);
    }
}
