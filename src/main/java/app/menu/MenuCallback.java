package app.menu;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import app.result.ActionResult;

/**
 * The app's side of the billing library's SKU query listener: the library's
 * onSkuDetailsResponse(BillingResult, List) reaches deliverResult with the response wrapped in an
 * ActionResult and the details as an ArrayList (null stays null). app.theme.ThemeMenuListener is
 * one (NotificationTask passes it to BillingClient.querySkuDetailsAsync).
 */
public interface MenuCallback extends SkuDetailsResponseListener {
    void deliverResult(ActionResult action, ArrayList list);

    @Override
    default void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        deliverResult(new ActionResult(billingResult), skuDetailsList == null ? null : new ArrayList(skuDetailsList));
    }
}
