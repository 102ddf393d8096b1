package app.filter;

import java.util.function.Function;

/**
 * FilterCard's name for FilterLabelMapper (0 PackageUser to app chip, 1 action to its hint label,
 * other a name in a string resource); it forwards to it.
 */
public final class CardLabelFunction implements Function {
    public final FilterLabelMapper mapper;

    public CardLabelFunction(FilterCard owner, int kind) {
        this.mapper = new FilterLabelMapper(owner, kind);
    }

    @Override
    public final Object apply(Object object) {
        return mapper.apply(object);
    }
}
