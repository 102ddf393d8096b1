/*
 * Finds a declared field by name on the target class and makes it accessible. The constructor sets
 * modifiers to 0, so only non-static fields are accepted and the extra modifier test never
 * applies. The MissingClass marker, an absent name or a static field all give null.
 */
package reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class FieldLookup<C> {

    public final String name;
    public final int modifiers;
    public final Class<C> targetClass;


    public FieldLookup(final Class<C> targetClass, final String name) {
        this.targetClass = targetClass;
        this.name = name;
        this.modifiers = 0;
    }

    public final <T> Field findField(final Class<T> type) {
        if (this.targetClass == MissingClass.class) return null;
        Field field = null;
        notMatch:
        {
            Field declared;
            try {
                // getDeclaredField sees only fields declared on this class, not inherited ones.
                declared = this.targetClass.getDeclaredField(name);
            } catch (NoSuchFieldException ex) {
                new ReflectException(ex);
                break notMatch;
            }
            if (Modifier.isStatic(this.modifiers) != Modifier.isStatic(declared.getModifiers())) {
                new ReflectException(declared + (Modifier.isStatic(modifiers) ? " is not static" : " is static"));
                break notMatch;
            }
            if (modifiers > 0 && (declared.getModifiers() & modifiers) != modifiers) {
                //'modifiers' Constants in Modifier
                new ReflectException(declared + " does not match modifiers: " + this.modifiers);
                break notMatch; // Not a match
            }
            // Access is opened before returning so callers can read and write private fields.
            if (!declared.isAccessible()) {
                declared.setAccessible(true);
            }
            field = declared;
        }
        if (type != null && field != null && !type.isAssignableFrom(field.getType())) {
            new ReflectException(new ClassCastException(field + " is not of type " + type));
        }
        return field;
    }


}
