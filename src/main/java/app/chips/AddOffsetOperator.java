/*
 * An IntUnaryOperator that adds the offset fixed at construction to its input; andThen and compose
 * use the interface defaults.
 */
package app.chips;

import java.util.function.IntUnaryOperator;
import java.util.function.IntUnaryOperator;

public final class AddOffsetOperator implements IntUnaryOperator {
    public final int offset;

    public AddOffsetOperator(int i) {
        this.offset = i;
    }

    @Override
    public final IntUnaryOperator andThen(IntUnaryOperator operator) {
        return IntUnaryOperator.super.andThen(operator);
    }

    @Override // j$.util.function.IntUnaryOperator
    public final int applyAsInt(int i) {
        // This is plain int addition, so it wraps on overflow: Integer.MAX_VALUE with an offset of
        // 1 gives Integer.MIN_VALUE.
        return i + this.offset;
    }

    @Override
    public final IntUnaryOperator compose(IntUnaryOperator operator) {
        return IntUnaryOperator.super.compose(operator);
    }
}
