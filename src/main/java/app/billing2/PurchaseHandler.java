/*
 * A Consumer that takes a purchase result, stores it through BillingManager.handlePurchase and
 * then sends the order. If the purchase has a blank token, it pushes a type-1 failure dialog
 * instead.
 */
package app.billing2;

import app.dialogs.DialogEvent;

import com.android.billingclient.api.Purchase;
import com.mirotra.nq.R;

public final class PurchaseHandler implements io.reactivex.functions.Consumer {
    public final BillingManager handler;
    public final boolean refresh;

    public PurchaseHandler(BillingManager handler) {
        this.handler = handler;
        // Always true here, so order failures after a purchase may raise the repeating network
        // warning.
        refresh = true;
    }

    @Override
    public final void accept(Object o) {
        BillingManager manager = handler;
        boolean refresh = this.refresh;
        if (manager.handlePurchase((Purchase) o)) {
            manager.sendOrder(refresh);
        } else {
            DialogEvent event = new DialogEvent();
            event.type = 1;
            event.message = manager.context.getString(R.string.toast_purchase_failure);
            manager.dialogSubject.onNext(event);
        }
    }
}
