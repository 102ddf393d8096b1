package app.notification4;

/**
 * Shared stateless callback that discards the result of a cross-process call.
 */
public final class IgnoreResult extends af.k_2 implements ze.l_2 {
    public static final IgnoreResult INSTANCE = new IgnoreResult();

    public IgnoreResult() {
        super(1);
    }

    @Override
    public final Object x(Object obj) {
        return oe.l_2.a;
    }
}
