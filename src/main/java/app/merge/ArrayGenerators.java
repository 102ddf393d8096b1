package app.merge;

import app.pkg.PackageUser;

/**
 * Merged java.util.function.IntFunction (array generator) of the rule merge (ConfirmClickListener2).
 * Kind 0: a PackageUser array (the merged apps); kind 1: a String array.
 */
public final class ArrayGenerators implements java.util.function.IntFunction<Object[]> {
    public final int kind;

    public ArrayGenerators(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] apply(int size) {
        return this.kind == 0 ? new PackageUser[size] : new String[size];
    }
}
