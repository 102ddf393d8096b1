/*
 * Immutable pair of RemoteViews and a flag marking the compact layout.
 */
package app.notification2;

import android.widget.RemoteViews;

public final class NotificationViews {

    public NotificationViews(RemoteViews views, boolean compact) {
        this.views = views;
        this.compact = compact;
    }

    public final RemoteViews views;
    public final boolean compact;
}
