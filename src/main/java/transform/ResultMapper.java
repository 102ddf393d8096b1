package transform;

/**
 * An rx Function step of app.callback.ActionHandler kind 14 (the rules import), under the name
 * that site uses: app.branovel.ActionDispatcher of the same (kind, target); kind 16 restores the
 * imported backup on the BackupScreen and answers TRUE.
 */
public final class ResultMapper implements io.reactivex.functions.Function {
    public final app.branovel.ActionDispatcher dispatcher;

    public ResultMapper(int kind, Object target) {
        this.dispatcher = new app.branovel.ActionDispatcher(kind, target);
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return this.dispatcher.apply(obj);
    }
}
