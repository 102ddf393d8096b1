/*
 * A BinaryOperator for stream reduce. Kind 0 keeps whichever Pair has the larger Integer second,
 * and any other kind adds two Integers.
 */
package app.view;

import android.util.Pair;

import java.util.function.BiFunction;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class ReducerOp implements BinaryOperator {
    public final int kind;

    public ReducerOp(int kind) {
        this.kind = kind;
    }

    @Override
    public final BiFunction andThen(Function function) {
        return BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) obj;
                Pair pair2 = (Pair) obj2;
                // Strict > keeps the right-hand pair on a tie, so (0,5) against (1,5) yields
                // (1,5). A null second throws on unboxing.
                return ((Integer) pair.second).intValue() > ((Integer) pair2.second).intValue() ? pair : pair2;
            default:
                // Plain int addition, so a sum beyond Integer.MAX_VALUE wraps around to a negative
                // value.
                return Integer.valueOf(((Integer) obj).intValue() + ((Integer) obj2).intValue());
        }
    }
}
