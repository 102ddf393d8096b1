package app.filter;

import java.util.function.Function;

/**
 * FilterCard's name for ChipMapper (the same three mappings by kind: 0 text to chip, 1 rule to
 * name, other PackageUser to app label); it forwards to it.
 */
public final class CardFunction implements Function {
    public final ChipMapper mapper;

    public CardFunction(FilterCard owner, int kind) {
        this.mapper = new ChipMapper(owner, kind);
    }

    @Override
    public final Object apply(Object object) {
        return mapper.apply(object);
    }
}
