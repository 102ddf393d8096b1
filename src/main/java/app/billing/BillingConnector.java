package app.billing;

import android.content.Context;

import io.reactivex.Single;

/**
 * The billing client's connection under the name app.listeners.ActionClickListener uses:
 * BillingManager.INSTANCE.connect(context).
 */
public enum BillingConnector {
    INSTANCE;

    public final Single<com.android.billingclient.api.BillingClient> connect(Context context) {
        return BillingManager.INSTANCE.connect(context);
    }
}
