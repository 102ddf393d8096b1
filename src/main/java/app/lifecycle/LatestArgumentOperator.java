/*
 * Reduces two LifecycleEvent values by returning the second, so folding a stream with it leaves
 * the most recent event.
 */
package app.lifecycle;

import java.util.function.BiFunction;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class LatestArgumentOperator implements BinaryOperator {
    @Override
    public final BiFunction andThen(Function function) {
        return BinaryOperator.super.andThen(function);
    }

    // Keeps the later of the two events.
    @Override
    public final Object apply(Object obj, Object obj2) {
        // The cast still rejects a first argument that is not a LifecycleEvent; a null passes.
        LifecycleEvent previous = (LifecycleEvent) obj;
        return (LifecycleEvent) obj2;
    }
}
