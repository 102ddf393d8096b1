/*
 * Back-stack entry for MuteStatusPage: when isSticky is queried, it clears pendingStore and
 * returns false, and measure adds 100 to the given value.
 */
package app.chartdata;

import app.view.BaseActivity;

public final class SearchClearListener implements BaseActivity.BackStackItem
{
    public final MuteStatusPage owner;

    public SearchClearListener(final MuteStatusPage owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isSticky() {
        this.owner.pendingStore.set(null);
        return false;
    }

    @Override
    public final int measure(final int n) {
        return n + 100;
    }
}
