package prefs;

import app.billing2.BillingManager;

/**
 * NotificationHistoryLoader's name for the purchase state holder: instance = app.billing2.
 * BillingManager.instance (canRetry).
 */
public final class PurchaseStatus {
    public static final BillingManager instance = BillingManager.instance;
}
