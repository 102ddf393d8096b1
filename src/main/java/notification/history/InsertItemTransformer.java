package notification.history;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Puts one prompt row (the rate or purchase card) into the history list, at its top: the
 * session adds it last, and only when a prompt is due (both prompts are switched off, so nothing
 * builds it now).
 */
public final class InsertItemTransformer implements ObservableTransformer {
    public final NotificationHistoryLoader.HistoryListSession session;
    public final ParallaxEffectItem item;

    public InsertItemTransformer(NotificationHistoryLoader.HistoryListSession session, ParallaxEffectItem item) {
        this.session = session;
        this.item = item;
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        return upstream.startWith(item);
    }
}
