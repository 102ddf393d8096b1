/*
 * A process-wide singleton holding a mutable HashSet of strings, queried through contains.
 */
package app.notification;

import java.util.HashSet;

public enum StringSetHolder {
    INSTANCE;

    public final HashSet<String> values = new HashSet<>();

    public final boolean contains(String key) {
        return values.contains(key);
    }
}
