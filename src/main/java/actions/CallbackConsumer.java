package actions;

import app.chartdata.RecyclerScreen;

import java.util.concurrent.atomic.AtomicBoolean;

import notification.history.NotificationHistoryItem;

/**
 * R8 merged-lambda holder of the app (io.reactivex.functions.Consumer); kind chooses the body,
 * first and second are what it was made with. Built by app.view.SwitchConsumer kind 11, the swipe
 * on a history row:
 * kind 2 (AtomicBoolean handled, Runnable pendingAction): the undo snack bar ran its time out, so
 * the pending delete runs now, unless the undo flag shared with OnceRunnable was taken first;
 * kind 3 (RecyclerScreen, NotificationHistoryItem): the row's posted notification was cancelled,
 * so the row is no longer marked for removal (as DialogActionListener does on its buttons) (?).
 */
public final class CallbackConsumer implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 2: {
                AtomicBoolean handled = (AtomicBoolean) this.first;
                if (!handled.getAndSet(true)) {
                    ((Runnable) this.second).run();
                }
                return;
            }
            default: {
                RecyclerScreen screen = (RecyclerScreen) this.first;
                NotificationHistoryItem item = (NotificationHistoryItem) this.second;
                screen.selectedItems.remove(item);
                screen.notifyPropertyChanged(338);
                return;
            }
        }
    }
}
