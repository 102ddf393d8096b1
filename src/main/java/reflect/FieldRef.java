/*
 * Wraps a Field for typed reads and for building a setter bound to one target.
 */
package reflect;

import android.app.Notification;

import java.lang.reflect.Field;

public final class FieldRef<C, T> {
    public final Field field;

    public FieldRef(final Field field) {
        this.field = field;
    }

    public final T get(final C target) {
        try {
            return (T) this.field.get(target);
        } catch (IllegalAccessException ignored) {
            return null;
        }
    }

    public final Setter toSetter(final Object target) {
        // The target is cast to Notification, so any other object throws ClassCastException.
        return new FieldSetter(this.field, (Notification) target);
    }
}
