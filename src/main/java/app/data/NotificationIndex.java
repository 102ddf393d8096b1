package app.data;

import java.util.ArrayList;
import java.util.List;

/**
 * An index of notifications: app.binding.ActionDispatcher kind 6 fills its cache with each list it
 * receives. No code of the app builds that kind.
 */
public final class NotificationIndex {
    private NotificationIndex() {
    }

    public static final class NotificationCache {
        public final List items = new ArrayList();

        /** Replaces the cached items with the given list. */
        public static void fill(NotificationCache cache, List list) {
            cache.items.clear();
            cache.items.addAll(list);
        }
    }
}
