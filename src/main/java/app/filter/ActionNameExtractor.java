package app.filter;

import j$.util.Optional;
import j$.util.function.Function;
import j$.util.function.Function$_CC;

import app.notification5.Rule;

/**
 * kind 0 reads actionNames from a TriggerButtonAction; any other kind unwraps an Optional into its
 * Rule.
 */
public final class ActionNameExtractor implements Function {

    public final int kind;

    public ActionNameExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        switch (kind) {
            case 0:
                return Function$_CC.$default$andThen(this, function);
            default:
                return Function$_CC.$default$andThen(this, function);
        }
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0: {
                return ((Rule.TriggerButtonAction) object).actionNames;
            }
            default: {
                // get() throws NoSuchElementException on an empty Optional, so empty values must
                // be filtered out before this runs.
                return (Rule) ((Optional) object).get();
            }
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (kind) {
            case 0:
                return Function$_CC.$default$compose(this, function);
            default:
                return Function$_CC.$default$compose(this, function);
        }
    }
}
