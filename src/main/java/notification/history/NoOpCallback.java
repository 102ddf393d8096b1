package notification.history;

/**
 * Stateless, so the shared INSTANCE serves every caller. The Boolean it receives is discarded.
 */
public final class NoOpCallback extends af.k_2 implements ze.l_2 {
    public final static NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);

    }

    @Override
    public final Object x(Object ignored) {
        Boolean value = (Boolean) ignored;

        return oe.l_2.a;
    }
}
