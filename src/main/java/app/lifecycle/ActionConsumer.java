/*
 * Implements one java.util.function.Consumer whose action is chosen by the mode fixed at
 * construction. accept casts its argument to the type that mode expects and does one thing with
 * it. Modes 0 and 1 forward onStart or onDestroyView to a LifecycleHost, and 2 stamps a
 * NotificationRecord as dismissed. Modes 3 to 6 deactivate a list, reload a menu, publish a scroll
 * position or clear a muted flag, and any other mode sets that flag. An argument of the wrong type
 * for the mode fails with ClassCastException.
 */
package app.lifecycle;

import app.events.SubjectRegistry;
import app.list.VisibilityCondition;
import app.notification4.NotificationHandler;
import app.notification5.NotificationRecord;
import app.chartdata.MuteStatusPage;
import app.chartdata.RecyclerScreen;
import app.screen.ListScreen;
import app.screen.MenuScreen;
import app.chartdata.ScrollBarFragment;
import app.ui.BaseListItem;

import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;

import java.util.function.Consumer;
import java.util.function.Consumer;

import java.util.HashMap;

import notification.history.NotificationHistoryItem;

// Holds several consumers in one class; the mode picks which one runs.
public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch of accept; any value outside 0 to 6, negatives included, falls to the
     * default branch, which sets the muted flag to true.
     */
    public final int mode;

    public ActionConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                ((LifecycleHost) o).onStart();
                return;
            case 1:
                ((LifecycleHost) o).onDestroyView();
                return;
            case 2: {
                NotificationRecord record = (NotificationRecord) o;
                HashMap cache = NotificationHandler.cache;
                // The dismiss time is derived from the post time, so a record posted at 1000 gets
                // dismissTime 1001.
                record.dismissTime = record.postTime + 1L;
                record.dismissReason = 9999;
                return;
            }
            case 3:
                ((ListScreen) o).setActive(false);
                return;
            case 4:
                ((MenuScreen) o).reload();
                return;
            case 5: {
                RecyclerScreen screen = (RecyclerScreen) o;
                SubjectRegistry registry = SubjectRegistry.getInstance();
                AdvancedLinearLayoutManager layoutManager = screen.layoutManager;
                // The search starts from the first position the layout manager reports as visible
                // under a VisibilityCondition.
                int position = layoutManager.findFirstVisiblePosition(new VisibilityCondition());
                BaseListItem item;
                // Walks forward to the first history entry at or after the found position.
                while (true) {
                    item = screen.adapter.getItem(position);
                    if (item == null || item instanceof NotificationHistoryItem) {
                        break;
                    }
                    position++;
                }
                // When the walk ends on a null item, id 0 is published instead of an entry id, for
                // example when no history entry lies at or after the visible position.
                long id = item == null ? 0L : ((NotificationHistoryItem) item).getId();
                ScrollBarFragment.ScrollPosition event = new ScrollBarFragment.ScrollPosition(id, false);
                // Publishes through the shared registry's subject, so every current subscriber
                // receives the position of the history entry now at the top.
                registry.subject.onNext(event);
                return;
            }
            case 6: {
                MuteStatusPage screen = (MuteStatusPage) o;
                String tag = NotificationHistoryItem.TAG;
                screen.mutedFlag.set(false);
                return;
            }
            default: {
                MuteStatusPage screen = (MuteStatusPage) o;
                String tag = NotificationHistoryItem.TAG;
                screen.mutedFlag.set(true);
                return;
            }
        }
    }

    /**
     * Delegates to the default composition: this consumer runs first, then the given one, with the
     * same argument.
     */
    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
