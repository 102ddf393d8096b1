package app.chartdata;

import app.view.BaseActivity;

/**
 * The back stack item MuteStatusPage puts on the activity while a history card is selected
 * (com.mirotra.base.util.DispatchConsumer kind 3 adds it when pendingStore holds a key and removes
 * it when the key is cleared). Its behaviour is not visible from the site; the plainest reading is
 * used: a back press clears the selection (as app.ui.ActionConsumer kind 15 does after three
 * seconds) and the item leaves the stack.
 */
public final class MuteStatusUpdater implements BaseActivity.BackStackItem {
    public final MuteStatusPage page;

    public MuteStatusUpdater(MuteStatusPage page) {
        this.page = page;
    }

    @Override
    public final boolean isSticky() {
        page.pendingStore.setValue(null);
        return false;
    }

    @Override
    public final int measure(int i) {
        return i;
    }
}
