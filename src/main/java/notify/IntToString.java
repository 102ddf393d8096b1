package notify;

import app.util.k_2;

import ze.l_2;

public final class IntToString extends k_2 implements l_2 {
    public static final IntToString INSTANCE = new IntToString();

    public IntToString() {
        super(1);
    }

    /**
     * Truncates any Number to int first; e.g. 3.9 becomes "3".
     */
    @Override
    public final Object x(final Object o) {
        return String.valueOf(((Number) o).intValue());
    }

}
