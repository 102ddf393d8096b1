package app.merge;

/**
 * Merged java.util.function.IntFunction (array generator) of the rule merge (ConfirmClickListener2).
 * Kind 0: a String array of the given size.
 */
public final class StringArrayGenerators implements java.util.function.IntFunction<Object[]> {
    public final int kind;

    public StringArrayGenerators(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] apply(int size) {
        return new String[size];
    }
}
