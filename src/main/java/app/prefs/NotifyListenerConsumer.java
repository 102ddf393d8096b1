/*
 * A Consumer that calls onChanged on a preference change listener with the store and key fixed at
 * construction; all kinds do the same thing. The store uses kind 0 after setFloat, kind 1 after
 * setStringSet and kind 2 in notifyListeners, each time after a ListenerFilter step.
 */
package app.prefs;

import java.util.function.Consumer;
import java.util.function.Consumer;

public final class NotifyListenerConsumer implements Consumer {
    public final String key;
    public final MmkvSharedPreferences preferences;
    public final int kind;

    public NotifyListenerConsumer(MmkvSharedPreferences mmkvSharedPreferences, String str, int i) {
        this.kind = i;
        this.preferences = mmkvSharedPreferences;
        this.key = str;
    }

    @Override
    public final void accept(Object obj) {
        // Every element must be a ChangeListener, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((MmkvSharedPreferences.ChangeListener) obj).onChanged(this.preferences, this.key);
                return;
            case 1:
                ((MmkvSharedPreferences.ChangeListener) obj).onChanged(this.preferences, this.key);
                return;
            default:
                ((MmkvSharedPreferences.ChangeListener) obj).onChanged(this.preferences, this.key);
                return;
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
