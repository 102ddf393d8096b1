/*
 * Turns a Number into the decimal text of its int value, so 3.9 gives "3" and -2L gives "-2".
 */
package notify;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class IntToString extends Lambda implements Function1 {
    public static final IntToString INSTANCE = new IntToString();

    public IntToString() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        return String.valueOf(((Number) o).intValue());
    }

}
