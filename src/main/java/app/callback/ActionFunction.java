package app.callback;

/**
 * The per-item step of ValueCallable's default branch (no site builds that branch yet): kind 6
 * counts each item that passes in the shared one-element array {@code int[]} and hands the item on
 * unchanged.
 */
public final class ActionFunction implements io.reactivex.functions.Function {
    public final int kind;
    public final Object target;

    public ActionFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        ((int[]) this.target)[0]++;
        return obj;
    }
}
