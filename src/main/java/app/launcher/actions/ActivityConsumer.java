/*
 * Reacts to events delivered to an activity. The mode fixed at construction picks one of two
 * handlers, and both act on the activity passed in: one may call ActivityTaskUtil.finishAppTasks,
 * the other finishes just that activity.
 */
package app.launcher.actions;

import app.codec.AppUtils;
import app.notification.SettingsReader;

import com.mirotra.base.util.ActivityTaskUtil;

import io.reactivex.functions.Consumer;

/**
 * Consumer for the event subscriptions that {@link BaseActivity} registers in onCreate.
 * Mode 0 handles the emitted {@code Long}; any other mode handles a
 * {@link BaseActivity.FilterChangeEvent}.
 */
public final class ActivityConsumer implements Consumer {

    public final int mode;
    public final BaseActivity self;

    public ActivityConsumer(BaseActivity self, int mode) {
        this.mode = mode;
        this.self = self;
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0:
                finishTaskIfEnabled((Long) value);
                return;
            default:
                finishUnlessDeepLinkHost((BaseActivity.FilterChangeEvent) value);
                return;
        }
    }

    private void finishTaskIfEnabled(Long l) {
        // Both conditions must hold. The preference is read with a false default, so a missing
        // value does nothing, and the activity must be its task's root, so one stacked above
        // another activity never triggers finishAppTasks; the emitted Long itself is not
        // inspected.
        if (SettingsReader.getPreferences().getBoolean(AppUtils.decode(-9489443984734L), false)
                && self.isTaskRoot()) {
            ActivityTaskUtil.finishAppTasks(self);
        }
    }

    private void finishUnlessDeepLinkHost(BaseActivity.FilterChangeEvent event) {
        // Activities marked as DeepLinkHost, such as MainActivity, stay open; every other subclass
        // finishes on each filter change event.
        if (!(self instanceof BaseActivity.DeepLinkHost)) {
            self.finish();
        }
    }
}
