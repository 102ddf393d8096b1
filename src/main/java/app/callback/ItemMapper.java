package app.callback;

/**
 * The per-item step ActivityDispatcher kind 28 runs on the earlier versions of a notification of
 * an ExcludedPackages app (the history of its key, after the current record). Kind 26 is the body
 * of CallbackConsumer kind 26: a version that the later one replaced, still without a dismiss
 * time, counts as dismissed just after it was posted, with reason 9998 (replaced, which the
 * detail's summary leaves out), so it leaves the timeline's "still showing" section.
 */
public final class ItemMapper implements io.reactivex.functions.Consumer {
    public final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        new CallbackConsumer(this.kind).accept(obj);
    }
}
