package app.screens;

import j$.util.function.IntUnaryOperator;
import j$.util.function.IntUnaryOperator$_CC;

public final class SecondsToMillis implements IntUnaryOperator {

    @Override
    public final IntUnaryOperator andThen(IntUnaryOperator intUnaryOperator) {
        return IntUnaryOperator$_CC.$default$andThen(this, intUnaryOperator);
    }

    @Override
    public final int applyAsInt(int i) {
        return i * 1000;
    }

    @Override
    public final IntUnaryOperator compose(IntUnaryOperator intUnaryOperator) {
        return IntUnaryOperator$_CC.$default$compose(this, intUnaryOperator);
    }
}
