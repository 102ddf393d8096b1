package listeners;

/**
 * The merged rx Consumer under the name OverviewFragment imports: app.listeners.ActionConsumer (kind
 * 5: the header page changed, so the pies reload and hasData follows). A
 * delegate.
 */
public final class ActionConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public ActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) throws Exception {
        new app.listeners.ActionConsumer(this.kind, this.target).accept(value);
    }
}
