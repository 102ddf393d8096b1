package rx;

/**
 * Error sink under the name MainPresenter imports: app.chartdata.ErrorConsumer (kind 16 reports the
 * Throwable). A delegate.
 */
public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        new app.chartdata.ErrorConsumer(this.kind).accept(value);
    }
}
