/*
 * A shared one-argument Kotlin function that ignores its argument and returns Unit, used where a
 * reply needs no handling.
 */
package app.notification4;

public final class IgnoreResult extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreResult INSTANCE = new IgnoreResult();

    public IgnoreResult() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return kotlin.Unit.INSTANCE;
    }
}
