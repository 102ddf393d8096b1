/*
 * Completion action for CollapseTransformer that emits the transformer's flushed items into a
 * subject as one final list and then completes that subject.
 */
package notification.history;

import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

public final class EmitRunnable implements Action {

    public final NotificationHistoryLoader.HistoryListSession.CollapseTransformer source;
    public final PublishSubject observer;

    public EmitRunnable(NotificationHistoryLoader.HistoryListSession.CollapseTransformer source, PublishSubject observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public final void run() {
        NotificationHistoryLoader.HistoryListSession.CollapseTransformer upstream = this.source;
        PublishSubject subject = this.observer;
        // The flush has to come before onComplete, because a PublishSubject drops onNext calls
        // made after it has completed and the last batch would be lost.
        subject.onNext(upstream.flushPending());
        subject.onComplete();
    }
}
