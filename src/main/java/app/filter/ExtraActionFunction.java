package app.filter;

import java.util.function.Function;

/**
 * FilterCard's name for ActionNameExtractor (kind 0: a TriggerButtonAction's actionNames); it
 * forwards to it.
 */
public final class ExtraActionFunction implements Function {
    public final ActionNameExtractor extractor;

    public ExtraActionFunction(int kind) {
        this.extractor = new ActionNameExtractor(kind);
    }

    @Override
    public final Object apply(Object object) {
        return extractor.apply(object);
    }
}
