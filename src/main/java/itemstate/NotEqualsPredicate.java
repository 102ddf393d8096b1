package itemstate;

import app.util.Lambda;

import functions.SingleArgFunction;

public final class NotEqualsPredicate extends Lambda implements SingleArgFunction {
    public final int value;

    public NotEqualsPredicate(int i) {
        super(1);
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // True unless obj equals value: with value 0, input 2 gives true, 0 false.
        return Boolean.valueOf(((Number) obj).intValue() != this.value);
    }
}
