package callbacks;

import app.ui.BaseListItem;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import notification.history.NotificationHistoryItem;
import notification.history.NotificationHistoryLoader;

/**
 * The buffering step of the history list's folding (R8-merged holder; only kind 21 is built, by
 * HistoryListSession.CollapseTransformer): successive rows of the same app form a batch in the
 * transformer's pendingItems (the rows show one app icon for the run, NotificationHistoryItem.onBind,
 * and the "more" row the app's icon); a row of another app (or a row that shows no notification,
 * such as a time marker) flushes the batch (flushPending: a batch of three or more folds behind its
 * "more" row) and starts the next. Returns the rows to emit now (the flushed batch, then a
 * non-notification row itself); the last batch is flushed when the stream completes (EmitRunnable).
 */
public final class ItemFunction implements Function<Object, List<BaseListItem>> {
    public final int kind;
    public final NotificationHistoryLoader.HistoryListSession.CollapseTransformer collapse;

    public ItemFunction(int kind, NotificationHistoryLoader.HistoryListSession.CollapseTransformer collapse) {
        this.kind = kind;
        this.collapse = collapse;
    }

    @Override
    public final List<BaseListItem> apply(Object obj) {
        BaseListItem row = (BaseListItem) obj;
        ArrayList pending = collapse.pendingItems;
        if (row instanceof NotificationHistoryItem) {
            NotificationHistoryItem item = (NotificationHistoryItem) row;
            if (pending.isEmpty()
                    || java.util.Objects.equals(((NotificationHistoryItem) pending.get(0)).getCategory(), item.getCategory())) {
                pending.add(item);
                return new ArrayList<>();
            }
            List<BaseListItem> flushed = new ArrayList<>(collapse.flushPending());
            pending.add(item);
            return flushed;
        }
        List<BaseListItem> flushed = new ArrayList<>(collapse.flushPending());
        flushed.add(row);
        return flushed;
    }
}
