package rx;

/**
 * The merged rx Consumer under the name MainPresenter imports: app.callback.ActionDispatcher (kind
 * 9: the analytics title follows selectedCount, overview or today's date). A
 * delegate.
 */
public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        new app.callback.ActionDispatcher(this.kind, this.target).accept(value);
    }
}
