/*
 * Converts one value per call, and kind chooses how: kind 0 reads the actionNames of a
 * Rule.TriggerButtonAction, and any other kind unwraps an Optional into a Rule. andThen and
 * compose keep the interface defaults for every kind.
 */
package app.filter;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Function;

import app.notification5.Rule;

public final class ActionNameExtractor implements Function {

    public final int kind;

    public ActionNameExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        switch (kind) {
            case 0:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0: {
                return ((Rule.TriggerButtonAction) object).actionNames;
            }
            default: {
                // Optional.get() throws NoSuchElementException when the Optional is empty, so only
                // present values may be passed; an input that is not an Optional fails the cast.
                return (Rule) ((Optional) object).get();
            }
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (kind) {
            case 0:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
