package app.notify2;

/**
 * Moved out of NotificationActionHandler: R8's inlined copy of the billing client's
 * BillingClient.Builder.build() (the client implementation built with pending purchases enabled);
 * NotificationActionHandler calls BillingClient.newBuilder(..)...build() instead. Kept here, out
 * of the build (README).
 */
final class NotificationActionHandlerLibraryCopy {
    void copy() {
        // BillingClient.newBuilder(context).enablePendingPurchases().setListener(listener).build()
                        billingManager.client = new com.android.billingclient.api.b_2(true, applicationContext, billingManager);
    }
}
