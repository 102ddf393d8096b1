package notification.history;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Two steps of the history session's pipeline (kind 0 first of all, kind 1 after the session's key
 * filters). Their work is not visible in the decompiled code (nothing else names this class);
 * they are pass-through steps (?): the rows go on unchanged.
 */
public final class HistoryTransformer implements ObservableTransformer {
    public final NotificationHistoryLoader.HistoryListSession session;
    public final int kind;

    public HistoryTransformer(NotificationHistoryLoader.HistoryListSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream;
    }
}
