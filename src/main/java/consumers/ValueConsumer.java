package consumers;

/**
 * The merged rx Consumer under the name MainPresenter imports: app.binding.ActionDispatcher (kind 9:
 * the analytics subtitle follows the sort mode in filterCount). A delegate.
 */
public final class ValueConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object target;

    public ValueConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) throws Exception {
        new app.binding.ActionDispatcher(this.kind, this.target).accept(value);
    }
}
