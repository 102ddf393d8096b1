package handler;

/**
 * The rx Consumer app.callback.ActionHandler kind 14 (the rules import from a file) ends with,
 * under the name that site uses: app.binding.ActionDispatcher of the same (kind, target); kind 10
 * closes the backup dialog and shows the restore toast.
 */
public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public final app.binding.ActionDispatcher dispatcher;

    public ResultConsumer(int kind, Object target) {
        this.dispatcher = new app.binding.ActionDispatcher(kind, target);
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.dispatcher.accept(obj);
    }
}
