/*
 * A Consumer that tells one listener that a key changed in a store, with kind choosing the
 * listener type. Kind 2 expects an Android OnSharedPreferenceChangeListener and passes the store
 * as the SharedPreferences. Every other kind expects a ChangeListener and calls onChanged.
 * MmkvSharedPreferences uses kind 0 for removal, 1 for booleans, 2 for system listeners and 3 for
 * parcelables.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.function.Consumer;
import java.util.function.Consumer;

public final class NotifyConsumer implements Consumer {
    public final String key;
    public final MmkvSharedPreferences preferences;
    public final int kind;

    public NotifyConsumer(MmkvSharedPreferences mmkvSharedPreferences, String str, int i) {
        this.kind = i;
        this.preferences = mmkvSharedPreferences;
        this.key = str;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((MmkvSharedPreferences.ChangeListener) obj).onChanged(this.preferences, this.key);
                return;
            case 1:
                ((MmkvSharedPreferences.ChangeListener) obj).onChanged(this.preferences, this.key);
                return;
            case 2:
                ((SharedPreferences.OnSharedPreferenceChangeListener) obj).onSharedPreferenceChanged(this.preferences, this.key);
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
            case 2:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
