/*
 * List row derived from a NotificationHistoryItem. It takes over that item's view type and its
 * stable id, which is a two-hour bucket, and reads theme colours from the resolved context. It
 * then starts an asynchronous NotificationActionHandler of kind 6 over this row and the source
 * item.
 */
package notification.history;

import app.lifecycle.ComponentHost;
import androidx.appcompat.widget.t0_2;

import app.events.DelayedActions;
import app.notify2.NotificationActionHandler;
import app.notify2.ThemeCache;
import app.ui.BaseListItem;

import com.mirotra.nq.R;

import palette.ColorScheme2;

public final class MoreNotificationsItem extends BaseListItem implements NotificationItem {

    public ColorScheme2 colorScheme;
    public boolean loading;
    public int loadedCount;
    public final int itemId;
    public final long timestamp;

    public MoreNotificationsItem(ComponentHost host, NotificationHistoryItem item) {
        super(host);
        // Copying both values ties this row's identity to the notification row it was built from,
        // so a new source item gives a different row.
        itemId = item.getViewType();
        timestamp = item.stableId;
        colorScheme = ThemeCache.themeColors( t0_2.a(this) );

        DelayedActions.runAsync(new NotificationActionHandler(6, this, item ));
    }

    public final long getStableId() {
        return timestamp;
    }

    @Override
    public final boolean matchesItem(BaseListItem other) {
        // Content matching falls back to equals, which this class does not override.
        return equals(other);
    }

    @Override
    public final int getViewType() {
        return itemId;
    }

    @Override
    public final int getSpanCount() {
        // Despite the method name, this returns the row's layout resource; getLayoutId below
        // returns a fixed value.
        return R.layout.rv_more_notification;
    }

    @Override
    public final int getLayoutId() {
        return 370;
    }
}
