package app.notify2;

import app.prefs.MmkvSharedPreferences;

import java.util.function.Consumer;

/**
 * Frees memory held for a cached value. kind 1: an opened preference store drops its memory cache.
 */
public final class ReleaseConsumer implements Consumer<Object> {
    public final int kind;

    public ReleaseConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                ((MmkvSharedPreferences) obj).mmkv.clearMemoryCache();
                return;
        }
    }
}
