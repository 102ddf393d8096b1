/*
 * An IntUnaryOperator that ignores its input and always returns the value fixed at construction,
 * with the default andThen and compose.
 */
package app.chips;

import java.util.function.IntUnaryOperator;
import java.util.function.IntUnaryOperator;

public final class ConstantIntOperator implements IntUnaryOperator {
    public final int value;

    public ConstantIntOperator(int i) {
        this.value = i;
    }

    @Override
    public final IntUnaryOperator andThen(IntUnaryOperator operator) {
        return IntUnaryOperator.super.andThen(operator);
    }

    @Override // j$.util.function.IntUnaryOperator
    public final int applyAsInt(int i) {
        // applyAsInt(5) and applyAsInt(-1) both give the stored value.
        return value;
    }

    @Override
    public final IntUnaryOperator compose(IntUnaryOperator operator) {
        return IntUnaryOperator.super.compose(operator);
    }
}
