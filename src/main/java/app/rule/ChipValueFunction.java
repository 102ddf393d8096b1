package app.rule;

import app.chips.ListItem;

import java.util.function.Function;

/**
 * Gives a chip's value (its ListItem model); TextConditionPage.ChipBridge maps its chips through it
 * (kinds 1 and 2) before casting the values to String.
 */
public final class ChipValueFunction implements Function<Object, Object> {
    public final int kind;

    public ChipValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            default:
                return ((ListItem) obj).model;
        }
    }
}
