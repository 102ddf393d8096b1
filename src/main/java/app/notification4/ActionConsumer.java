/*
 * Routes one RxJava consumer to one of two actions chosen by the integer given at construction.
 * Kind 0 treats each emitted item as an undo event and shows the undo notification for it. Every
 * other kind treats the item as a purchase and acknowledges it.
 */
package app.notification4;

import android.content.Context;

import app.billing.PurchaseAcknowledger;

import com.android.billingclient.api.Purchase;
import com.mirotra.base.util.CrashReporter;

public final class ActionConsumer implements io.reactivex.functions.Consumer {
    public final int action;
    public final Context context;

    public ActionConsumer(Context value, int key) {
        this.action = key;
        this.context = value;
    }

    @Override
    public final void accept(Object obj) {
        // Only kind 0 has a case, and it returns early, so the purchase path below runs for every
        // other value.
        switch (action) {
            case 0:
                final Context ctx = this.context;
                final UndoNotifications.UndoEvent event = (UndoNotifications.UndoEvent) obj;
                try {
                    UndoNotifications.showUndoNotification(ctx, event.notification);
                } catch (Exception err) {
                    CrashReporter.reportError(err);
                }
                return;
        }
        final Context ctx = this.context;
        final Purchase p = (Purchase) obj;
        PurchaseAcknowledger.acknowledgePurchase(ctx, p);
    }
}
