package app.billing;

import android.content.Context;

import app.events.DelayedActions;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ld.l_2;
import ld.s_2;

import notification.history.b0_2;

import app.notify2.o_2;

import yd.o0_2;
import yd.z_2;

/**
 * Single-instance enum, so every caller shares one billing client and one set of subjects.
 */
public enum BillingManager implements q5.d_2 {
    INSTANCE;
    public com.android.billingclient.api.b_2 billingClient;
    public final je.b_2<Exception> errorSubject = new je.b_2<>();
    public final je.b_2<com.android.billingclient.api.a_2> connectedSubject = new je.b_2<>();
    public final je.b_2<PurchasesResult> purchasesSubject = new je.b_2<>();
    /**
     * Set while a setup is in progress; BillingSetupListener clears it on every result.
     */
    public final AtomicBoolean connecting = new AtomicBoolean(false);

    public static final class PurchasesResult {
        public final List<Purchase> purchases;

        /**
         * Always throws; instances come only from the list constructor.
         */
        public PurchasesResult() {
            throw null;
        }

        /**
         * Stores the given list reference without copying it.
         */
        public PurchasesResult(ArrayList list) {
            this.purchases = list;
        }
    }

    public final s_2<com.android.billingclient.api.a_2> connect(Context context) {
        com.android.billingclient.api.b_2 client = this.billingClient;
        // Reuses the current client only when it is non-null and e() returns true; otherwise setup
        // starts again.
        if (client != null && client.e()) {
            return s_2.j(this.billingClient);
        }
        // The outcome of this setup comes back through connectedSubject or errorSubject.
        DelayedActions.runOnWithErrorHandler(new o_2(10, this, context), md.a_2.a(), null);
        // Emits the connected client, or fails with a setup error, within ten seconds.
        l_2 connected = this.connectedSubject;
        je.b_2<Exception> errors = errorSubject;
        b0_2 errorMapper = new b0_2(5);
        l_2 connectedOrError = connected.A(new z_2<>(errors, errorMapper));
        TimeUnit unit = TimeUnit.SECONDS;
        o0_2 withTimeout = connectedOrError.K(10L, null, ie.a_2.b, unit);
        return new yd.l_2<>(withTimeout);
    }
}
