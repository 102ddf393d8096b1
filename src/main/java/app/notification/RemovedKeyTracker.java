/*
 * Keeps an ordered set of keys, loaded from storage on first use of the enum. A key is removed,
 * and the stored set rewritten, whenever a broadcast to this app carries that key.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;
import app.startup.MainApplication;
import app.view.App;

import java.util.LinkedHashSet;
import java.util.Set;


public enum RemovedKeyTracker {
    INSTANCE;

    public MmkvSharedPreferences storage = MmkvPreferenceManager.INSTANCE.getPreferences("feOP7");
    /**
     * A LinkedHashSet keeps the keys in insertion order.
     */
    public final LinkedHashSet<String> dismissedKeys = new LinkedHashSet<>();

    RemovedKeyTracker() {
        // When nothing is stored, the set starts empty.
        dismissedKeys.addAll(storage.getStringSet("fe5RV", (Set<String>) (Set) java.util.Collections.emptySet()));
        ((MainApplication) App.instance).registerReceiver(new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String key = intent.getStringExtra("fe22Q");
                // Broadcasts without the key extra change nothing.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                dismissedKeys.remove(key);
                // The whole set is written again after each removal.
                storage.setStringSet("fe5RV", dismissedKeys);
            }
        }, new IntentFilter("fe22Q"), Context.RECEIVER_NOT_EXPORTED);
    }
}
