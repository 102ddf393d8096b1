/*
 * java.util.function.Function that casts its input to the stored Class with Class.cast. kind is
 * switched on, but every branch of apply, andThen and compose does the same thing.
 */
package app.chartdata;

import common.Element;
import items.KeyedItem;
import items.SectionItem;
import java.util.function.Function;
import java.util.function.Function;
import list.ListItem;

public final class TypeCastFunction implements Function {
    public final int kind;
    public final Class type;

    public TypeCastFunction(final Class type, final int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Function andThen(final Function function) {
        switch (this.kind) {
            case 0: {
                // Uses the interface defaults: andThen casts first and then applies the given
                // function, and compose applies the given function first.
                return Function.super.andThen(function);
            }
            case 1: {
                return Function.super.andThen(function);
            }
            default: {
                return Function.super.andThen(function);
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            case 0: {
                // Class.cast returns null for null input and throws ClassCastException when o is
                // not an instance of type, e.g. a String cast to Integer.
                return this.type.cast(o);
            }
            case 1: {
                return this.type.cast(o);
            }
            default: {
                return this.type.cast(o);
            }
        }
    }

    @Override
    public final Function compose(final Function function) {
        switch (this.kind) {
            case 0: {
                return Function.super.compose(function);
            }
            case 1: {
                return Function.super.compose(function);
            }
            default: {
                return Function.super.compose(function);
            }
        }
    }
}
