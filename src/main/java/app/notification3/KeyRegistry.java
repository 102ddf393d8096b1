package app.notification3;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-key state of the notifications shown now; an entry goes when its notification is removed.
 */
public final class KeyRegistry {
    public static final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();
}
