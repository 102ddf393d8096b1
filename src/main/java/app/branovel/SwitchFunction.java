package app.branovel;

import app.billing.BillingException;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * R8 merged-lambda holder of the app; kind chooses the step, target is what it was made with.
 * Kind 28 (LinkHandler's purchase link, the only one in use): on the connected billing client,
 * the details of the SKUs that target (a SkuDetailsParams) names; a response other than OK fails
 * with a BillingException that carries its code.
 */
public final class SwitchFunction implements Function<Object, Object> {
    public final int kind;
    public final Object target;

    public SwitchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        BillingClient client = (BillingClient) obj;
        SkuDetailsParams params = (SkuDetailsParams) this.target;
        return Single.<List<SkuDetails>>create(emitter -> client.querySkuDetailsAsync(params, (result, list) -> {
            int code = result.getResponseCode();
            if (code == BillingClient.BillingResponseCode.OK) {
                emitter.onSuccess(list != null ? list : new ArrayList<>());
            } else {
                emitter.onError(new BillingException(code));
            }
        }));
    }
}
