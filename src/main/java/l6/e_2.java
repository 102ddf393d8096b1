package l6;

import android.content.Context;

import app.billing.PurchaseAcknowledger;

import com.android.billingclient.api.Purchase;

/**
 * R8 merged-lambda holder of the app (not a library class): kind 25 receives a purchase that
 * the purchase flow just completed and acknowledges it.
 */
public final class e_2 implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final Context context;

    public e_2(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void accept(Object purchase) {
        PurchaseAcknowledger.acknowledgePurchase(this.context, (Purchase) purchase);
    }
}
