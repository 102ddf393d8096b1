package app.callback;

/**
 * The per-item step ActivityDispatcher kind 28 runs on the earlier versions of an excluded app's
 * notification (the history of its key, after the current record). What kind 26 does to each
 * version is not visible from that one caller, so it passes them on untouched.
 */
public final class ItemMapper implements io.reactivex.functions.Consumer {
    public final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
    }
}
