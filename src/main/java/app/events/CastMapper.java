/*
 * Maps each stream element to the configured class by a checked cast, so an element of the wrong
 * type fails with ClassCastException.
 */
package app.events;

import app.notification5.Rule;

public final class CastMapper implements io.reactivex.functions.Function {

    public final Class type;
    public final int mode;

    public CastMapper(Class type, int mode) {
        this.type = type;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object source) {

        // Mode 0 casts the input directly; every other mode first casts it to Rule and then to the
        // target type.
        switch (mode) {
            case 0:
                return type.cast(source);
        }
        source = (Rule) source;
        return type.cast(source);
    }
}
