/*
 * Shared one-argument callback that casts its argument to Boolean, does nothing else and returns
 * Unit. The single INSTANCE serves every caller.
 */
package notification.history;

public final class NoOpCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final static NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);

    }

    @Override
    public final Object invoke(Object ignored) {
        Boolean value = (Boolean) ignored;

        return kotlin.Unit.INSTANCE;
    }
}
