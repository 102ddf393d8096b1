/*
 * Reactive consumer whose kind, fixed at construction, picks the action: kind 0 makes the owner's
 * root view perform haptic feedback with constant 4, and any other kind reloads the owner's
 * adapter items.
 */
package app.chartdata;

public final class ActionConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ScrollBarFragment owner;

    public ActionConsumer(int kind, ScrollBarFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object parameter) {
        switch (kind) {
            case 0:
                owner.getBinding().getRoot().performHapticFeedback(4);
                return;
            default:
                owner.adapter.loadItems();
                return;
        }
    }
}
