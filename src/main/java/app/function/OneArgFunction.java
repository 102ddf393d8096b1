package app.function;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument Kotlin lambda whose body the app's classes write as call(Object): invoke calls it.
 */
public interface OneArgFunction<P, R> extends Function1<P, R> {
    R call(P p);

    @Override
    default R invoke(P p) {
        return call(p);
    }
}
