package notification.history;

import app.flow.BooleanObserverHost;
import app.ui.BaseListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the timeline, by index: 0 the notifications still showing ("On going"), 1 those
 * that the app's rules (or the user in the app) dismissed ("Dismissed"), 2 the other dismissed ones
 * ("History"). Its rows follow its label row (NotificationLabelItem, whose click flips the
 * section's stored expanded flag, RecyclerScreen.primaryItems...); a collapsed section shows only
 * its label. SourceMergeTransformer puts the sections together.
 */
public final class HistorySource {
    public final NotificationHistoryLoader loader;
    public final int index;
    public final BooleanObserverHost expanded;

    public HistorySource(NotificationHistoryLoader loader, int index, BooleanObserverHost expanded) {
        this.loader = loader;
        this.index = index;
        this.expanded = expanded;
    }

    public static int sectionOf(NotificationHistoryItem item) {
        if (item.notification.dismissTime == -1) {
            return 0;
        }
        return item.notification.filterRuleIds != null && item.notification.filterRuleIds.length > 0 ? 1 : 2;
    }

    /** The section's rows as the list shows them: none when it has no row, else the label first. */
    public final List<BaseListItem> rows(List<NotificationHistoryItem> items) {
        List<BaseListItem> rows = new ArrayList<>();
        if (items.isEmpty()) {
            return rows;
        }
        rows.add(new NotificationLabelItem(loader, index, expanded));
        if (expanded.get()) {
            rows.addAll(items);
        }
        return rows;
    }
}
