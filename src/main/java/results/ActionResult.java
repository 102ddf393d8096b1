package results;

import com.android.billingclient.api.BillingResult;

/**
 * A billing call's outcome as app.callback.ActionDispatcher2.handleResult reads it: the response
 * code of the library's BillingResult (0 = OK, 7 = item already owned).
 */
public final class ActionResult {
    public final int code;

    public ActionResult(BillingResult result) {
        this.code = result.getResponseCode();
    }
}
