package presenter;

import app.chartdata.FabMenuPresenter;

import java.util.function.Consumer;

/**
 * Merged consumer of the main screen's presenters. Kind 3 (MainPresenter.setSortMode): a sort
 * mode was picked from the FAB menu, so the menu closes.
 */
public final class PresenterConsumer implements Consumer<Object> {
    public final int kind;

    public PresenterConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                ((FabMenuPresenter) obj).setExpanded(false);
                return;
        }
    }
}
