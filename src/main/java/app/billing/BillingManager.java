package app.billing;

import android.content.Context;

import app.events.DelayedActions;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.Single;

import notification.history.b0_2;

import app.notify2.NotificationActionHandler;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Single-instance enum, so every caller shares one billing client and one set of subjects.
 */
public enum BillingManager implements com.android.billingclient.api.PurchasesUpdatedListener {
    INSTANCE;
    public com.android.billingclient.api.BillingClient client;
    public final PublishSubject<Exception> errorSubject = PublishSubject.create();
    public final PublishSubject<com.android.billingclient.api.BillingClient> connectedSubject = PublishSubject.create();
    public final PublishSubject<PurchasesResult> purchasesSubject = PublishSubject.create();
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

    public final Single<com.android.billingclient.api.BillingClient> connect(Context context) {
        com.android.billingclient.api.BillingClient client = this.client;
        // Reuses the current client only when it is non-null and e() returns true; otherwise setup
        // starts again.
        if (client != null && client.isReady()) {
            return Single.just(this.client);
        }
        // The outcome of this setup comes back through connectedSubject or errorSubject.
        DelayedActions.runOnWithErrorHandler(new NotificationActionHandler(10, this, context), io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), null);
        // Emits the connected client, or fails with a setup error, within ten seconds.
        Observable connected = this.connectedSubject;
        PublishSubject<Exception> errors = errorSubject;
        b0_2 errorMapper = new b0_2(5);
        Observable connectedOrError = connected.mergeWith(errors.map(errorMapper));
        TimeUnit unit = TimeUnit.SECONDS;
        Observable withTimeout = connectedOrError.timeout(10L, unit, Schedulers.computation());
        return withTimeout.firstOrError();
    }

    /**
     * The client's purchase updates (the listener the client is built with): every update goes to
     * purchasesSubject, the purchases as the client gave them (none: null).
     */
    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchases) {
        this.purchasesSubject.onNext(new PurchasesResult(purchases == null ? null : new ArrayList(purchases)));
    }

    /**
     * What a client that is already connected is handed to (NotificationActionHandler kind 10):
     * connectedSubject, as BillingSetupListener does after a setup.
     */
    public final ReadyListener readyListener = client -> this.connectedSubject.onNext(client);

    public interface ReadyListener {
        void onClientReady(com.android.billingclient.api.BillingClient client);
    }
}
