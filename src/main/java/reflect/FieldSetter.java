/*
 * Writes a string into one field of a Notification target. An IllegalAccessException is swallowed,
 * so a failed write leaves the field unchanged without notice.
 */
package reflect;

import android.app.Notification;

import java.lang.reflect.Field;

public final class FieldSetter<T> implements Setter<T> {
    public final Object target;
    public final Field field;

    public FieldSetter(final Field field, final Notification s) {
        this.field = field;
        this.target = s;
    }

    public final void set(final String value) {
        try {
            this.field.set(this.target, value);
        } catch (IllegalAccessException ignored) {
        }
    }
}
