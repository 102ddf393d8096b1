package app.errors;

import com.mirotra.base.util.CrashReporter;

/**
 * Merged-lambda holder: the error sink of an rx subscription, with its owner and context. Kind 4
 * (NotificationDetailPresenter.reloadStatusRecord, the snooze of an ongoing notification that the
 * detail dismisses): the body of app.flow.ActionDispatcher kind 4, which takes the same presenter
 * and context: it reports the error, tells the user that the listener couldn't be reached
 * (toast_failure_connect) and closes the detail, as the detail's other failures do
 * (app.callback.ActionDispatcher kind 6). Other kinds report the Throwable.
 */
public final class ErrorHandler implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final Object owner;
    public final Object context;

    public ErrorHandler(int kind, Object owner, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 4:
                new app.flow.ActionDispatcher(4, this.owner, this.context).accept(obj);
                return;
            default:
                CrashReporter.reportError((Throwable) obj);
        }
    }
}
