package app.lifecycle;

import java.util.function.Consumer;

import app.chartdata.SearchCallbacks;

/**
 * Merged consumer of screen components. Kind 4 (MainTabsPage.selectPage): the search of the page
 * just selected starts over (SearchCallbacks.onReset).
 */
public final class ComponentConsumers implements Consumer<Object> {
    public final int kind;

    public ComponentConsumers(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            default:
                ((SearchCallbacks) o).onReset();
                return;
        }
    }
}
