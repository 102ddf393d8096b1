/*
 * Plays two roles. As a Predicate it keeps values that are instances of the class. As a Function
 * it deserializes a String input into that class through JsonSerializer, and a non-String input
 * fails the cast.
 */
package app.events;

import com.mirotra.base.util.JsonSerializer;

public final class InstanceMapper implements io.reactivex.functions.Predicate, io.reactivex.functions.Function {

    public final Class type;

    public InstanceMapper(Class type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object input) {
        return type.isInstance(input);
    }

    @Override
    public final Object apply(Object source) {
        return JsonSerializer.deserialize(type, (String) source);
    }
}
