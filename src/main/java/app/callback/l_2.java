package app.callback;

import app.billing.PurchaseAcknowledger;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

/**
 * Billing predicate chosen by kind; target is the SkuDetails it was made with. Kind 22 (the only
 * one in use) passes a Purchase that contains the target's SKU.
 */
public final class l_2 implements io.reactivex.functions.Predicate {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        return PurchaseAcknowledger.containsSku((SkuDetails) this.target, (Purchase) obj);
    }
}
