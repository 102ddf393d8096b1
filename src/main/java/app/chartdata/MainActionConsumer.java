/*
 * Rx consumer for MainPresenter whose kind selects the action: kind 0 sets finishPending and
 * notifies data-binding property 132, and every other kind refreshes listController and passes
 * OverviewPresenter, if present, to PresenterCallback(3).
 */
package app.chartdata;

import presenter.PresenterCallback;

public final class MainActionConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final MainPresenter owner;

    public MainActionConsumer(final MainPresenter mainPresenter, final int kind) {
        this.kind = kind;
        this.owner = mainPresenter;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            // The emitted value is ignored in both branches; only the arrival of a signal matters.
            case 0: {
                final MainPresenter owner = this.owner;
                owner.finishPending = true;
                owner.notifyPropertyChanged(132);
                return;
            }
            default: {
                final MainPresenter owner = this.owner;
                owner.listController.refresh();
                owner.optionalComponent(OverviewPresenter.class).ifPresent(new PresenterCallback(3));
                return;
            }
        }
    }
}
