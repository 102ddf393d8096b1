/*
 * Implements a Consumer whose action is chosen by mode. Modes 0 and 1 call onResume or
 * disposeScope on a LifecycleHost, and 2 clears a RecordSession callback. Modes 3 to 5 rebuild a
 * summary, reload a rule list or run a Runnable. Any other mode refreshes a WebhookRulesScreen's
 * controller.
 */
package app.lifecycle;

import app.recorder.RecordSession;
import app.chartdata.RuleListFragment;
import app.screen.SummaryScreen;
import app.screens.WebhookRulesScreen;
import app.ui.BindingListAdapter;
import app.webhook.WebhookRulesController;

import java.util.function.Consumer;
import java.util.function.Consumer;

// Holds several consumers in one class; the mode picks which one runs.
public final class CleanupConsumer implements Consumer {
    /**
     * Any value other than 0 to 5 selects the webhook branch.
     */
    public final int mode;

    public CleanupConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                ((LifecycleHost) o).onResume();
                return;
            case 1:
                ((LifecycleHost) o).disposeScope();
                return;
            case 2:
                ((RecordSession) o).callback = null;
                return;
            case 3: {
                SummaryScreen screen = (SummaryScreen) o;
                // clear runs before load, so the summary is rebuilt from empty rather than
                // appended to.
                screen.clear();
                screen.load();
                return;
            }
            case 4:
                ((RuleListFragment) o).viewModel.loadItems();
                return;
            case 5:
                ((Runnable) o).run();
                return;
            default: {
                WebhookRulesController adapter = ((WebhookRulesScreen) o).webhookController;
                // The controller may be null, in which case this mode does nothing.
                if (adapter != null) {
                    adapter.refresh();
                }
                return;
            }
        }
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
