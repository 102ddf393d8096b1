package app.screens;

import java.util.function.IntUnaryOperator;
import java.util.function.IntUnaryOperator;

public final class SecondsToMillis implements IntUnaryOperator {

    @Override
    public final IntUnaryOperator andThen(IntUnaryOperator intUnaryOperator) {
        return IntUnaryOperator.super.andThen(intUnaryOperator);
    }

    @Override
    public final int applyAsInt(int i) {
        return i * 1000;
    }

    @Override
    public final IntUnaryOperator compose(IntUnaryOperator intUnaryOperator) {
        return IntUnaryOperator.super.compose(intUnaryOperator);
    }
}
