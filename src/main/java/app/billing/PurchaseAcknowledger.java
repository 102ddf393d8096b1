/*
 * Two static billing helpers. One checks whether a purchase lists a given SKU. The other
 * acknowledges a purchase that is not yet acknowledged: it gets a connection from BillingManager,
 * runs the acknowledging step on the io scheduler, and subscribes without returning anything to
 * the caller.
 */
package app.billing;

import android.content.Context;

import app.events.EventTracker;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.mirotra.base.util.k0_2;

import com.uber.autodispose.CompletableSubscribeProxy;

import app.chartdata.ErrorConsumer;

import java.util.Collection;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.callback.ItemPredicate;

import io.reactivex.Completable;

import com.uber.autodispose.AutoDisposeConverter;

public final class PurchaseAcknowledger {
    /**
     * anyMatch stops at the first SKU the predicate accepts and returns false for a purchase with
     * no SKUs.
     */
    public static boolean containsSku(SkuDetails skuDetails, Purchase purchase) {
        return purchase.getSkus().stream().anyMatch(new ItemPredicate(12, skuDetails));
    }

    public static void acknowledgePurchase(Context context, Purchase purchase) {
        // An already acknowledged purchase returns here, so no connection is opened for it.
        if (purchase.isAcknowledged()) {
            return;
        }
        Single connection = BillingManager.INSTANCE.connect(context);
        b3.b_2 acknowledge = new b3.b_2(29, purchase);
        Completable single = connection.flatMapCompletable(acknowledge);
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Completable single2 = single.subscribeOn(scheduler);
        // The subscription is bound to the default AutoDispose scope from EventTracker, so it ends
        // with that scope, not with the caller.
        AutoDisposeConverter defaultSingle = EventTracker.defaultSingle();
        k0_2 onSuccess = new k0_2(1);
        // Failures, including the ten-second connect timeout, go to this consumer instead of
        // reaching the caller.
        ErrorConsumer onError = new ErrorConsumer(16);
        ((CompletableSubscribeProxy) single2.as(defaultSingle)).subscribe(onSuccess, onError);
    }
}
