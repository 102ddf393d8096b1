package app.notification;

import java.util.HashSet;

/**
 * Process-wide string set; this class only reads it, callers fill the public set.
 */
public enum StringSetHolder {
    $;

    public final HashSet<String> strings = new HashSet<>();

    public final boolean contains(String key) {
        return strings.contains(key);
    }
}
