package app.functions;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin predicate as an rx Predicate (app.util.StreamUtils.toFilter).
 */
public final class CallbackLambda implements Predicate<Object> {
    public final Function1<Object, Boolean> function;

    public CallbackLambda(Function1<Object, Boolean> function) {
        this.function = function;
    }

    @Override
    public boolean test(Object value) {
        return function.invoke(value);
    }
}
