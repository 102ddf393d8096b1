package app.billing;

public final class BillingSetupListener implements q5.a_2 {
    public final BillingManager billing;

    public BillingSetupListener(BillingManager billingManager) {
        this.billing = billingManager;
    }

    public final void a(q5.c_2 result) {
        // Cleared on every result, success or failure, before anything is emitted.
        this.billing.connecting.set(false);
        // Response code 0 is success; any other code becomes a BillingException carrying it.
        if (result.a == 0) {
            this.billing.connectedSubject.e(this.billing.billingClient);
        } else {
            this.billing.errorSubject.e(new BillingException(result.a));
        }
    }
}
