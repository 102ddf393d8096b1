package billing;

import app.billing2.BillingPrefs;
import app.strings.StringDecoder;

/**
 * The order of the purchase (FeedbackMailer's "order id" line). getOrderId() reads
 * what app.billing2.BillingManager.handlePurchase stores (the purchase's order id, under the same
 * hidden key); null before any purchase.
 */
public final class OrderManager {
    public static final OrderManager instance = new OrderManager();

    public static OrderManager getInstance() {
        return instance;
    }

    public final String getOrderId() {
        return BillingPrefs.INSTANCE.prefs.getString(StringDecoder.decode(-2039311765865L), null);
    }
}
