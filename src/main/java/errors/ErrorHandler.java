package errors;

/**
 * The main screen's error sink under the name MainPresenter imports: the same merged holder as
 * app.chartdata.ErrorHandler (kinds 18 and 19 report the Throwable). A delegate.
 */
public final class ErrorHandler implements io.reactivex.functions.Consumer {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        new app.chartdata.ErrorHandler(this.kind).accept(obj);
    }
}
