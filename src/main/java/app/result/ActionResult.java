package app.result;

import com.android.billingclient.api.BillingResult;

/**
 * A billing call's outcome as the app's billing callbacks read it (app.theme.ThemeMenuListener):
 * the response code of the library's BillingResult (0 = OK).
 */
public final class ActionResult {
    public final int responseCode;
    public final String debugMessage;

    public ActionResult(BillingResult result) {
        this.responseCode = result.getResponseCode();
        this.debugMessage = result.getDebugMessage();
    }
}
