package w9;

import app.billing.BillingException;
import app.billing.BillingManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * R8 merged-lambda holder of the app (not a library class): kind 2 is the step of the purchase
 * pipeline (ActivityReviewFlow) that follows the launch of the billing flow.
 */
public final class a_2 implements io.reactivex.functions.Function<Object, ObservableSource<?>> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    /**
     * A launched flow waits for the purchase lists that the client's purchases-updated listener
     * hands to BillingManager; a flow that did not open fails with its response code.
     */
    @Override
    public final ObservableSource<?> apply(Object launchResult) {
        int code = ((BillingResult) launchResult).getResponseCode();
        if (code != BillingClient.BillingResponseCode.OK) {
            return Observable.error(new BillingException(code));
        }
        return BillingManager.INSTANCE.purchasesSubject.map(result -> result.purchases);
    }
}
