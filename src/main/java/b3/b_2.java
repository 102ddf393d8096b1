package b3;

import app.billing.BillingException;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

/**
 * R8 merged-lambda holder of the app (not a library class): kind 29 is the billing step that
 * acknowledges one purchase on the connected client.
 */
public final class b_2 implements io.reactivex.functions.Function<Object, CompletableSource> {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Completes when the billing service accepts the acknowledgement; any other response code
     * fails with a BillingException that carries it.
     */
    @Override
    public final CompletableSource apply(Object client) {
        BillingClient billingClient = (BillingClient) client;
        Purchase purchase = (Purchase) this.target;
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        return Completable.create(emitter -> billingClient.acknowledgePurchase(params, result -> {
            int code = result.getResponseCode();
            if (code == BillingClient.BillingResponseCode.OK) {
                emitter.onComplete();
            } else {
                emitter.onError(new BillingException(code));
            }
        }));
    }
}
