package app.functions;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function as an rx Function (app.util.StreamUtils.toMapper).
 */
public final class SourceLambda implements Function<Object, Object> {
    public final Function1<Object, Object> function;

    public SourceLambda(Function1<Object, Object> function) {
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        return function.invoke(value);
    }
}
