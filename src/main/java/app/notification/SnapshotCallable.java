/*
 * A Callable returning all keys of the tracker's primaryStore. It reaches the tracker through the
 * cache's tracker() link, and returns whatever getAllKeys gives, typed as Object.
 */
package app.notification;

import java.util.concurrent.Callable;

public final class SnapshotCallable implements Callable {
    public final NotificationTracker.NotificationCache cache;

    public SnapshotCallable(NotificationTracker.NotificationCache notificationCache) {
        this.cache = notificationCache;
    }

    @Override
    public final Object call() {
        return this.cache.tracker().primaryStore.getAllKeys();
    }
}
