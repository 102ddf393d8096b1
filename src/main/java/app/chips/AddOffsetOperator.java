package app.chips;

import j$.util.function.IntUnaryOperator;
import j$.util.function.IntUnaryOperator$_CC;

public final class AddOffsetOperator implements IntUnaryOperator {
    public final int offset;

    public AddOffsetOperator(int i) {
        this.offset = i;
    }

    @Override
    public final IntUnaryOperator andThen(IntUnaryOperator operator) {
        return IntUnaryOperator$_CC.$default$andThen(this, operator);
    }

    @Override // j$.util.function.IntUnaryOperator
    public final int applyAsInt(int i) {
        return i + this.offset;
    }

    @Override
    public final IntUnaryOperator compose(IntUnaryOperator operator) {
        return IntUnaryOperator$_CC.$default$compose(this, operator);
    }
}
