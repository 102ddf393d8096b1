package notification.history;

import functions.Action;
import subjects.EventSubject;

/**
 * Drains the collapse buffer into a subject once upstream finishes, so the last batch still
 * reaches downstream.
 */
public final class EmitRunnable implements Action {

    public final NotificationHistoryLoader.HistoryListSession.CollapseTransformer source;
    public final EventSubject observer;

    public EmitRunnable(NotificationHistoryLoader.HistoryListSession.CollapseTransformer source, EventSubject observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public final void run() {
        NotificationHistoryLoader.HistoryListSession.CollapseTransformer upstream = this.source;
        EventSubject subject = this.observer;
        // onNext must come before onComplete, because a completed subject drops later items.
        subject.onNext(upstream.flushPending());
        subject.onComplete();
    }
}
