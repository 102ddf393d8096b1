/*
 * Back-stack entry that SearchPresenter registers once progress reaches 5; when isSticky is
 * queried, it resets the search and returns false, and measure adds 100 to its input.
 */
package app.chartdata;

import app.view.BaseActivity;

public final class SearchExpandListener implements BaseActivity.BackStackItem {
    public final SearchPresenter owner;

    public SearchExpandListener(final SearchPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isSticky() {
        this.owner.resetSearch();
        return false;
    }

    @Override
    public final int measure(final int n) {
        return n + 100;
    }
}
