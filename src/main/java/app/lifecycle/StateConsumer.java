/*
 * Implements a Consumer with ten actions chosen by mode. Modes 0 and 1 call onCreateView or onStop
 * on a LifecycleHost, 2 shows an app task in recents again, 3 updates a toolbar, and 4 stops a
 * blur tween. Modes 5, 8 and the default set a RecyclerScreen flag and then call its l0 with an
 * id. Modes 6 and 7 reset a search or reload a rule list.
 */
package app.lifecycle;

import android.app.ActivityManager;

import app.animation.Tween;
import app.chartdata.BlurFragment;
import app.chartdata.RuleListFragment;
import app.chartdata.RecyclerScreen;
import app.screen.SearchScreen;
import app.screen.ToolbarScreen;

import java.util.function.Consumer;
import java.util.function.Consumer;

import notification.history.NotificationHistoryItem;

// Holds several consumers in one class; the mode picks which one runs.
public final class StateConsumer implements Consumer {
    /**
     * Values outside 0 to 8 take the default branch, which clears pendingSelect.
     */
    public final int mode;

    public StateConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                ((LifecycleHost) o).onCreateView();
                return;
            case 1:
                ((LifecycleHost) o).onStop();
                return;
            case 2:
                ((ActivityManager.AppTask) o).setExcludeFromRecents(false);
                return;
            case 3:
                ((ToolbarScreen) o).update();
                return;
            case 4: {
                BlurFragment screen = (BlurFragment) o;
                Tween animation = screen.blurView;
                // Acts only while LifecycleConsumer mode 8 has marked the tween as running;
                // otherwise nothing changes.
                if (animation != null && screen.animating) {
                    screen.animating = false;
                    // The reset is skipped when the screen is blurred, so a blurred screen's tween
                    // is left as it stopped.
                    if (!screen.blurred) {
                        animation.reset();
                    }
                }
                return;
            }
            case 5: {
                RecyclerScreen screen = (RecyclerScreen) o;
                // Cleared before l0 is called, so anything that call reads already sees
                // userScrolling as false.
                screen.userScrolling = false;
                screen.l0(149);
                return;
            }
            case 6:
                ((SearchScreen) o).reset();
                return;
            case 7:
                ((RuleListFragment) o).viewModel.loadItems();
                return;
            case 8: {
                RecyclerScreen screen = (RecyclerScreen) o;
                String tag = NotificationHistoryItem.TAG;
                // Modes 8 and default differ only in the pendingSelect value; both then call l0
                // with 148.
                screen.pendingSelect = true;
                screen.l0(148);
                return;
            }
            default: {
                RecyclerScreen screen = (RecyclerScreen) o;
                String tag = NotificationHistoryItem.TAG;
                screen.pendingSelect = false;
                screen.l0(148);
                return;
            }
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
