package app.streams;

import java.util.Arrays;

/**
 * Merged java.util.function.Function of the rule merge (ConfirmClickListener2). Kind 13: an array as
 * a stream (the flatMap of the first keyword list).
 */
public final class FlatMapFunctions implements java.util.function.Function {
    public final int kind;

    public FlatMapFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        return Arrays.stream((Object[]) obj);
    }
}
