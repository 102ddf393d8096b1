/*
 * Timeline header row with a fixed layout. Its stable id is read live from a shared AtomicLong, so
 * the id follows every update the owner makes to that counter without rebuilding the item.
 */
package notification.history;

import app.lifecycle.ComponentHost;
import com.mirotra.nq.R;

import java.util.concurrent.atomic.AtomicLong;

import app.ui.SimpleListItem;

public final class TimelineHeaderItem extends SimpleListItem implements NotificationItem {
    public final AtomicLong lastUpdated;

    public TimelineHeaderItem(ComponentHost host, AtomicLong lastUpdated) {
        super(host, R.layout.rv_timeline_header);
        this.lastUpdated = lastUpdated;
    }

    public final long getStableId() {
        return this.lastUpdated.get();
    }
}
