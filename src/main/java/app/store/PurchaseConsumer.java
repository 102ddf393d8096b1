package app.store;

import android.content.Context;

import app.notification4.ActionConsumer;

/**
 * The per-purchase step of the purchase restore (app.listeners.ActionClickListener kind 4) under
 * the name that site uses: app.notification4.ActionConsumer with the same (Context, kind)
 * arguments, whose kinds other than 0 acknowledge the Purchase they get.
 */
public final class PurchaseConsumer implements io.reactivex.functions.Consumer {
    public final ActionConsumer consumer;

    public PurchaseConsumer(Context context, int kind) {
        this.consumer = new ActionConsumer(context, kind);
    }

    @Override
    public final void accept(Object obj) {
        this.consumer.accept(obj);
    }
}
