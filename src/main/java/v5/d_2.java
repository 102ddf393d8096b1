package v5;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

/**
 * R8 merged-lambda holder of the app (not a library class): kind 6 is the billing step that
 * opens the purchase flow for one SKU on the connected client (the same step as the default
 * branch of app.notify2.NotificationTask.apply).
 */
public final class d_2 implements io.reactivex.functions.Function<Object, BillingResult> {
    public final int kind;
    public final Activity activity;
    public final SkuDetails skuDetails;

    public d_2(int kind, Activity activity, SkuDetails skuDetails) {
        this.kind = kind;
        this.activity = activity;
        this.skuDetails = skuDetails;
    }

    /**
     * A plain purchase of the one SKU; the purchase itself arrives later through the client's
     * purchases-updated listener.
     */
    @Override
    public final BillingResult apply(Object client) {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSkuDetails(this.skuDetails)
                .build();
        return ((BillingClient) client).launchBillingFlow(this.activity, params);
    }
}
