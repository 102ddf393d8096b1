/*
 * Supplies a Float for one key from NotifyCache's shared float map, computing and storing it on
 * the first request through a SwitchFunction built from the listener.
 */
package notify;

import kotlin.jvm.internal.Lambda;

import app.view.SwitchFunction;
import app.notify.NotificationListener;

import java.util.Map;

import java.util.HashMap;

public final class CachedFloatSupplier extends Lambda implements kotlin.jvm.functions.Function0 {

    public final String key;
    public final NotificationListener context;

    public CachedFloatSupplier(NotificationListener i, String str) {
        super(0);
        this.key = str;
        this.context = i;
    }

    @Override
    public final Object invoke() {
        HashMap map = NotifyCache.getFloatCache();
        // computeIfAbsent stores nothing when the function yields null, so a null result is
        // computed again on the next call.
        return (Float) map.computeIfAbsent(this.key, new SwitchFunction(2, this.context));
    }
}
