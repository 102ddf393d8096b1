package app.lifecycle;

import app.chartdata.RecyclerScreen;

import java.util.function.Consumer;

/**
 * A merged java Consumer (worked out from its one site). Kind 5 (ScrollBarFragment.setOpen,
 * "reset ui state" when the time bar opens): the history list leaves its editing state (editing is
 * pendingSelect, property 148, as StateConsumer's default branch raises it). The site shows only
 * the comment; this is the plainest reading.
 */
public final class ResetConsumer implements Consumer<Object> {
    public final int kind;

    public ResetConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        RecyclerScreen screen = (RecyclerScreen) obj;
        screen.pendingSelect = false;
        screen.notifyPropertyChanged(148);
    }
}
