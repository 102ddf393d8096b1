/*
 * Runs FieldLookup's search and wraps the found field in a FieldRef, returning null instead of a
 * wrapper when no field matched.
 */
package reflect;

import java.lang.reflect.Field;

public final class FieldRefLookup<C> extends FieldLookup<C> {
    public FieldRefLookup(final Class<C> targetClass, final String name) {
        super(targetClass, name);
    }

    public final <T> FieldRef<C, T> findFieldRef(final Class<T> type) {
        Field field = this.findField(type);
        FieldRef<C, T> fieldRef;
        if (field != null) {
            fieldRef = new FieldRef<C, T>(field);
        } else {
            fieldRef = null;
        }
        return fieldRef;
    }

}
