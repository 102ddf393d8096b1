/*
 * Reports the result of a billing client setup to BillingManager: it clears the connecting flag,
 * then publishes the client or a BillingException with the response code, which the merged stream
 * in connect turns into success or failure.
 */
package app.billing;

public final class BillingSetupListener implements com.android.billingclient.api.BillingClientStateListener {
    public final BillingManager billing;

    public BillingSetupListener(BillingManager billingManager) {
        this.billing = billingManager;
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
        this.billing.connecting.set(false);
        // Zero is the OK response code in the Play Billing library.
        if (result.getResponseCode() == 0) {
            this.billing.connectedSubject.onNext(this.billing.client);
        } else {
            this.billing.errorSubject.onNext(new BillingException(result.getResponseCode()));
        }
    }

    /** A lost connection is picked up again by the next connect. */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
