package app.billing;

import android.content.Context;

import app.events.EventTracker;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.mirotra.base.util.k0_2;

import hd.h_2;

import app.chartdata.d1_2;

import java.util.Collection;

import ld.r_2;
import ld.s_2;

import app.callback.n;

import ud.f;

import zd.g_2;

public final class PurchaseAcknowledger {
    /**
     * True when any element of purchase.b() passes the predicate built from skuDetails; false when
     * that collection is empty.
     */
    public static boolean containsSku(SkuDetails skuDetails, Purchase purchase) {
        return purchase.b().stream().anyMatch(new n(12, skuDetails));
    }

    public static void acknowledgePurchase(Context context, Purchase purchase) {
        // A missing "acknowledged" field counts as already acknowledged, so no request is sent.
        if (purchase.c.optBoolean("acknowledged", true)) {
            return;
        }
        s_2 connection = BillingManager.INSTANCE.connect(context);
        b3.b_2 acknowledge = new b3.b_2(29, purchase);
        g_2 single = new g_2<>(connection, acknowledge);
        // The acknowledgement is subscribed on this scheduler; a null scheduler fails at once.
        r_2 scheduler = ie.a_2.c;
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        f single2 = new f(single, scheduler);
        hd.g_2 defaultSingle = EventTracker.defaultSingle();
        k0_2 onSuccess = new k0_2(1);
        d1_2 onError = new d1_2(16);
        // Fire-and-forget: the result goes to these handlers and never back to the caller.
        new h_2(single2, defaultSingle.a).b(new td.e_2(onSuccess, onError));
    }
}
