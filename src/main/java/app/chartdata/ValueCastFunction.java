/*
 * Rx Function that checks its input's type by kind, Integer for 0 and ItemData otherwise, and
 * returns it unchanged as an Object.
 */
package app.chartdata;

import model.ItemData;

public final class ValueCastFunction implements io.reactivex.functions.Function {
    public final int kind;

    public ValueCastFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        Object value;
        switch (this.kind) {
            case 0: {
                // A value of the wrong type throws ClassCastException, which Rx turns into an
                // error that ends the stream.
                value = (Integer)o;
                break;
            }
            default: {
                value = (ItemData)o;
                break;
            }
        }
        return Object.class.cast(value);
    }
}
