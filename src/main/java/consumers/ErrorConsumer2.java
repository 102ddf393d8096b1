package consumers;

/**
 * Merged-lambda holder. Kind 13 is the success handler of ForegroundController's cross-process
 * call: it gets what ToggleForegroundAction returned (0) and has nothing left to do; the call's
 * errors go to its error handler.
 */
public final class ErrorConsumer2 implements io.reactivex.functions.Consumer<Object> {
    public final int kind;

    public ErrorConsumer2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
    }
}
