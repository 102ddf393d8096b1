/*
 * Implements a Consumer with eleven actions chosen by mode. Modes 0 and 1 call initScope or
 * onPause on a LifecycleHost, 2 sends ATTACH_TO_MANAGER to a component, and 3 hides an app task
 * from recents. Modes 4 to 9 refresh pages, stop listening, clear a session callback, deactivate a
 * list or start a blur tween. Any other mode clears a MuteStatusPage's selected key.
 */
package app.lifecycle;

import android.app.ActivityManager;

import app.animation.Tween;
import app.chartdata.BackupPage;
import app.recorder.RecordSession;
import app.chartdata.BlurFragment;
import app.chartdata.MuteStatusPage;
import app.screen.ListScreen;
import app.screen.ScreenPresenter;
import app.settings.SettingsPage;

import java.util.function.Consumer;
import java.util.function.Consumer;

import notification.history.NotificationHistoryItem;

// Holds several consumers in one class; the mode picks which one runs.
public final class LifecycleConsumer implements Consumer {
    /**
     * Values outside 0 to 9 take the default branch.
     */
    public final int mode;

    public LifecycleConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                ((LifecycleHost) o).initScope();
                return;
            case 1:
                ((LifecycleHost) o).onPause();
                return;
            case 2:
                ((ManagedComponent) o).managerEvents.onNext(ManagedComponent.ManagerEvent.ATTACH_TO_MANAGER);
                return;
            case 3:
                ((ActivityManager.AppTask) o).setExcludeFromRecents(true);
                return;
            case 4:
                ((SettingsPage) o).refresh();
                return;
            case 5:
                ((app.lormevia.NotificationViewModel) o).setListening(false);
                return;
            case 6:
                ((RecordSession) o).callback = null;
                return;
            case 7:
                ((ListScreen) o).setActive(false);
                return;
            case 8: {
                BlurFragment screen = (BlurFragment) o;
                Tween animation = screen.blurView;
                // The animating flag keeps the tween from being started twice; StateConsumer mode
                // 4 clears it again.
                if (animation != null && !screen.animating) {
                    screen.animating = true;
                    animation.start();
                }
                return;
            }
            case 9:
                ((ScreenPresenter) o).refresh();
                return;
            default: {
                MuteStatusPage screen = (MuteStatusPage) o;
                String tag = NotificationHistoryItem.TAG;
                screen.selectedKey.set(null);
                return;
            }
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
