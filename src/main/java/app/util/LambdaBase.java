package app.util;

import kotlin.jvm.internal.Lambda;

/**
 * The Kotlin lambda base class (kotlin.jvm.internal.Lambda) under the name the app's one-argument
 * lambdas extend.
 */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
