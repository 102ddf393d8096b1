package app.notify2;

import java.util.Collection;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Empties a cache. kind 2: the cached map or collection given.
 */
public final class ClearConsumer implements Consumer<Object> {
    public final int kind;

    public ClearConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                if (obj instanceof Map) {
                    ((Map) obj).clear();
                } else if (obj instanceof Collection) {
                    ((Collection) obj).clear();
                }
                return;
        }
    }
}
