package flow;

import app.chartdata.RecyclerScreen;

import com.mirotra.base.util.CrashReporter;

import notification.history.NotificationHistoryItem;

/**
 * R8 merged-lambda holder of the app (io.reactivex.functions.Consumer of a Throwable). Kind 6
 * (app.view.SwitchConsumer kind 11): cancelling the swiped row's posted notification failed; the
 * error is reported and the row is no longer marked for removal (?).
 */
public final class ErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ErrorHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Throwable error) {
        CrashReporter.reportError(error);
        RecyclerScreen screen = (RecyclerScreen) this.first;
        screen.selectedItems.remove((NotificationHistoryItem) this.second);
        screen.notifyPropertyChanged(338);
    }
}
