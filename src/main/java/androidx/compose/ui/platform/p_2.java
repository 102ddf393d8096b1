package androidx.compose.ui.platform;

import app.chartdata.AuthCheckFragment;
import app.chartdata.BlurFragment;
import app.lifecycle.LifecycleConsumer;
import app.lormevia.MessageListViewModel;
import app.rule.RuleEditPage;
import app.rule.RuleListPage;

/**
 * R8 merged-lambda holder: Runnables of the app, one per kind, moved out of their callers. Not
 * Compose code despite the package.
 */
public final class p_2 implements Runnable {
    public final int kind;
    public final Object target;

    public p_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                // Follows the message adapter: the number of records (version cards) it shows,
                // which the count badge reads (property 368); the info row and the spam score card
                // don't count.
                MessageListViewModel viewModel = (MessageListViewModel) this.target;
                viewModel.pageIndex = viewModel.messageAdapter.shownRecords.size();
                return;
            }
            case 7: {
                // Starts the blur behind the authentication check; StateConsumer(4) undoes it
                // once the check passes.
                AuthCheckFragment fragment = (AuthCheckFragment) this.target;
                fragment.findFirst(BlurFragment.class).ifPresent(new LifecycleConsumer(8));
                return;
            }
            case 8: {
                // The field to fix was handed over through pendingCount; clear it again so the
                // highlight and the focus request happen once.
                RuleEditPage page = (RuleEditPage) this.target;
                page.pendingCount = 0;
                page.notifyPropertyChanged(99);
                return;
            }
            case 9: {
                // Follows the effect list's loading flag (property 166, the progress bar).
                RuleListPage page = (RuleListPage) this.target;
                page.pending = page.adapter.loading.get();
                return;
            }
            default:
                // Kind 5: runs the wrapped Runnable later, where the caller posted it.
                ((Runnable) this.target).run();
                return;
        }
    }
}
