package app.util;

import app.functions.CallbackLambda;
import app.functions.SourceLambda;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin functions as rx operators' functions (app.binding2.MappingFunction kind 4).
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static CallbackLambda toFilter(Function1 predicate) {
        return new CallbackLambda(predicate);
    }

    public static SourceLambda toMapper(Function1 mapper) {
        return new SourceLambda(mapper);
    }
}
