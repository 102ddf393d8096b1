package app.upgrade;

import android.content.Context;

import app.events.DelayedActions;
import app.notification.RuleManager;
import app.notification5.Rule;

import com.mirotra.base.util.JsonSerializer;

/**
 * Run once by MainApplication in the listener's process when the stored app version is older
 * than the running one (lastVersion is -1 on a first install). The stored data that has a format
 * version is the rule list: each rule brings itself up to date when it is read
 * (Rule.onDeserialized), so the task reads every rule and writes it back, which persists that
 * migration. It writes the store directly: RuleManager.saveRule may only run in the main process.
 */
public final class UpgradeTask implements DelayedActions.ThrowingRunnable {
    public final Context context;
    public final int lastVersion;

    public UpgradeTask(Context context, int lastVersion) {
        this.context = context;
        this.lastVersion = lastVersion;
    }

    @Override
    public final void run() {
        RuleManager manager = RuleManager.INSTANCE;
        for (Rule rule : manager.getRules()) {
            manager.prefs.setString(rule.id + "", JsonSerializer.serialize(rule));
        }
    }
}
