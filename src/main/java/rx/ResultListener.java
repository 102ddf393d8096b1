package rx;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import results.ActionResult;

/**
 * The app's side of the billing library's purchase-query listener (handleResult(ActionResult,
 * List) = PurchasesResponseListener.onQueryPurchasesResponse): the library's callback reaches
 * handleResult with the response wrapped in an ActionResult. app.callback.ActionDispatcher2 is one.
 */
public interface ResultListener extends PurchasesResponseListener {
    void handleResult(ActionResult actionResult, List list);

    @Override
    default void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        handleResult(new ActionResult(billingResult), purchases);
    }
}
