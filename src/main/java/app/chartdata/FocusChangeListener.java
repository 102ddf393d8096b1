/*
 * Focus handler chosen by kind; kind 0 treats target as a SearchPresenter and sets its searching
 * flag when the view gains focus, and other kinds do nothing.
 */
package app.chartdata;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(final View view, final boolean b) {
        switch (this.kind) {
            case 0: {
                final SearchPresenter searchPresenter = (SearchPresenter)this.target;
                // Losing focus leaves searching as it is; SearchPresenter.resetSearch is where it
                // is set back to false.
                if (b) {
                    searchPresenter.searching.set(true);
                }
                return;
            }
            default: {
                return;
            }
        }
    }
}
