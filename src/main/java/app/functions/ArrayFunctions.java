package app.functions;

/**
 * Merged java.util.function.IntFunction (array generator) of the rule merge (ConfirmClickListener2).
 * Kind 6: a String array of the given size. Worked out from that site.
 */
public final class ArrayFunctions implements java.util.function.IntFunction<Object[]> {
    public final int kind;

    public ArrayFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] apply(int size) {
        return new String[size];
    }
}
